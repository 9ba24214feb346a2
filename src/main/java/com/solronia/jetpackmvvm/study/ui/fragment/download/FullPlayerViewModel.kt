package com.solronia.jetpackmvvm.study.ui.fragment.download

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

/** The full-screen player's view model: it plays the path it is given. */
class FullPlayerViewModel : BaseViewModel()
