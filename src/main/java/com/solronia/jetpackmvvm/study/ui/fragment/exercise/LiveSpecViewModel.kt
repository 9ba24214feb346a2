/*
 * Holds one request, loadLiveTopic, which gives the getLiveTopic call and the liveTopic LiveData
 * to the base request helper, so observers of liveTopic receive the ResultState of that call.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.exercise

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.Topic
import com.solronia.jetpackmvvm.study.data.model.newbean.TopicResponse
import com.solronia.jetpackmvvm.state.ResultState

class LiveSpecViewModel : BaseViewModel(){
    //直播
    val liveTopic=MutableLiveData<ResultState<TopicResponse>>()

    //直播
    fun loadLiveTopic(body:Topic) {
        request({ ApiClient.apiService.getLiveTopic(body) }, liveTopic)
    }
}
