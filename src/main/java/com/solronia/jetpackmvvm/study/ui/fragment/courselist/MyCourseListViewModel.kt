/*
 * Loads course lists for an id and turns a loaded response into rows for a mixed list. Each loader
 * wraps the id as a string in a CourseList body, calls getCourseList or getFreeCourseList through
 * the shared request helper, and publishes the ResultState into its own LiveData, so the two loads
 * never overwrite each other. buildCourseItems only reads the response it is given.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.courselist

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseList
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseListResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.MyCourseList
import com.solronia.jetpackmvvm.state.ResultState

class MyCourseListViewModel:BaseViewModel() {

    val courseList:MutableLiveData<ResultState<CourseListResponse>> = MutableLiveData()

    fun loadCourseList(id:Int) {
        // Inside the lambda the local courseList shadows the field, but the second argument sits
        // outside it and so refers to the LiveData.
        request( {
            val courseList = CourseList(id.toString())
            ApiClient.apiService.getCourseList(courseList)
        }, courseList)
    }

    val freeCourseList:MutableLiveData<ResultState<CourseListResponse>> = MutableLiveData()

    fun loadFreeCourseList(id:Int) {
        request( {
            val courseList = CourseList(id.toString())
            ApiClient.apiService.getFreeCourseList(courseList)
        }, freeCourseList)
    }

    // One header row (type 0) per category, followed by that category's courses (type 1)
    fun buildCourseItems(data: CourseListResponse) : List<MyCourseList> {
        val items: MutableList<MyCourseList> = ArrayList()
        // Counts categories from 1, so with two categories the headers carry 1 and 2 where course
        // rows carry courseListData.id.
        var myAllCourseIndex = 0
        data.data.forEach {
            myAllCourseIndex += 1
            // Header rows put zeros and empty strings where course rows take values from
            // courseListData, except the ninth argument, which is 1.
            items += MyCourseList(0, it.cateName, 0, 0, myAllCourseIndex, 0, "", "",
                1,"", 0)

            it.data.forEach { courseListData ->
                items +=  MyCourseList(1, it.cateName, courseListData.courseware,
                    courseListData.coursewareId, courseListData.id, courseListData.subjectId,
                    courseListData.title, courseListData.videoDuration, courseListData.complete,
                    courseListData.study, courseListData.liveTopicId)
            }
        }
        // An empty data.data yields an empty list.
        return items
    }
}
