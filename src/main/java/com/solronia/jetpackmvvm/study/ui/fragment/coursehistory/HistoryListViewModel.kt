/*
 * Fetches the history list for a numeric type and publishes the outcome as a ResultState in
 * historyData, which the list fragment observes.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursehistory

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.state.ResultState
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.HistoryResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.TypeBody

class HistoryListViewModel : BaseViewModel() {

    val historyData = MutableLiveData<ResultState<List<HistoryResponse>>>()

    /**
     * Sends the type as a string inside TypeBody, and request writes the call's outcome into
     * historyData.
     */
    fun getHistory(type: Int) {
        request(
            block = {
                ApiClient.apiService.getHistoryList(TypeBody(type.toString()))
            },
            resultState = historyData,
        )
    }

}
