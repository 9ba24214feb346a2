/*
 * Holds the state for the topic live list. loadLiveTopic runs the getLiveTopic call through
 * request, which delivers its ResultState into topicData for the fragment to observe.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.exercise

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.Topic
import com.solronia.jetpackmvvm.study.data.model.newbean.TopicResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.UrlResponse
import com.solronia.jetpackmvvm.state.ResultState

class LiveSpecDetailViewModel : BaseViewModel() {

    //专题直播列表
    val topicData = MutableLiveData<ResultState<TopicResponse>>()

    //直播回放地址
    val urlData = MutableLiveData<ResultState<UrlResponse>>()


    /**
     * 功能描述：加载专题直播列表
     */
    fun loadLiveTopic(body: Topic) {
        // Each call starts a new request; the body carries the topic id and the page number as
        // strings.
        request(
            {
                ApiClient.apiService.getLiveTopic(body)
            }, topicData
        )
    }


}
