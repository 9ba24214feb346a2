package com.solronia.jetpackmvvm.study.ui.fragment.courselist

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

/** The free course list's view model: FreeCourseListFragment holds no data in it yet. */
class FreeCourseListViewModel : BaseViewModel()
