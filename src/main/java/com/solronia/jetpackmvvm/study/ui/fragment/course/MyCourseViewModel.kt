/*
 * Exposes two course lists to observers. Each fetch method hands a suspend API call to the shared
 * request helper, which publishes a ResultState into the matching LiveData, so the UI observes
 * course or freeCourse instead of receiving return values.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.course

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.state.ResultState
import com.solronia.jetpackmvvm.study.data.model.newbean.MyCourseResponse
import com.solronia.jetpackmvvm.study.app.network.ApiClient

class MyCourseViewModel : BaseViewModel() {
    val course = MutableLiveData<ResultState<ArrayList<MyCourseResponse>>>()
    val freeCourse = MutableLiveData<ResultState<ArrayList<MyCourseResponse>>>()

    fun fetchCourse() {
    // The request result is posted into course.
    request({ApiClient.apiService.getCourse()},course)
    }
    fun fetchFreeCourse() {
        request({ApiClient.apiService.getFreeCourse()},freeCourse)
    }

}
