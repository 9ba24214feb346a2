/*
 * Holds the branch-info request state for BranchFragment and starts the fetch when asked.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.branch

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.BranchId
import com.solronia.jetpackmvvm.study.data.model.newbean.BranchInfoResponse
import com.solronia.jetpackmvvm.state.ResultState
import usercache.UserManager

class BranchViewModel : BaseViewModel() {
    val branchInfo = MutableLiveData<ResultState<BranchInfoResponse>>()

    fun fetchBranchInfo() {
        request(
            {
                // The id comes from the cached user; if there is no user info, toString on the
                // null gives the text "null", which is still sent.
                val branchId = BranchId(UserManager.getUserInfo()?.branch.toString())
                ApiClient.apiService.getBranchInfo(branchId)
            },
            branchInfo
        )
    }
}
