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
import com.solronia.jetpackmvvm.study.data.model.newbean.MyUserInfo
import manager.UserManager
import state.ResultState

class NewHomeViewModel : BaseViewModel() {
    val title = ObservableField<String>("")
    val subtitle = ObservableField<String>("")
    var userData = MutableLiveData<MyUserInfo>()
    var bannerData = MutableLiveData<ResultState<Any?>>()
    var classTimeData = MutableLiveData<ResultState<Any?>>()
    var goodsData = MutableLiveData<ResultState<Any?>>()
    var subjectData = MutableLiveData<ResultState<Any?>>()
    var extraData = MutableLiveData<ResultState<Any?>>()
    var subscribeWxData = MutableLiveData<ResultState<Any?>>()

    fun getBannerData() {
        // With no logged-in user no request is made and bannerData never changes, so observers see
        // nothing rather than an error.
        UserManager.getUser()?.let { userInfo ->
            request({
                ApiClient.apiService().getBanner(Branch(userInfo.branch.toString()))
            }, bannerData)
        }
    }

    /**
     * The group id is sent as a string, while getGoods sends its group id as an Int.
     */
    fun getClassTime(groupId: Int) {
        request({
            ApiClient.apiService().getClassTime(Group(groupId.toString()))
        }, classTimeData)
    }

    fun getGoods(groupid: Int) {
        // Like the banner, goods need the user's branch, so this is skipped when no user is
        // stored.
        UserManager.getUser()?.let { userInfo ->
            request({
                ApiClient.apiService().getGoods(GoodsBody(groupid, userInfo.branch))
            }, goodsData)
        }
    }

    fun getSubject() {
        request({
            ApiClient.apiService().getSubject()
        }, subjectData)
    }

    /**
     * The branch comes from the caller here, not from the stored user, so it runs without a
     * logged-in user.
     */
    fun getSubscribeWx(branchId: String) {
        request({
            ApiClient.apiService().getSubscribeWx(BranchId(branchId))
        }, subscribeWxData)
    }
}
