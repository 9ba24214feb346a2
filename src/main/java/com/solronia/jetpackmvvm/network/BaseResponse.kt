/*
 * Subclasses map a server answer's own fields onto these four methods, which request reads.
 */
package com.solronia.jetpackmvvm.network

/** A server answer: whether it succeeded, its code, message and data. */
abstract class BaseResponse<out T> {

    abstract fun isSucces(): Boolean

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String

    abstract fun getResponseData(): T
}
