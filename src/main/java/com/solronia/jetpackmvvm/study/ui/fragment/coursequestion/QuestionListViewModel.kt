/*
 * Fetches course questions for one list page and publishes them through questions.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursequestion

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseQuestionResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.TypeIntBody
import com.solronia.jetpackmvvm.state.ResultState

class QuestionListViewModel : BaseViewModel() {


    val questions = MutableLiveData<ResultState<List<CourseQuestionResponse>>>()


    /**
     * type selects which set the server returns. The call and questions are both passed to
     * request, so observers receive each outcome as a ResultState.
     */
    fun getAllQuestion(type: TypeIntBody) {
        request(
            { ApiClient.apiService.getAllQuestion(type) },
            questions
        )
    }

}
