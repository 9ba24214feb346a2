/*
 * Loads course detail and video data, builds a two-level tree for an expandable list, and queues
 * offline video downloads. loadDetail and loadVideo publish through the shared request helper into
 * LiveData exposed by getters over private backing fields. downloadVideo formats the duration and
 * first saves the cover image through eventViewModel. Only from that callback does it call
 * startDownload, which creates an Aria task and records it with eventViewModel.updateDownload.
 * buildDetailItems reads each video's stored progress from eventViewModel.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import androidx.lifecycle.MutableLiveData
import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.ToastUtils
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.solronia.jetpackmvvm.state.ResultState
import com.solronia.jetpackmvvm.study.app.eventViewModel
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseDetailResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseListCommodity
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseLists
import com.solronia.jetpackmvvm.study.data.model.newbean.VideoDetailResponse
import com.solronia.jetpackmvvm.study.ui.adapter.FirstNode
import com.solronia.jetpackmvvm.study.ui.adapter.SecondNode
import download.DownloadRecord
import java.io.File

open class CourseDetailListViewModel : BaseViewModel() {

    private val _detail = MutableLiveData<ResultState<CourseDetailResponse>>()

    val detail: MutableLiveData<ResultState<CourseDetailResponse>>
        get() = _detail
    private val _video = MutableLiveData<ResultState<VideoDetailResponse>>()
    val video: MutableLiveData<ResultState<VideoDetailResponse>>
        get() = _video

    fun startDownload(
        url: String,
        file: File,
        courseId: Int,
        title: String,
        imgUrls: List<String>,
        timeFormat: String,
        coverSaved: Boolean
    ) {
        // coverSaved is the image download result; the video task is only created when the cover
        // image succeeded.
        if(coverSaved) {

            // Aria returns the id of the created task, which is kept in the record alongside the
            // saved path.
            val taskId = Aria.download(this)
                .load(url)     //读取下载地址
                .setFilePath(file.absolutePath + "/${courseId}" + ".mp4") //设置文件保存的完整路径
                .create()
            val courseInfo = DownloadRecord(
                courseId,
                title,
                url,
                file.absolutePath + "/${courseId}" + ".mp4",
                0,
                imgUrls[imgUrls.size-1],
                taskId,
                timeFormat
            )


            eventViewModel.updateDownload(courseInfo)
        }else{
            ToastUtils.showShort("资源下载失败！")
        }

    }

    fun downloadVideo(courseId: Int, url:String,title:String,coverURL:String, time:String) {
        // mkdir creates only the final level, which is enough because the app files directory
        // already exists.
        val file: File = File(appContext.filesDir,"video_aria")
        if (!file.exists()) {
            file.mkdir()
        }
        // This image directory is not created here; only its path is handed to
        // eventViewModel.downloadImg.
        val file1: File = File(appContext.filesDir,"img")
        //将time字符串转化成int（传进来是秒），如果是<60，则按0：X，如果是>=60，则按X：O
        // 或者X：O
        var seconds:Int = 0
        try {
            // 处理可能的异常，如数字海格式
            seconds = time.toFloat().toInt()
        } catch (e:Exception) {
            // 解析失败时按0处理

        }
        // Worked examples: 5 gives "0:05", 42 gives "0:42", 75 gives "1:15", and 3605 gives
        // "60:05", since minutes are never split into hours.
        val timeFormat = if (seconds < 60) {
            if (seconds < 10) {
                "0:0$seconds" // 秒数小于10时，前面加一个0
            } else {
                "0:$seconds"
            }
        } else {
            val sec = seconds % 60
            val min = seconds / 60
            if (sec < 10) {
                "${min}:0${sec}" // 秒数小于10时，前面加一个0
            } else {
                "${min}:${sec}"
            }
        }

        val imgUrls = coverURL.split("/")

        // A cover URL without a slash splits into one segment, and then neither the image nor the
        // video is downloaded.
        if (imgUrls.size > 1) {
            // The image key offsets the course id by one million; for example, course 7 gives
            // "1000007".
            var key = (1000000+courseId).toString()
                eventViewModel.downloadImg(key, coverURL,file1.absolutePath,imgUrls[imgUrls.size-1]){
                    // Runs once the image save finishes; its Boolean result decides whether the
                    // video task is created.
                    startDownload(url, file,courseId,title,imgUrls,timeFormat,it)


            }

        }

    }

        fun loadDetail(id: Int, commodity: Int) {
            // Sends the id as a string together with the commodity number; loadVideo builds its
            // request the same way.
            val request = CourseLists(id.toString(), commodity)
            request( { ApiClient.apiService.getCourseDetail(request) },_detail)

        }


        fun loadVideo(id: Int, commodity: Int) {
            val request = CourseListCommodity(id.toString(), commodity)
            request( { ApiClient.apiService.getVideo(request) },_video)
        }

    fun buildDetailItems(data: CourseDetailResponse, clickItem: Int): List<FirstNode> {
        val detailItems = mutableListOf<FirstNode>()
        // When clickItem is 0, the very first video of the whole list is marked selected, so a
        // default selection exists before any click.
        var isFirst = clickItem == 0

        data.data.forEach { course ->
            val subItems = course.data.map { value ->
                val selected = if (value.id == clickItem) {
                    true
                } else isFirst
                isFirst = false
                val courseList =
                    eventViewModel.getCoursesByStatus(value.id)
                // Uses the first stored record for this video id, or 0 when there is none.
                val progress = if(courseList.isEmpty()) 0 else courseList[0].progress
                SecondNode(
                    value.id,
                    value.photopath,
                    value.studyDuration,
                    value.testPaperId,
                    value.time,
                    value.videoDuration,
                    value.videoDuration2,
                    value.videoTitle,
                    null,
                    selected,
                    progress,
                )
            }

            // Each chapter becomes one FirstNode in the order of data.data, holding its name,
            // order value, test-paper status and mapped videos.
            detailItems.add(
                FirstNode(
                    course.cateName,
                    course.orderby,
                    course.testPaperStatus,
                    subItems
                )
            )
        }

        return detailItems
    }

}
