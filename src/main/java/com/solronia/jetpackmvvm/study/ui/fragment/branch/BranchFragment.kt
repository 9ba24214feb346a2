package com.solronia.jetpackmvvm.study.ui.fragment.branch

import android.content.ClipData
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.solronia.jetpackmvvm.base.AppContextHolder
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.setupToolbar
import com.solronia.jetpackmvvm.study.data.model.newbean.BranchInfoResponse
import com.solronia.jetpackmvvm.study.databinding.FragmentBranchBinding
import helper.ClipboardHelper
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BranchFragment : BaseFragment1<BranchViewModel, FragmentBranchBinding>() {

    /**
     * The property viewModel is declared with a by viewModels() delegate, scoped to this fragment.
     */
    private val viewModel: BranchViewModel by viewModels()

    override fun observeLiveData() {
        // Observes with viewLifecycleOwner so the callback stops when the view is destroyed and
        // does not touch a released binding.
        viewModel.branchInfo.observe(viewLifecycleOwner, Observer { uiState ->
            parseState(
               uiState!!,
               ::showBranchInfo,
               ::showError
            )
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置 Toolbar
        requireBinding().includeToolbar.toolbar.setupToolbar(
           "我的校区",
           navIconClick = { navigateBack(it) }
        )
    }

    // 请求分校信息
    override fun loadData() {
        // Loading is triggered here rather than in initView; results arrive through branchInfo.
        viewModel.fetchBranchInfo()
    }

    private fun showBranchInfo(data: BranchInfoResponse) {
        // 设置校区信息
        requireBinding().textView5.text = data.data.name
        // The branch name is shown in both textView5 and textView7.
        requireBinding().textView7.text = data.data.name
        requireBinding().textView9.text = data.data.address
        requireBinding().textView11.text = data.data.wechatCode

        // 加载二维码图片
        Glide.with(AppContextHolder.getAppContext()).load(data.data.imageUrl).transition(DrawableTransitionOptions.withCrossFade(500)).into(requireBinding().image)

        // 设置复制按钮
        requireBinding().button.setOnClickListener { view ->
            copyWechatCode(data, view)
        }
    }

    /**
     * 复制微信号到剪贴板
     */
    fun copyWechatCode(data: BranchInfoResponse, view: View) {
        // The label "wechat_code" only describes the clip; the pasted text is the WeChat code.
        val clip = ClipData.newPlainText("wechat_code", data.data.wechatCode)
        // If the clipboard manager is null the copy is skipped, yet the toast below still reports
        // success.
        ClipboardHelper.clipboardManager(AppContextHolder.getAppContext())?.setPrimaryClip(clip)
        ToastUtils.showShort("已复制微信号")
    }

    private fun showError(exception: AppException) {
        // Errors are only shown as a toast; the page keeps whatever it last displayed.
        ToastUtils.showShort(exception.errorMsg)
    }

    private fun navigateBack(toolbar: Toolbar) {
        nav(this).navigateUp()
    }
}
