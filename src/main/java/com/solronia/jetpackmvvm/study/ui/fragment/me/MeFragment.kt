package com.solronia.jetpackmvvm.study.ui.fragment.me

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.solronia.jetpackmvvm.base.AppContextHolder
import com.solronia.jetpackmvvm.ext.findNavController
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.study.app.DownloadRepository
import com.solronia.jetpackmvvm.study.app.base.BaseFragment
import com.solronia.jetpackmvvm.study.app.network.NetworkApi
import com.solronia.jetpackmvvm.study.data.model.bean.IntegralResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.MyUserInfo
import com.solronia.jetpackmvvm.study.databinding.FragmentMeBinding
import com.solronia.jetpackmvvm.study.viewmodel.request.RequestMeViewModel
import com.solronia.jetpackmvvm.study.viewmodel.state.MeViewModel
import com.solronia.yitongjiaoyu.R
import extension.showConfirm
import extension.withNav
import state.ResultState
import user.UserManager

class MeFragment : BaseFragment<MeViewModel, FragmentMeBinding>() {

    private val viewModelLazy by viewModels<RequestMeViewModel>()
    /**
     * Stays null until the first successful integral result; only showIntegral assigns it.
     */
    var integral: IntegralResponse? = null
        private set

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.listener = ClickHandler()

        // Fills the header from the current value at view creation, so text shows before any
        // observer delivers an update.
        DownloadRepository.appState().userInfo().value?.let { myUserInfo ->
            viewModel.usernameText.set(myUserInfo.username)
            if (myUserInfo.reUsername != null) {
                viewModel.infoText.set("昵称: ${myUserInfo.reUsername}")
            }
        }

        UserManager.getUserInfo()?.let {
            viewModel.titleText.set(it.title)
        }
    }

    override fun observeLiveData() {
        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed, not
        // when the fragment is.
        requestViewModel.integralResult.observe(viewLifecycleOwner) {
            loadIntegral(it)
        }

        DownloadRepository.appState().userInfo().d(this) {
            showUserInfo(it)
        }
    }

    private fun loadIntegral(resultState: ResultState<IntegralResponse>) {
        parseState(resultState, {
            showIntegral(it)
        }, {
            showError(it)
        })
    }

    private fun showIntegral(integral: IntegralResponse) {
        this.integral = integral
        // infoText is shared with the nickname lines in initView and showUserInfo, so whichever
        // write comes last is what shows.
        viewModel.infoText.set("id：${integral.id}　排名：${integral.ranking}")
        viewModel.integralText.set(integral.integral)
    }

    private fun showError(error: AppException) {
        ToastUtils.showShort(error.errMsg)
    }

    private fun showUserInfo(userInfo: MyUserInfo?) {
        userInfo?.let {
            viewModel.usernameText.set(it.username)
            if (it.reUsername != null) {
                viewModel.infoText.set(it.reUsername)
            }
            viewModel.titleText.set(it.title)
            // With the application context, this load follows the application lifecycle rather
            // than this fragment's. The avatar is circle-cropped and fades in over 500 ms.
            Glide.with(AppContextHolder.getAppContext()).load(it.headPortrait)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(binding.avatarImage)
        } ?: run {
            // Title is set to empty so the previous user's title is not left on screen.
            viewModel.usernameText.set("请先登录~")
            viewModel.titleText.set("")
        }
    }

    inner class ClickHandler {
        fun openBranch() {
            findNavController().withNav {
                navigateAction(R.id.action_mainfragment_to_branchFragment)
            }
        }

        /**
         * 隐私协议
         */
        fun openPrivacyPolicy() {
            // With no stored user this does nothing; the page is built from the user's branch,
            // with type=2 here and type=1 for the terms.
            UserManager.getUserInfo()?.let {userInfo ->
                val url = "http://m.school.example/#/websiteInfo?branch=${userInfo.branch}&type=2&"
                findNavController().navigateAction(R.id.action_to_webViewFragment, Bundle().apply {
                    putString("url", url)
                    putString("title", "隐私协议")
                })
            }
        }

        /**
         * 服务条款
         */
        fun openTerms() {
            UserManager.getUserInfo()?.let {userInfo ->
                val url = "http://m.school.example/#/websiteInfo?branch=${userInfo.branch}&type=1&"
                findNavController().navigateAction(R.id.action_to_webViewFragment, Bundle().apply {
                    putString("url", url)
                    putString("title", "服务条款")
                })
            }
        }


        fun openHistory() {
            findNavController().withNav {
                navigateAction(R.id.action_mainfragment_to_historyFragment)
            }
        }

        fun openMyOrder() {
            findNavController().withNav {
                navigateAction(R.id.action_mainfragment_to_myOrderFragment)
            }
        }

        fun openEditPassword() {
            findNavController().navigateAction(R.id.action_mainfragment_to_editPwdFragment)
        }

        /**
         * 设置
         */
        fun openSettings() {
            findNavController().navigateAction(R.id.action_mainfragment_to_settingFragment)
        }

        /**
         * 退出登录
         */
        fun confirmLogout() {
            // Logout clears the cookie jar and the stored user before pushing null into userInfo,
            // and showUserInfo renders that null as the logged-out prompt.
            showConfirm("确定退出登录吗",
                negativeText = "退出",
                positiveText = "取消",
                onPositive = { dialog ->
                    //退出逻辑
                    NetworkApi.getInstance().getCookieJar().clear()
                    UserManager.setUserInfo(null)
                    UserManager.setLogin(false)
                    DownloadRepository.appState().userInfo().value = null
                    DownloadRepository.eventState().loginState().value = false
                }
            )
        }

        fun onCancel() {
            // 空的导航块，不执行跳转
            findNavController().withNav {

            }
        }

        fun onDismiss() {
            // 空的导航块，不执行跳转
            findNavController().withNav {

            }
        }

    }

    /**
     * Always returns the same fragment-scoped instance created by viewModels().
     */
    private val requestViewModel: RequestMeViewModel
        get() {
            return viewModelLazy
        }
}
