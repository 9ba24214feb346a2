package com.solronia.jetpackmvvm.study.ui.fragment.coursenote

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.requestData
import com.solronia.jetpackmvvm.study.app.network.apiClient
import state.ResultState

/**
 * Exposes the note request's result as LiveData, so observers get each state the request posts
 * into notes.
 */
class NoteViewModel : BaseViewModel() {

    var notes = MutableLiveData<ResultState<Any?>>()

    /**
     * Each call starts a fresh request whose states replace whatever notes held before.
     */
    fun getNote() {
        requestData({
            apiClient.getNote()
        }, notes)
    }
}
