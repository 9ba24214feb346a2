/*
 * Runs a request in the view model's coroutine scope and folds its outcome into a ResultState
 * posted to live data, opening and closing the loading dialog around it; parseState then routes
 * that state to a fragment's callbacks.
 */
package com.solronia.jetpackmvvm.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.network.BaseResponse
import com.solronia.jetpackmvvm.state.ResultState
import kotlinx.coroutines.launch

/**
 * Runs [block] in the view model's scope and posts its data to [resultState]; an answer that is no
 * success posts the server's code and message as an error.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
) {
    viewModelScope.launch {
        if (isShowDialog) loadingChange.showDialog.value = loadingMessage
        val result = try {
            val response = block()
            // For example, an answer with code 401 that is no success becomes
            // Error(AppException(401, its message)), with errorLog equal to that message.
            if (response.isSucces()) ResultState.Success(response.getResponseData())
            else ResultState.Error(AppException(response.getResponseCode(), response.getResponseMsg()))
        } catch (e: AppException) {
            ResultState.Error(e)
        } catch (e: Exception) {
            ResultState.Error(AppException(e))
        }
        if (isShowDialog) loadingChange.dismissDialog.value = false
        resultState.value = result
    }
}

/** Hands a request's state to the callback that fits it. */
fun <T> Fragment.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    // A null onError or onLoading ignores that state.
    when (resultState) {
        is ResultState.Loading -> onLoading?.invoke()
        is ResultState.Success -> onSuccess(resultState.data)
        is ResultState.Error -> onError?.invoke(resultState.error)
    }
}
