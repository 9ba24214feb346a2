/*
 * Shows a list of play URLs for one course and opens the chosen one in the full-screen player. The
 * course id is read from the fragment arguments in initView and is reused by every request. The
 * first lazy load and each pull-to-refresh both turn the spinner on and call getLivePlayUrl. The
 * observer set up in createObserver turns the spinner off on every result, then either fills the
 * adapter or shows a toast with the error.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.exercise

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.app.ext.initClose
import com.solronia.jetpackmvvm.study.app.ext.setOnRefresh
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseList
import com.solronia.jetpackmvvm.study.data.model.newbean.PlayUrl
import com.solronia.jetpackmvvm.study.databinding.FragmentUrlPlayBinding
import com.solronia.jetpackmvvm.study.ui.adapter.PlayUrlAdapter
import com.solronia.yitongjiaoyu.R

class UrlPlayFragment : BaseFragment1<UrlPlayViewModel, FragmentUrlPlayBinding>() {
    companion object

    private var courseId = ""
    private val adapter: PlayUrlAdapter by lazy { PlayUrlAdapter(mutableListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments or no "id" key, courseId stays empty and each request is sent with an
        // empty id.
        arguments?.let { courseId = it.getString("id","") }
        binding.toolbarBinding.toolbar
            .initClose("直播回放") { nav().navigateUp() }
        binding.recyclerView.init(LinearLayoutManager(context), adapter)
        binding.swipeRefresh.setOnRefresh {
            binding.swipeRefresh.isRefreshing = true
            mViewModel.getLivePlayUrl(CourseList(courseId))
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as PlayUrl
            nav().navigateAction(
                R.id.action_to_fullPlayerFragment,
                Bundle().apply {
                    putString("path", item.url)
                    putString("title", item.title)
                    putBoolean("local", false)
                }
            )
        }
    }

    override fun createObserver() {
        mViewModel.livePlayUrl.observe(viewLifecycleOwner){
            // Cleared before parsing so the spinner stops on errors as well as on success.
            binding.swipeRefresh.isRefreshing = false
            parseState(it, { response ->
                adapter.setList(response.playUrlList as MutableList<PlayUrl>?)
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
    }

    override fun lazyLoadData() {
        binding.swipeRefresh.isRefreshing = true
        mViewModel.getLivePlayUrl(CourseList(courseId))
    }
}
