package com.solronia.jetpackmvvm.study.ui.fragment.exercise

import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

/** The topic introduction page shows its HTML from the arguments: no data of its own. */
class LiveSpecPicViewModel : BaseViewModel()
