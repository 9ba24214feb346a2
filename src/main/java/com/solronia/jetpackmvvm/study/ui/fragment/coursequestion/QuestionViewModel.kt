package com.solronia.jetpackmvvm.study.ui.fragment.coursequestion

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

/** The my-questions page's own view model; its lists load in QuestionListViewModel. */
class QuestionViewModel : BaseViewModel()
