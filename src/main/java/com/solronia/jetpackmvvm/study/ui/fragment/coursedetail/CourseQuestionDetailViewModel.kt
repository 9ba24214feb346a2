package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

/** The question-detail page's view model: the question comes from eventViewModel.courseQuestion. */
class CourseQuestionDetailViewModel : BaseViewModel()
