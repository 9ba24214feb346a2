/*
 * Fetches the play URLs of a course: getLivePlayUrl hands the apiService call to request together
 * with livePlayUrl, which UrlPlayFragment observes as a ResultState.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.exercise

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseList
import com.solronia.jetpackmvvm.study.data.model.newbean.LivePlayUrlResponse
import com.solronia.jetpackmvvm.state.ResultState

class UrlPlayViewModel : BaseViewModel() {
    var livePlayUrl = MutableLiveData<ResultState<LivePlayUrlResponse>>()

    /**
     * Every call starts a new request whose result lands in the same livePlayUrl.
     */
    fun getLivePlayUrl(body: CourseList) {
        request({
            ApiClient.apiService.getLivePlayUrl(body)
        }, livePlayUrl)
    }
}
