package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

/** The handout page's view model: the page comes from the web. */
class CourseBookViewModel : BaseViewModel()
