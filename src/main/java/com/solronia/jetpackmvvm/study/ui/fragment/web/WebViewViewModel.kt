/*
 * Fetches the web page's version for WebViewFragment: getVersion runs fetchWebVersion through
 * request, which posts the ResultState into versionLiveData, and the fragment's observer reacts to
 * it.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.web

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.WebVersion
import com.solronia.jetpackmvvm.state.ResultState

class WebViewViewModel : BaseViewModel() {
    val versionLiveData: MutableLiveData<ResultState<WebVersion>> = MutableLiveData()

    //获取网页版本号
    fun getVersion() {
        request({ ApiClient.apiService.fetchWebVersion() }, versionLiveData)
    }
}
