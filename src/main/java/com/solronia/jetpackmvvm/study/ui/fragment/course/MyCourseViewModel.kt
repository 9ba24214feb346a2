package com.solronia.jetpackmvvm.study.ui.fragment.course

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.launchRequest
import com.solronia.jetpackmvvm.study.app.network.ApiClient

/**
 * Exposes two separate LiveData so the paid and free course lists load and refresh independently.
 */
class MyCourseViewModel : BaseViewModel() {
    val course = MutableLiveData<Any>()
    val freeCourse = MutableLiveData<Any>()

    fun fetchCourse() {
    // The request result is posted into course; observers receive it as Any and must cast it
    // themselves.
    launchRequest({ApiClient.apiService().getCourse()},course)
    }
    fun fetchFreeCourse() {
        launchRequest({ApiClient.apiService().getFreeCourse()},freeCourse)
    }

}
