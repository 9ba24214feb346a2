package com.solronia.jetpackmvvm.study.ui.fragment.coursehistory

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

/** The study-history page's own view model; its lists load in HistoryListViewModel. */
class HistoryViewModel : BaseViewModel()
