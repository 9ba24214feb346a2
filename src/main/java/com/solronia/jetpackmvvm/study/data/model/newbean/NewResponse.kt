package com.solronia.jetpackmvvm.study.data.model.newbean

import o3.b_2

/**
 * The code is read through a(), data through b() and msg through c(). The status field is private
 * and none of these overrides read it.
 */
data class NewResponse<out T>(
    val code: Int,
    val msg: String,
    val data: T?,
    private val status: Int,
) : b_2() {

    override fun a(): Int {
        return code
    }

    override fun b(): Any? {
        return data
    }
    override fun c(): String {
        return msg
    }

    // a code of 1 marks a successful response
    override fun d(): Boolean {
        return code==1
    }

}
