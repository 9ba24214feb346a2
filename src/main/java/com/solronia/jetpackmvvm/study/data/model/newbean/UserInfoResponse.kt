package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

//用户信息
data class UserInfoResponse(
    //用户状态
    @SerializedName("jwt")
    val jwt: String,
    //用户信息
    @SerializedName("userInfo")
    val userInfo: MyUserInfo

)
