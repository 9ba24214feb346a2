package com.solronia.jetpackmvvm.study.ui.fragment.courselist

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

/** The chapter-list page's own view model; its lists load in MyCourseListViewModel. */
class CourseListViewModel : BaseViewModel()
