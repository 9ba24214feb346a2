package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.launchRequest
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseList
import com.solronia.jetpackmvvm.study.data.model.newbean.CoursewareId
import com.solronia.jetpackmvvm.study.data.model.newbean.Note
import com.solronia.jetpackmvvm.study.data.model.newbean.NoteUpdate

class CourseNoteViewModel:BaseViewModel() {
    /**
     * Each operation has its own LiveData, so a delete result never reaches the list observer.
     */
    val noteData = MutableLiveData<Any>()
    val saveNoteResult = MutableLiveData<Any>()
    val updateNoteResult = MutableLiveData<Any>()
    val deleteNoteResult = MutableLiveData<Any>()

    fun deleteNote(id: CourseList) {
        launchRequest({
            ApiClient.service().deleteNote(id)
        }, deleteNoteResult)
    }

    fun getNote(id: Int) {
        launchRequest({
            // The raw id is wrapped in CoursewareId, so this id is a courseware id rather than a
            // note id.
            ApiClient.service().getNote(CoursewareId(id))
        }, noteData)
    }

    fun setNote(note: Note) {
        launchRequest({
            ApiClient.service().saveNote(note)
        }, saveNoteResult)
    }

    /**
     * This overload is chosen by argument type. A NoteUpdate calls updateNote and posts to
     * updateNoteResult, while a Note posts to saveNoteResult, so each observer sees only its own
     * operation.
     */
    fun setNote(note: NoteUpdate) {
        launchRequest({
            ApiClient.service().updateNote(note)
        }, updateNoteResult
        )
    }
}
