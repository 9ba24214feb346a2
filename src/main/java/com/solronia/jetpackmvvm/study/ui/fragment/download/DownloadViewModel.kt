/*
 * Converts the download engine's DownloadEntity list into DownloadBean rows for the download list,
 * joining each file with a stored course record fetched through eventViewModel and publishing the
 * whole list once through downloadBeans.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.download

import androidx.lifecycle.MutableLiveData

import com.arialyy.aria.core.download.DownloadEntity
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.study.app.eventViewModel
import com.solronia.jetpackmvvm.study.data.model.newbean.DownloadBean

class DownloadViewModel : BaseViewModel() {

    var downloadBeans = MutableLiveData<MutableList<DownloadBean>>()

    fun loadDownloads(result: List<DownloadEntity>?) {
        // Null and empty input both publish a fresh empty list, so observers still receive a value
        // instead of keeping a stale one.
        val result1 = result ?: return downloadBeans.setValue(ArrayList())
        if (result1.isEmpty())
            return downloadBeans.setValue(ArrayList())
        val downloadBeans = mutableListOf<DownloadBean>()
        result1.forEach {
            // The file name (without ".mp4") is the id of the stored download record
            val index = it.fileName.split(".mp4").toTypedArray()[0]
            val downloadRecords = eventViewModel.getCoursesByStatus(index.toInt())
            // Entities with no matching record are skipped, and only the first record is used.
            if (downloadRecords.isNotEmpty()) {
                val downloadRecord = downloadRecords[0]
                downloadBeans.add(
                    DownloadBean(
                        id = downloadRecord.courseId,
                        process = it.percent,
                        status = it.state,
                        title = downloadRecord.title,
                        url = downloadRecord.url,
                        pic = downloadRecord.imgPath,
                        size = it.convertFileSize?:"",
                        taskId = downloadRecord.taskId,
                        time = downloadRecord.duration
                    )
                )
            }
        }
        this.downloadBeans.value = downloadBeans
    }
}
