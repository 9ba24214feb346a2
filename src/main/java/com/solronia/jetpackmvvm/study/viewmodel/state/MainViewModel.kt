/*
 * Polls the schedule endpoint in a viewModelScope coroutine, handing scheduleLiveData to request
 * as the result target; the loop stops once that scope is cancelled.
 */
package com.solronia.jetpackmvvm.study.viewmodel.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.solronia.jetpackmvvm.state.ResultState
import usercache.UserManager

class MainViewModel : BaseViewModel() {

    val scheduleLiveData = MutableLiveData<ResultState<Any?>>()

    // 启动轮询：满足条件时每分钟请求一次服务器
    fun startSchedule() {
        viewModelScope.launch {
            while (isActive) {
                // While logged out, a tick skips the request but still waits, so polling resumes
                // within one interval of login.
                if (UserManager.isLogin()) {
                    request({ ApiClient.apiService.getSchedule() }, scheduleLiveData)
                }
                delay(60_000L)
            }
        }
    }
}
