/*
 * Fetches the user's points through ApiClient.apiService and publishes the outcome into
 * integralResult.
 */
package com.solronia.jetpackmvvm.study.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.state.ResultState
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.bean.IntegralResponse

/** The requests of the "me" page: the user's points. */
class RequestMeViewModel : BaseViewModel() {
    val integralResult = MutableLiveData<ResultState<IntegralResponse>>()

    fun getIntegral() {
        // Each call starts a new request, and its ResultState replaces whatever integralResult
        // held.
        request({ ApiClient.apiService.getIntegral() }, integralResult)
    }
}
