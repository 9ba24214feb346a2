/*
 * Runs two network calls for a courseware's questions: loading its question list and submitting a
 * new question. Each method passes request a block that calls ApiClient.apiService, plus the
 * LiveData meant to carry that call's ResultState, which screens observe instead of a return
 * value.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.state.ResultState
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.Ask
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseQuestionResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.CoursewareId

class CourseQuestionViewModel : BaseViewModel() {

    val questionResult = MutableLiveData<ResultState<List<CourseQuestionResponse>>>()
    /**
     * Typed as Any, so observers can follow the submit's state but cannot read a typed reply.
     */
    val askResult=MutableLiveData<ResultState<Any>>()


    fun getQuestion(id:Int) {
        request(
            { ApiClient.apiService.questionDetail(CoursewareId(id)) },
            questionResult
        )
    }

    fun setAskContent(commodityId:Int,courseId:Int,courseWareId:Int,content:String) {
       request(
           {
               val ask=Ask(commodityId,courseId,courseWareId,content)
               ApiClient.apiService.submitAsk(ask)
           },
           askResult
       )
   }

}
