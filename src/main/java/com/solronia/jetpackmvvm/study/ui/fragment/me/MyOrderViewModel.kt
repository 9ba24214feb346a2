package com.solronia.jetpackmvvm.study.ui.fragment.me

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

/** The orders page's own model: its two lists keep their own view models. */
class MyOrderViewModel : BaseViewModel()
