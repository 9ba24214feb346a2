/*
 * Holds the LiveData that the live list screen observes and issues the live-spec request.
 * requestLive passes the ApiClient call to request, which writes the ResultState into
 * liveSpecRequest.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.exercise

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.LiveSpec
import com.solronia.jetpackmvvm.study.data.model.newbean.MiniAppResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.SpecClass
import com.solronia.jetpackmvvm.state.ResultState

class AllViewModel : BaseViewModel() {
    val liveSpecRequest = MutableLiveData<ResultState<LiveSpec>>()
    val miniAppRequest: MutableLiveData<ResultState<MiniAppResponse>> = MutableLiveData()
    /**
     * Each call starts a new request, and results post to the same liveSpecRequest.
     */
    fun requestLive(specClass: SpecClass) {
        request(
            {
                ApiClient.apiService.getLiveSpec(specClass)
            },
            liveSpecRequest
        )
    }

}
