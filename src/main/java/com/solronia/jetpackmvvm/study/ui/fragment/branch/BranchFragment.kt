/*
 * Shows the user's campus details. On lazy load it asks BranchViewModel to fetch branch info, and
 * the observer from createObserver passes each ResultState to parseState, with showBranchInfo and
 * showError as handlers. Success fills the text views, loads the QR image and wires the copy
 * button; failure shows a toast with the error message. The toolbar close action navigates up.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.branch

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.initClose
import com.solronia.jetpackmvvm.study.data.model.newbean.BranchInfoResponse
import com.solronia.jetpackmvvm.study.databinding.FragmentBranchBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BranchFragment : BaseFragment1<BranchViewModel, FragmentBranchBinding>() {

    private val viewModel: BranchViewModel by viewModels()

    override fun createObserver() {
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so results are
        // not pushed into a destroyed binding.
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
        binding.includeToolbar.toolbar.initClose(
           "我的校区"
        ) { navigateBack(it) }
    }

    // 请求分校信息
    override fun lazyLoadData() {
        viewModel.fetchBranchInfo()
    }

    private fun showBranchInfo(data: BranchInfoResponse) {
        // 设置校区信息
        binding.textView5.text = data.data.branch
        binding.textView7.text = data.data.branch
        binding.textView9.text = data.data.address
        binding.textView11.text = data.data.weChatCode

        // 加载二维码图片
        Glide.with(appContext).load(data.data.appletImg).transition(DrawableTransitionOptions.withCrossFade(500)).into(binding.image)

        // 设置复制按钮
        binding.button.setOnClickListener { view ->
            copyWechatCode(data, view)
        }
    }

    /**
     * 复制微信号到剪贴板
     */
    fun copyWechatCode(data: BranchInfoResponse, view: View) {
        // The label only describes the clip; if no clipboard service is returned, nothing is
        // copied but the toast still shows.
        val clip = ClipData.newPlainText("wechat_code", data.data.weChatCode)
        ContextCompat.getSystemService(appContext, ClipboardManager::class.java)?.setPrimaryClip(clip)
        ToastUtils.showShort("已复制微信号")
    }

    private fun showError(exception: AppException) {
        ToastUtils.showShort(exception.errorMsg)
    }

    private fun navigateBack(toolbar: Toolbar) {
        nav().navigateUp()
    }
}
