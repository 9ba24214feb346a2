/*
 * The Throwable form uses code -1, a fixed message, and the cause's message as errorLog.
 */
package com.solronia.jetpackmvvm.network

/** An error of a request: the server's code and message, or a failure of the connection. */
class AppException(val errCode: Int, val errorMsg: String, val errorLog: String? = errorMsg) : Exception(errorMsg) {

    constructor(throwable: Throwable) : this(-1, "网络连接异常，请稍后重试", throwable.message)
}
