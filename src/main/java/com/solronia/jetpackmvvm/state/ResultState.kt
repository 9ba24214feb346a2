/*
 * Loading and Error extend ResultState<Nothing>, so with out variance either one fits any
 * ResultState<T>.
 */
package com.solronia.jetpackmvvm.state

import com.solronia.jetpackmvvm.network.AppException

/** The state of a request: loading, its data, or its error. */
sealed class ResultState<out T> {
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}
