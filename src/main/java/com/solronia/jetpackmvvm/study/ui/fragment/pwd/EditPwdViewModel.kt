/*
 * Sends a password change built from the three entered strings through request, which is given
 * resultLiveData as the place for the outcome that EditPwdFragment observes.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.pwd

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.UpdatePwd
import com.solronia.jetpackmvvm.state.ResultState

class EditPwdViewModel : BaseViewModel() {
    val resultLiveData = MutableLiveData<ResultState<Any>>()

    fun updatePwd(originalPwd: String, pwd: String, confirmPwd: String){
        request(
            { ApiClient.apiService.updatePwd(UpdatePwd(originalPwd, pwd, confirmPwd))},
            resultLiveData
        )
    }
}
