package com.solronia.jetpackmvvm.study.app.network

import com.solronia.jetpackmvvm.study.data.model.newbean.NewResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.TypeBody
import com.solronia.jetpackmvvm.study.data.model.newbean.User
import com.solronia.jetpackmvvm.study.data.model.newbean.UserInfoResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The MVVM app's JSON API. */
interface ApiService {

    /** Logs in: the user and a token; the session comes as a cookie. */
    @POST("user/login")
    suspend fun login(@Body user: User): NewResponse<UserInfoResponse>

    /** Confirms the session of the login on this device. */
    @POST("user/auth")
    suspend fun auth(@Body type: TypeBody): NewResponse<Any?>
}
