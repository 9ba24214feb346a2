/*
 * Serves RecommendBookFragment with two separate requests, each handing an ApiClient call and its
 * target LiveData to the base request helper. loadLiveSpecs sends a SpecClass body and fills
 * liveSpecs; loadLiveUrl wraps an id in CourseList and fills liveUrl.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.exercise

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseList
import com.solronia.jetpackmvvm.study.data.model.newbean.LiveSpec
import com.solronia.jetpackmvvm.study.data.model.newbean.MiniAppResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.SpecClass
import com.solronia.jetpackmvvm.state.ResultState

class RecommendBookViewModel : BaseViewModel(){
    //直播
    val liveSpecs=MutableLiveData<ResultState<LiveSpec>>()
    //系列课url
    val liveUrl=MutableLiveData<ResultState<MiniAppResponse>>()

    //直播
    fun loadLiveSpecs(body:SpecClass) {
        request({ ApiClient.apiService.getLiveSpec(body) }, liveSpecs)
    }

    //系列课url
    fun loadLiveUrl(id:String) {
        // The id arrives as text because the fragment converts the tapped item's id before
        // calling.
        request({ ApiClient.apiService.fetchCourseUrl(CourseList(id)) }, liveUrl)
    }
}
