package com.solronia.jetpackmvvm.study.app

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.callback.livedata.event.EventLiveData
import com.solronia.jetpackmvvm.study.data.model.newbean.MyUserInfo
import com.solronia.jetpackmvvm.study.data.model.newbean.UserInfoResponse

/** The app-wide state, created once: the logged-in user and the login-state event. */
class DownloadRepository private constructor() {

    /** The answer of the last login. */
    val loginUserInfo = MutableLiveData<UserInfoResponse?>()

    /** The logged-in user. */
    val userInfoData = MutableLiveData<MyUserInfo?>()

    /** Sent when the user must log in again. */
    val loginStateEvent = EventLiveData<Boolean>()

    companion object {
        val instance: DownloadRepository by lazy { DownloadRepository() }
    }
}
