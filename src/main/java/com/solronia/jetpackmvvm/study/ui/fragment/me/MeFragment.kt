/*
 * Fills the profile page with data from three places: the shared user-info LiveData in
 * DownloadRepository, the user saved in UserManager, and a points request made through
 * RequestMeViewModel. MeViewModel's observable fields are bound to the layout, so each handler
 * only calls set on them. initView fills the fields once from current values, and the observers
 * set up in createObserver apply later changes. The inner ClickHandler is passed to the layout as
 * its listener and handles navigation and logout.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.me

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.study.app.DownloadRepository
import com.solronia.jetpackmvvm.study.app.base.BaseFragment
import com.solronia.jetpackmvvm.study.app.ext.showConfirm
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.bean.IntegralResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.MyUserInfo
import com.solronia.jetpackmvvm.study.databinding.FragmentMeBinding
import com.solronia.jetpackmvvm.study.viewmodel.request.RequestMeViewModel
import com.solronia.jetpackmvvm.study.viewmodel.state.MeViewModel
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.state.ResultState
import usercache.UserManager

class MeFragment : BaseFragment<MeViewModel, FragmentMeBinding>() {

    /**
     * Scoped to this fragment; reached only through the requestViewModel getter at the end of the
     * class.
     */
    private val viewModelLazy by viewModels<RequestMeViewModel>()
    /**
     * Holds the last points response that loaded without error, and stays null until then; other
     * code can read it but only showIntegral writes it.
     */
    var integral: IntegralResponse? = null
        private set

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setListener(ClickHandler())

        // Applies the user value that is already cached, so the page has text before any observer
        // runs; if the value is null, nothing is set here.
        DownloadRepository.instance.userInfoData.value?.let { myUserInfo ->
            mViewModel.usernameText.set(myUserInfo.username)
            if (myUserInfo.reUsername != null) {
                // infoText is written here, in showUserInfo and in showIntegral, so the page shows
                // whichever of them ran last.
                mViewModel.infoText.set("昵称: ${myUserInfo.reUsername}")
            }
        }

        UserManager.getUserInfo()?.let {
            mViewModel.titleText.set(it.title)
        }
    }

    override fun createObserver() {
        requestViewModel.integralResult.observe(viewLifecycleOwner) {
            loadIntegral(it)
        }

        // A null value from this LiveData leads showUserInfo to show the login prompt.
        DownloadRepository.instance.userInfoData.observeInFragment(this) {
            showUserInfo(it)
        }
    }

    /** The points are asked for when the page is first shown. */
    override fun lazyLoadData() {
        requestViewModel.getIntegral()
    }

    private fun loadIntegral(resultState: ResultState<IntegralResponse>) {
        // The first lambda gets the response data and the second gets the AppException when the
        // request fails.
        parseState(resultState, {
            showIntegral(it)
        }, {
            showError(it)
        })
    }

    private fun showIntegral(integral: IntegralResponse) {
        this.integral = integral
        mViewModel.infoText.set("id：${integral.id}　排名：${integral.ranking}")
        mViewModel.integralText.set(integral.integral)
    }

    private fun showError(error: AppException) {
        ToastUtils.showShort(error.errorMsg)
    }

    private fun showUserInfo(userInfo: MyUserInfo?) {
        userInfo?.let {
            mViewModel.usernameText.set(it.username)
            if (it.reUsername != null) {
                mViewModel.infoText.set(it.reUsername)
            }
            mViewModel.titleText.set(it.title)
            // Uses the application context, crops the image to a circle and fades it in over 500
            // ms.
            Glide.with(appContext).load(it.headPortrait)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(mDatabind.avatarImage)
        } ?: run {
            // Runs when the user is null, as after logout. infoText and the avatar keep their last
            // values.
            mViewModel.usernameText.set("请先登录~")
            mViewModel.titleText.set("")
        }
    }

    inner class ClickHandler {
        fun openBranch() {
            nav().run {
                navigateAction(R.id.action_mainfragment_to_branchFragment)
            }
        }

        /**
         * 隐私协议
         */
        fun openPrivacyPolicy() {
            // If no user is saved, the tap does nothing. Otherwise the user's branch goes into the
            // query string, with type=2 for this page and type=1 for the terms page.
            UserManager.getUserInfo()?.let {userInfo ->
                val url = "http://m.school.example/#/websiteInfo?branch=${userInfo.branch}&type=2&"
                // The address and the page title are passed to the web view destination as string
                // arguments.
                nav().navigateAction(R.id.action_to_webViewFragment, Bundle().apply {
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
                nav().navigateAction(R.id.action_to_webViewFragment, Bundle().apply {
                    putString("url", url)
                    putString("title", "服务条款")
                })
            }
        }


        fun openHistory() {
            nav().run {
                navigateAction(R.id.action_mainfragment_to_historyFragment)
            }
        }

        fun openMyOrder() {
            nav().run {
                navigateAction(R.id.action_mainfragment_to_myOrderFragment)
            }
        }

        fun openEditPassword() {
            nav().navigateAction(R.id.action_mainfragment_to_editPwdFragment)
        }

        /**
         * 设置
         */
        fun openSettings() {
            nav().navigateAction(R.id.action_mainfragment_to_settingFragment)
        }

        /**
         * 退出登录
         */
        fun confirmLogout() {
            // A confirmed logout clears the cookies, the saved user and the JWT. It then sets
            // userInfoData to null, which sends the observer in createObserver to the login
            // prompt, and sets loginStateEvent to false.
            showConfirm("确定退出登录吗",
                actionText = "退出",
                cancelText = "取消",
                onPositive = { dialog ->
                    //退出逻辑
                    ApiClient.cookieJar.clear()
                    UserManager.saveUserInfo(null)
                    UserManager.saveJwt("")
                    DownloadRepository.instance.userInfoData.value = null
                    DownloadRepository.instance.loginStateEvent.value = false
                }
            )
        }

        /**
         * nav() is called, but its block is empty, so no navigation takes place; onDismiss works
         * the same way.
         */
        fun onCancel() {
            // 空的导航块，不执行跳转
            nav().run {

            }
        }

        fun onDismiss() {
            // 空的导航块，不执行跳转
            nav().run {

            }
        }

    }

    /**
     * Returns the instance from the viewModels delegate above.
     */
    private val requestViewModel: RequestMeViewModel
        get() {
            return viewModelLazy
        }
}
