/*
 * A registration screen that binds the state ViewModel and a ClickProxy to the layout, checks the
 * entered account and passwords locally, and then asks the request ViewModel to register. Results
 * come back through two observed result streams, and parseState routes each one to a success or
 * error handler. A successful registration saves the user, publishes it to DownloadRepository and
 * opens the main screen. A user-info success stores userInfo and the jwt, then opens project
 * choice. Any error shows its errorMsg.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.login

import android.os.Bundle
import android.widget.CompoundButton

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.study.app.DownloadRepository
import com.solronia.jetpackmvvm.study.app.base.BaseFragment
import com.solronia.jetpackmvvm.study.app.ext.initClose
import com.solronia.jetpackmvvm.study.app.ext.showMessage
import com.solronia.jetpackmvvm.study.data.model.newbean.UserInfoResponse
import com.solronia.jetpackmvvm.study.databinding.FragmentRegisterBinding
import com.solronia.jetpackmvvm.study.viewmodel.request.RequestLoginRegisterViewModel
import com.solronia.jetpackmvvm.study.viewmodel.state.LoginRegisterViewModel
import com.solronia.yitongjiaoyu.R

import usercache.UserManager

class RegisterFrgment : BaseFragment<LoginRegisterViewModel, FragmentRegisterBinding>() {

    //Request数据类
    private val requestViewModel: RequestLoginRegisterViewModel by viewModels()


    /**
     * The binding needs both the state ViewModel and the ClickProxy set before the layout's bound
     * click and check handlers can reach them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.run {
            setViewModel(this@RegisterFrgment.mViewModel)
            setClickProxy(ClickProxy())

            // Toolbar设置
            includeToolbar.toolbar.initClose("注册") { navigateBack(it) }
        }

    }

    /**
     * Observers use viewLifecycleOwner, so they stop delivering results when the fragment's view
     * is destroyed, even if the fragment itself remains.
     */
    override fun createObserver() {
        requestViewModel.run {
            // 注册
            registerResult.observe(viewLifecycleOwner, Observer { resultState ->
                parseState(resultState, { onRegisterUserSuccess(it) }, { onRegisterUserError(it) })
            })
            // 用户数据
            userInfoResult.observe(viewLifecycleOwner, Observer { resultState ->
                parseState(resultState, { onUserInfoSuccess(it) }, { onUserInfoError(it) })
            })
        }
    }

    /**
     * 处理 返回键
     */
    private fun navigateBack(it: Toolbar) {
        nav().navigateUp()
    }

    /**
     * 注册数据请求成功
     */
    private fun onRegisterUserSuccess(it: UserInfoResponse) {
        // 存储用户信息
        UserManager.saveUser(it)

        // 通过 App 全局 ViewModel 加载用户 信息
        DownloadRepository.instance.loginUserInfo.value = it

        // 跳转主界面
        nav().navigateAction(R.id.action_registerFrgment_to_mainFragment)
    }

    /**
     * 注册数据请求失败
     */
    private fun onRegisterUserError(it: AppException) {
        showMessage(it.errorMsg)
    }

    /**
     * 用户数据请求成功
     */
    private fun onUserInfoSuccess(it: UserInfoResponse) {

        // userInfo and jwt are stored as separate entries before userInfo alone is pushed to the
        // shared repository.
        UserManager.saveUserInfo(it.userInfo)
        UserManager.saveJwt(it.jwt)

        // 通过 App 全局 ViewModel 加载用户 信息
        DownloadRepository.instance.userInfoData.value = it.userInfo

        // 跳转选择项目界面
        nav().navigateAction(R.id.action_registerFrgment_to_choiceProjectFragment)
    }

    /**
     * 请求失败
     */
    private fun onUserInfoError(it: AppException) {
        showMessage(it.errorMsg)
    }

    inner class ClickProxy {
        /**
         * 清除账号
         */
        fun clearAccount() {
            // An empty account makes the next submitRegister stop at its first check.
            mViewModel.account.set("")
        }

        /**
         * 提交注册
         */
        fun submitRegister() {

            // The checks run in a fixed order, and the first failure shows its message and
            // returns. For example, the 10-character account "1380013800" fails the length check.
            // The password "abc12" with a matching confirmation fails the 6-character check before
            // the mismatch check is reached. Only a minimum account length is enforced, so a
            // 12-character account passes.
            if (mViewModel.account.get().isEmpty()) {
                showMessage("请填写账号")
                return
            }

            if (mViewModel.account.get().length < 11) {
                showMessage("手机号长度不满足11位")
                return
            }

            if (mViewModel.password.get().isEmpty()) {
                showMessage("请填写密码")
                return
            }

            if (mViewModel.confirmPassword.get().isEmpty()) {
                showMessage("请填写确认密码")
                return
            }

            if (mViewModel.password.get().length < 6) {
                showMessage("密码最少6位")
                return
            }

            if (mViewModel.password.get() != mViewModel.confirmPassword.get()) {
                showMessage("密码不一致")
                return
            }
            // This is reached only when every check passes, and the outcome arrives later through
            // the registerResult observer.
            requestViewModel.registerUser(
                mViewModel.account.get(),
                mViewModel.password.get()
            )
        }

        /**
         * Each listener copies its button's checked state into the matching flag on the state
         * ViewModel.
         */
        val firstCheckedListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                this@RegisterFrgment.mViewModel.firstChecked.set(isChecked)
            }

        val secondCheckedListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                this@RegisterFrgment.mViewModel.secondChecked.set(isChecked)
            }
    }

}
