package com.solronia.jetpackmvvm.study.ui.fragment.course

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

/** The study page's own view model; its lists load in MyCourseViewModel. */
class CourseViewModel : BaseViewModel()
