/*
 * Backs the home screen with one observable holder per data set, each filled on demand. Each load
 * method wraps a single apiService call in request and targets its own LiveData of ResultState, so
 * the loads do not depend on each other. loadBannerData and loadGoods also need the cached user's
 * branch, while the other loads take everything from their arguments or need nothing.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.home

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.Branch
import com.solronia.jetpackmvvm.study.data.model.newbean.BranchId
import com.solronia.jetpackmvvm.study.data.model.newbean.GoodsBody
import com.solronia.jetpackmvvm.study.data.model.newbean.Group
import com.solronia.jetpackmvvm.study.data.model.newbean.BannerListResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.ExamTimeRespose
import com.solronia.jetpackmvvm.study.data.model.newbean.GoodsResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.GroupInfoResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.MiniAppResponse
import com.solronia.jetpackmvvm.state.ResultState
import android.text.Spanned
import usercache.UserManager

class NewHomeViewModel : BaseViewModel() {
    val title = ObservableField<String>("")
    val subtitle = ObservableField<String>("")
    var userData = MutableLiveData<Spanned>()
    var bannerData = MutableLiveData<ResultState<BannerListResponse>>()
    var classTimeData = MutableLiveData<ResultState<ExamTimeRespose>>()
    var goodsData = MutableLiveData<ResultState<ArrayList<GoodsResponse>>>()
    var subjectData = MutableLiveData<ResultState<GroupInfoResponse>>()
    var extraData = MutableLiveData<ResultState<MiniAppResponse>>()
    var subscribeWxData = MutableLiveData<ResultState<MiniAppResponse>>()

    fun loadBannerData() {
        // If UserManager has no user info, no request is made and bannerData keeps whatever it
        // held before.
        UserManager.getUserInfo()?.let { userInfo ->
            request({
                // Branch gets the branch converted with toString, while GoodsBody below receives
                // it unconverted.
                ApiClient.apiService.getBanner(Branch(userInfo.branch.toString()))
            }, bannerData)
        }
    }

    fun loadClassTime(groupId: Int) {
        request({
            // groupId is sent as text, so 12 becomes Group("12").
            ApiClient.apiService.getClassTime(Group(groupId.toString()))
        }, classTimeData)
    }

    fun loadGoods(groupid: Int) {
        // Like loadBannerData, this makes no request when no user info is cached.
        UserManager.getUserInfo()?.let { userInfo ->
            request({
                ApiClient.apiService.getGoods(GoodsBody(groupid, userInfo.branch))
            }, goodsData)
        }
    }

    fun loadSubject() {
        request({
            ApiClient.apiService.getSubject()
        }, subjectData)
    }

    /**
     * The branch id is passed through as given rather than read from the cached user.
     */
    fun loadSubscribeWx(branchId: String) {
        request({
            ApiClient.apiService.getSubscribeWx(BranchId(branchId))
        }, subscribeWxData)
    }
}
