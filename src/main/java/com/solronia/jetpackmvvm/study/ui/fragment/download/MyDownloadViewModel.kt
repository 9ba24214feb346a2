package com.solronia.jetpackmvvm.study.ui.fragment.download

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

/** The downloads page's own model: its two lists keep their own view models. */
class MyDownloadViewModel : BaseViewModel()
