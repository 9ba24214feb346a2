/*
 * Loads the note list for a screen: loadNote hands the getNote API call and the notes LiveData to
 * request, and observers of notes receive the outcome wrapped in a ResultState.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursenote

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.state.ResultState
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.NoteList

class NoteViewModel : BaseViewModel() {

    var notes = MutableLiveData<ResultState<List<NoteList>>>()

    fun loadNote() {
        request({
            ApiClient.apiService.getNote()
        }, notes)
    }
}
