/*
 * Sends note update and note delete requests through the shared request helper. Each result is
 * posted as a ResultState to its own LiveData, which NoteListFragment observes. Each method starts
 * one request and does not wait for it to finish.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursenote

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseList
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseNoteResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.NoteUpdate
import com.solronia.jetpackmvvm.state.ResultState

class NoteListViewModel : BaseViewModel() {

    val updateResult: MutableLiveData<ResultState<List<CourseNoteResponse>>> = MutableLiveData()
    val deleteResult: MutableLiveData<ResultState<Any>> = MutableLiveData()


    fun deleteNote(id: CourseList) {
        request({ ApiClient.apiService.deleteNote(id)}, deleteResult)
    }

    fun setNote(note: NoteUpdate) {
        request({ ApiClient.apiService.setNote(note)}, updateResult)
    }


}
