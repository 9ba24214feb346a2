/*
 * Handles note loading, saving, updating and deleting through `request`. Each operation writes to
 * its own LiveData, so an observer of one result does not receive another operation's state.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.state.ResultState
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseList
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseNoteResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.CoursewareId
import com.solronia.jetpackmvvm.study.data.model.newbean.Note
import com.solronia.jetpackmvvm.study.data.model.newbean.NoteUpdate

class CourseNoteViewModel:BaseViewModel() {
    val noteData = MutableLiveData<ResultState<List<CourseNoteResponse>>>()
    val saveNoteResult = MutableLiveData<ResultState<List<CourseNoteResponse>>>()
    val updateNoteResult = MutableLiveData<ResultState<List<CourseNoteResponse>>>()
    val deleteNoteResult = MutableLiveData<ResultState<Any>>()

    fun deleteNote(id: CourseList) {
        request({
            // The `CourseList` argument goes to `deleteNote` as given.
            ApiClient.apiService.deleteNote(id)
        }, deleteNoteResult)
    }

    fun getNote(id: Int) {
        request({
            // The raw int is wrapped in `CoursewareId` before the call.
            ApiClient.apiService.getNote(CoursewareId(id))
        }, noteData)
    }

    /**
     * `setNote` is overloaded, and the argument's static type picks the overload. A `Note` goes to
     * `saveNote` and fills `saveNoteResult`, while a `NoteUpdate` goes to `setNote` and fills
     * `updateNoteResult`.
     */
    fun setNote(note: Note) {
        request({
            ApiClient.apiService.saveNote(note)
        }, saveNoteResult)
    }

    fun setNote(note: NoteUpdate) {
        request({
            ApiClient.apiService.setNote(note)
        }, updateNoteResult
        )
    }
}
