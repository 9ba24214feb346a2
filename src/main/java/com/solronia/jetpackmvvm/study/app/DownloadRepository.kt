/*
 * Holds app-wide user and navigation state in one instance shared by all screens. Its
 * EventLiveData fields deliver only new events to observers registered through observeInFragment,
 * while loginUserInfo replays its last value to new observers.
 */
package com.solronia.jetpackmvvm.study.app

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.callback.livedata.event.EventLiveData
import com.solronia.jetpackmvvm.study.data.model.newbean.MyUserInfo
import com.solronia.jetpackmvvm.study.data.model.newbean.ProjectBean
import com.solronia.jetpackmvvm.study.data.model.newbean.UserInfoResponse

/** The app-wide state, created once: the logged-in user, the login-state event, the chosen project. */
class DownloadRepository private constructor() {

    /** The answer of the last login. */
    val loginUserInfo = MutableLiveData<UserInfoResponse?>()

    /** The logged-in user (null after logging out). */
    val userInfoData = EventLiveData<MyUserInfo?>()

    /** Sent when the user must log in again. */
    val loginStateEvent = EventLiveData<Boolean>()

    /** Sent when another project is chosen. */
    val selectedProject = EventLiveData<ProjectBean>()

    /** Sent by an in-app web page that is done (the web screen goes back). */
    val navigateUpEvent = EventLiveData<Boolean>()

    /** Sent by an in-app web page that asks for my orders (true: the paid ones). */
    val navigateToOrderEvent = EventLiveData<Boolean>()

    companion object {
        // Created on first access and kept for the process; the private constructor leaves this as
        // the only way to get one.
        val instance: DownloadRepository by lazy { DownloadRepository() }
    }
}
