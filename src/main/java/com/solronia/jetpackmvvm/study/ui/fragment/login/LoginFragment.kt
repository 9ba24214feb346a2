/*
 * Runs the login screen. The account and password are bound to the layout through mViewModel;
 * login() checks them, saves them with UserManager and sends the request through requestViewModel.
 * createObserver listens for three results. A login success saves the user and goes back. A
 * user-info success keeps the response and then calls requestAuth("1"). An auth success saves the
 * kept user data, JWT and project, then opens project choice or goes back. The auth handler reads
 * userInfo, so userInfoResult must succeed before authResult arrives.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.login

import android.os.Bundle
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.study.app.DownloadRepository
import com.solronia.jetpackmvvm.study.app.base.BaseFragment
import com.solronia.jetpackmvvm.study.app.ext.hideKeyboard
import com.solronia.jetpackmvvm.study.app.ext.setToolbarTitle
import com.solronia.jetpackmvvm.study.app.ext.showMessage
import com.solronia.jetpackmvvm.study.data.model.newbean.ProjectBean
import com.solronia.jetpackmvvm.study.data.model.newbean.UserInfoResponse
import com.solronia.jetpackmvvm.study.databinding.FragmentLoginBinding
import com.solronia.jetpackmvvm.study.viewmodel.request.RequestLoginRegisterViewModel
import com.solronia.jetpackmvvm.study.viewmodel.state.LoginRegisterViewModel
import com.solronia.yitongjiaoyu.R
import usercache.UserManager

@Suppress("NAME_SHADOWING")
class LoginFragment : BaseFragment<LoginRegisterViewModel, FragmentLoginBinding>() {


    /**
     * viewModels() scopes this instance to the fragment; requestViewModel only returns this same
     * object.
     */
    private val viewModel: RequestLoginRegisterViewModel by viewModels()

    val requestViewModel: RequestLoginRegisterViewModel
        get() = viewModel

    /**
     * Only the userInfoResult success handler assigns this, and the authResult handler reads it.
     * Reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var userInfo: UserInfoResponse


    override fun createObserver() {
        // These observers are tied to viewLifecycleOwner, so results are only delivered while the
        // fragment's view exists.
        requestViewModel.loginResult.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState,
                onSuccess = { userInfo ->
                    //登录成功，需要保存用户数据，并且关闭当前页面
                    UserManager.saveUser(userInfo)

                    DownloadRepository.Companion.instance.loginUserInfo.value = userInfo
                    nav().navigateUp()
                },
                onError = { error ->
                    showMessage(error.errorMsg)
                }
            )
        }


        // This success does not navigate; it stores the response and starts the auth request,
        // whose result arrives in the observer below.
        requestViewModel.userInfoResult.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState,
                onSuccess = { userInfo ->
                    this.userInfo = userInfo

                    requestViewModel.requestAuth("1")
                },
                onError = { error ->
                    showMessage(error.errorMsg)
                }
            )
        }

        requestViewModel.authResult.observe(viewLifecycleOwner
        ) { resultState ->
            parseState(
                resultState,
                onSuccess = { session ->
                    UserManager.saveUserInfo(userInfo.userInfo) //保存用户信息
                    UserManager.saveJwt(userInfo.jwt) //保存用户JWT信息

                    DownloadRepository.Companion.instance.userInfoData.value = userInfo.userInfo


                    if( !userInfo.userInfo.groupid.isBlank() && !userInfo.userInfo.subjectId.isBlank() ){
                        // toInt needs both strings to be numeric; for example "12" and "3" give
                        // groupId 12 and subjectId 3.
                        UserManager.saveProject( ProjectBean (userInfo.userInfo.title,
                        userInfo.userInfo.groupid.toInt(),
                        userInfo.userInfo.subjectId.toInt()) )
                    }else{
                        // A blank group or subject id stores zeros. For example, groupid "" gives
                        // ProjectBean("",0,0), the check below sees groupId 0, and the user is
                        // sent to choose a project.
                        UserManager.saveProject(ProjectBean("",0,0))
                    }

                    if (UserManager.getProject().groupId == 0 || UserManager.getProject().subjectId == 0) {
                        //没有设置项目
                        nav().navigateAction(R.id.action_loginFragment_to_choiceProjectFragment)
                    } else {
                        // Reached only when both saved ids are non-zero.
                        nav().navigateUp()
                    }
                },
                onError = { error ->
                    showMessage(error.errorMsg)
                }
            )
        }


    }


    override fun initView(savedInstanceState: Bundle?) {
        registerRequestViewModel( requestViewModel )

        //绑定ViewModel
        mDatabind.viewModel = mViewModel

        // The layout calls the handler's listeners and functions through this binding variable.
        mDatabind.clickHandler = LoginClickHandler()

        //初始化页面title
        mDatabind.includeToolbar.toolbar.setToolbarTitle("登录")

        //回显数据
        mViewModel.account.set(UserManager.getAccount())

        // The saved password is only restored when auto-login is on, and the auto-login flag is
        // set to match.
        if(  UserManager.isAutoLogin() ){
            mViewModel.autoLogin.set(  true)
            mViewModel.password.set(UserManager.getPassword())
        }
    }

    /**
     * Inner, so its members can use the fragment's mViewModel, nav() and activity.
     */
    inner class LoginClickHandler {

        //记住密码监听
        val rememberPasswordListener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                mViewModel.rememberPassword.set(isChecked)
            }


        //自动登录监听
        val autoLoginListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            UserManager.setAutoLogin(isChecked)
        }

        //打开注册页面
        fun toRegister() {
            //先隐藏键盘
            hideKeyboard(activity)
            // The keyboard is hidden first, so it does not stay open over the register page.
            nav().navigateAction(R.id.action_loginFragment_to_registerFrgment)
        }

        //清除已输入账号
        fun clearAccount() {
            //清除已输入账号
            mViewModel.account.set("")
        }

        //登录按钮，点击时通过ViewMode请求登录接口
        fun login() {
            // The account is checked before the password, so when both are empty only the account
            // message is shown.
            if (mViewModel.account.get().isEmpty()) {
                showMessage("请填写账号")
                return;
            } else if (mViewModel.password.get().isEmpty()) {
                showMessage("请填写密码")
                return;
            }

            //网络请求，通过DataBinding 双向绑定的数据
            UserManager.saveAccount( mViewModel.account.get() )
            // Account and, when remember-password or auto-login (which restores it) is on,
            // password are saved before the request is sent, so they are kept even when login
            // then fails.
            if (mViewModel.rememberPassword.get() == true || mViewModel.autoLogin.get() == true) {
                UserManager.savePassword( mViewModel.password.get() )
            }
            // The reply is handled by the loginResult observer in createObserver, not here.
            requestViewModel.login(  mViewModel.account.get() , mViewModel.password.get()   )
        }

    }


}
