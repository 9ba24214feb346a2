/*
 * Builds the download screen's list by merging stored course records with live download entities
 * and publishes it through downloadList. Records from eventViewModel come first; an entity whose
 * file name maps to a record replaces that record's entry. Every call to updateDownloadList sets
 * downloadList, at minimum to an empty list. fetchStatus hands a status request and the status
 * event LiveData to request.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.download

import androidx.lifecycle.MutableLiveData
import com.solronia.jetpackmvvm.callback.livedata.event.EventLiveData
import com.arialyy.aria.core.download.DownloadEntity
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.ext.request
import com.arialyy.aria.util.CommonUtil
import com.solronia.jetpackmvvm.state.ResultState
import com.solronia.jetpackmvvm.study.app.eventViewModel
import com.solronia.jetpackmvvm.study.app.network.ApiClient
import com.solronia.jetpackmvvm.study.data.model.newbean.CoursewareId
import com.solronia.jetpackmvvm.study.data.model.newbean.CoursewareStatus
import com.solronia.jetpackmvvm.study.data.model.newbean.DownloadBean
import java.io.File

class DownViewModel : BaseViewModel() {
    val downloadList=MutableLiveData<List<DownloadBean>>()
    val status=EventLiveData<ResultState<CoursewareStatus>>()
    fun updateDownloadList(downloadInfo:List<DownloadEntity>?){
        var listbean=ArrayList<DownloadBean>()
        val allRecords = eventViewModel.getAllCourses()

        if (allRecords.isNotEmpty()){
            // Every stored record is added first; a record that also has a live download entity
            // is replaced by the entity's entry below.
            allRecords.forEachIndexed { index, coursePlayBean ->
                val s = DownloadBean(id = coursePlayBean.courseId, process = coursePlayBean.progress, status = coursePlayBean.status, pic = coursePlayBean.imgPath,
                    size = CommonUtil.formatFileSize(File(coursePlayBean.filePath).length().toDouble()),
                    taskId = coursePlayBean.taskId, url = "", title = coursePlayBean.title, time = "" )
                listbean.add(s)
            }
        }
        // A null or empty entity list publishes only the stored records.
        if (downloadInfo!=null){
            if (downloadInfo.isNotEmpty()){
                downloadInfo!!.forEachIndexed{
                        index, downloadEntity ->
                    // Downloaded files are named "<record id>.mp4"
                    val fileName = downloadEntity.fileName
                    // For "12.mp4", split gives ["12", ""], so the id is 12; toInt throws if the
                    // part before ".mp4" is not a number.
                    val fields = fileName.split(".mp4")
                    val id = fields!!.get(0)
                    val idd = id?.toInt()
                    val lists = eventViewModel.getCoursesByStatus(idd!!)
                    // An entity with no matching record is skipped, and only the first match is
                    // used.
                    if (lists.isNotEmpty()){
                        val record = lists[0]
                        // The merged entry is appended at the end, so live downloads come after
                        // the stored-only ones.
                        listbean.removeAll { it.id == record.courseId }
                        // Progress, state and size come from the live entity; image, url, title
                        // and duration come from the stored record.
                        val s = DownloadBean(id = record.courseId, process = downloadEntity.percent, status = downloadEntity.state, pic = record.imgPath,
                            url = record.url, taskId = record.taskId, size = downloadEntity.convertFileSize ?: "", title = record.title, time = record.duration )
                        listbean.add(s)
                    }
                }
                downloadList.value=listbean
            }else{
                // Either branch publishes a list, so observers always receive a value.
                if (listbean.size!=0){
                    downloadList.value=listbean
                }else{
                    downloadList.value= ArrayList()
                }
            }
        }else{
            if (listbean.size!=0){
                downloadList.value=listbean
            }else{
                downloadList.value= ArrayList()
            }
        }
    }

    fun fetchStatus(body: CoursewareId){
        // status is passed as the LiveData that takes this call's ResultState.
        request(
            { ApiClient.apiService.getStatus(body) }, status
        )
    }

}
