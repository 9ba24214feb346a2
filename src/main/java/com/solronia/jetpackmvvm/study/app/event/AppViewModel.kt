/*
 * Shares app-wide state between screens. Login status and settings are UnPeekLiveData that accept
 * null, and message and toast are EventLiveData; all four are seeded once when the model is built.
 * Log-off and logout calls are handed to request together with the MutableLiveData that receives
 * their ResultState.
 */
package com.solronia.jetpackmvvm.study.app.event

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.callback.livedata.event.EventLiveData
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient.apiService as api
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.solronia.jetpackmvvm.state.ResultState
import util.MessageManager
import usercache.UserManager

class AppViewModel : BaseViewModel() {
    var loginStatus: UnPeekLiveData<Any?> = UnPeekLiveData.Builder<Any?>().setAllowNullValue(true).create()
    var settings: UnPeekLiveData<Any?> = UnPeekLiveData.Builder<Any?>().setAllowNullValue(true).create()

    var message: EventLiveData<Any?> = EventLiveData()
    var toast: EventLiveData<Any?> = EventLiveData<Any?>()
    var logoutResult = MutableLiveData<ResultState<Any?>>()
    var logOffResult = MutableLiveData<ResultState<Any?>>()

    /**
     * Runs once per instance, so the channels start with whatever the managers hold at that
     * moment; later changes in the managers are not picked up here.
     */
    init {
        loginStatus.value = UserManager.loginStatus()
        settings.value = UserManager.settings()
        message.value = MessageManager.message()
        toast.value = UserManager.toast()
    }

    fun logOff() {
        request(
            {
                api.logOff()
            },
            logOffResult,
        )
    }

    fun logout() {
        request(
            {
                api.logout()
            },
            logoutResult,
        )
    }
}
