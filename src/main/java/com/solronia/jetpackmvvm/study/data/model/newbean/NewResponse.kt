package com.solronia.jetpackmvvm.study.data.model.newbean

import com.solronia.jetpackmvvm.network.BaseResponse

/**
 * The code is read through getResponseCode(), data through getResponseData() and msg through
 * getResponseMsg(). The status field is private
 * and none of these overrides read it.
 */
data class NewResponse<out T>(
    val code: Int,
    val msg: String,
    val data: T?,
    private val status: Int,
) : BaseResponse<T>() {

    override fun getResponseCode(): Int {
        return code
    }

    @Suppress("UNCHECKED_CAST")
    override fun getResponseData(): T {
        return data as T
    }
    override fun getResponseMsg(): String {
        return msg
    }

    // a code of 1 marks a successful response
    override fun isSucces(): Boolean {
        return code==1
    }

}
