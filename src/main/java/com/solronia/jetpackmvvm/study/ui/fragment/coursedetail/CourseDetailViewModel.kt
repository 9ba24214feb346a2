/*
 * Wraps two course-video network calls. Each method passes `request` a lambda that calls
 * `ApiClient.apiService`, along with the LiveData field that holds that call's `ResultState`.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.state.ResultState
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseListCommodity
import com.solronia.jetpackmvvm.study.data.model.newbean.Duration
import com.solronia.jetpackmvvm.study.data.model.newbean.VideoDetailResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.VideoDurationResponse

class CourseDetailViewModel:BaseViewModel() {
    val videoData = MutableLiveData<ResultState<VideoDetailResponse>>()
    val videoSaveResult = MutableLiveData<ResultState<VideoDurationResponse>>()

    fun getVideo(id: Int, commodity: Int) {
        request({
            // The int id is sent as a string inside `CourseListCommodity`, and `commodity` is
            // passed unchanged.
            ApiClient.apiService.getVideo(CourseListCommodity(id.toString(), commodity))
        }, videoData)
    }

    fun setVideo(info: Duration) {
        request({
            // Saving has its own LiveData, so a save result never replaces the video detail held
            // in `videoData`.
            ApiClient.apiService.saveVideo(info)
        }, videoSaveResult)
    }
}
