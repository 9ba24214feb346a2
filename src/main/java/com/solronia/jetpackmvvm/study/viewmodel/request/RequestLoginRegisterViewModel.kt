/*
 * Issues the login, register and auth calls through ApiClient.apiService and publishes each answer
 * into a LiveData as a ResultState.
 */
package com.solronia.jetpackmvvm.study.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.state.ResultState
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.Register
import com.solronia.jetpackmvvm.study.data.model.newbean.TypeBody
import com.solronia.jetpackmvvm.study.data.model.newbean.User
import com.solronia.jetpackmvvm.study.data.model.newbean.UserInfoResponse

/** The login and register requests. */
class RequestLoginRegisterViewModel : BaseViewModel() {

    val loginResult = MutableLiveData<ResultState<UserInfoResponse>>()

    val userInfoResult = MutableLiveData<ResultState<UserInfoResponse>>()

    val registerResult = MutableLiveData<ResultState<UserInfoResponse>>()

    val authResult = MutableLiveData<ResultState<Any?>>()

    fun login(username: String, password: String) {
        // The answer goes to userInfoResult, not loginResult, so login and register share one
        // observer.
        request({ ApiClient.apiService.login(User(username, password, "1", "1")) }, userInfoResult, true, "正在登录中...")
    }

    fun requestAuth(type: String) {
        // Relies on request's remaining defaults, unlike login and register, which pass true and a
        // message.
        request({ ApiClient.apiService.auth(TypeBody(type)) }, authResult)
    }

    /** Creates the account in the app's branch; the answer logs it in as the login's does. */
    fun registerUser(username: String, password: String) {
        // password fills both Register's second and third arguments.
        request({ ApiClient.apiService.register(Register(username, password, password, "1")) }, userInfoResult, true, "正在注册中...")
    }
}
