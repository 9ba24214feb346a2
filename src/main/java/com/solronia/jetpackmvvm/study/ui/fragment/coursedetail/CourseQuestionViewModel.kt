package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.Ask
import com.solronia.jetpackmvvm.study.data.model.newbean.CoursewareId

class CourseQuestionViewModel : BaseViewModel() {

    /**
     * Both results are typed Any, so observers must cast them to the type they expect.
     */
    val questionResult = MutableLiveData<Any>()
    val askResult=MutableLiveData<Any>()


    /**
     * The question detail is requested by courseware id, and whatever request delivers for it is
     * posted to questionResult.
     */
    fun getQuestion(id:Int) {
        request(
            { ApiClient.getApiService().questionDetail(CoursewareId(id)) },
            questionResult
        )
    }

    /**
     * The Ask is built inside the request block, so it is only created when the request runs, and
     * the submit reply is posted to askResult.
     */
    fun setAskContent(commodityId:Int,courseId:Int,courseWareId:Int,content:String) {
       request(
           {
               val ask=Ask(commodityId,courseId,courseWareId,content)
               ApiClient.getApiService().submitAsk(ask)
           },
           askResult
       )
   }

}
