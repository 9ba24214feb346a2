/*
 * Declares a fragment page tied to FreeCourseListViewModel and its layout binding through
 * BaseFragment1, with an empty initView.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.courselist

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.databinding.FragmentFreeCourseListBinding

class FreeCourseListFragment: BaseFragment1<FreeCourseListViewModel, FragmentFreeCourseListBinding>() {

    /**
     * The viewModels delegate scopes this view model to the fragment.
     */
    private val viewModel:FreeCourseListViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {

    }

    companion object
}
