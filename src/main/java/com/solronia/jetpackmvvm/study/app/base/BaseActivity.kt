package com.solronia.jetpackmvvm.study.app.base

import androidx.databinding.ViewDataBinding
import com.solronia.jetpackmvvm.base.activity.BaseVmDbActivity
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel

/** The app's data-binding activity. */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>()
