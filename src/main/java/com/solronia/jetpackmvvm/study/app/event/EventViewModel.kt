/*
 * Acts as a shared event hub for course downloads. It exposes many untyped EventLiveData channels,
 * wraps the Room course DAO for reads, updates and deletes, starts the app update check, and
 * downloads images through DownLoadManager. Only updateDownload and downloadImg launch coroutines
 * in viewModelScope; the other DAO wrappers run on whichever thread calls them. downloadImg
 * reports the outcome by calling the listener it is given, and also stores that listener in
 * mListener.
 */
package com.solronia.jetpackmvvm.study.app.event

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ColorUtils
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.callback.livedata.event.EventLiveData
import com.solronia.jetpackmvvm.ext.download.DownLoadManager
import com.solronia.jetpackmvvm.ext.download.DownloadListener
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseQuestionResponse
import com.solronia.jetpackmvvm.study.data.room.CourseRoomDatabase
import com.solronia.yitongjiaoyu.R
import download.DownloadRecord
import kotlinx.coroutines.launch
import update.UpdateHelper

class EventViewModel : BaseViewModel() {
    val courseList = EventLiveData<Any?>()
    val downloadProgress = EventLiveData<Any?>()
    val downloadError = EventLiveData<Any?>()
    val downloadDone = EventLiveData<Any?>()
    val updateResult = EventLiveData<Any?>()
    val imageResult = EventLiveData<Any?>()
    /**
     * Plain nullable field, not observable; it stays null until some caller assigns it, so readers
     * must handle null.
     */
    var courseQuestion: CourseQuestionResponse? = null
    val completedCourses = EventLiveData<Any?>()
    val pendingCourses = EventLiveData<Any?>()
    val courseStatus = EventLiveData<Any?>()
    val pauseEvent = EventLiveData<Any?>()
    val cancelEvent = EventLiveData<Any?>()
    val resumeEvent = EventLiveData<Any?>()
    val deleteEvent = EventLiveData<Any?>()
    val errorEvent = EventLiveData<Any?>()
    val stopEvent = EventLiveData<Any?>()
    val loadEvent = EventLiveData<Any?>()
    /**
     * Unlike the other channels this one is a var; assigning a new instance leaves observers of
     * the old instance without further events.
     */
    var pendingEvent = EventLiveData<Any?>()

    // 图片下载结果回调
    lateinit var mListener: (Boolean) -> Unit

    fun updateDownload(course: DownloadRecord) {
        // The launch is tied to viewModelScope, so a pending update is cancelled if the ViewModel
        // is cleared before it runs.
        viewModelScope.launch {
            CourseRoomDatabase.instance.courseDao().update(course)
        }
    }

    // 检查应用更新并弹出更新提示
    fun checkUpdate() {
        // Builds the update dialog with the app icon, the primary theme color and 80% of the
        // screen width, then starts the check against the configured URL.
        UpdateHelper.build(appContext)
            .iconRes(R.mipmap.xupdate)
            .themeColor(ColorUtils.getColor(R.color.colorPrimary))
            .widthRatio(0.8f)
            .updateUrl("https://admin.edu.example/school/getApkEdition?branchId=1")
            .update()
    }

    /**
     * Passes status straight to the DAO and returns its result unchanged; no coroutine is
     * launched, so the caller decides the thread.
     */
    fun getCoursesByStatus(status: Int) = CourseRoomDatabase.instance.courseDao().getByStatus(status)

    fun deleteCourse(course: DownloadRecord) {
        CourseRoomDatabase.instance.courseDao().delete(course)
    }

    fun deleteCourseById(id: Int) {
        CourseRoomDatabase.instance.courseDao().deleteById(id)
    }

    fun getAllCourses(): MutableList<DownloadRecord> = CourseRoomDatabase.instance.courseDao().getAll()

    fun clearCourses() {
        CourseRoomDatabase.instance.courseDao().clear()
    }

    /**
     * Each call replaces mListener, but a callback reaches the listener passed to its own call. The
     * listener gets true on success and false on error. Progress and prepare events are ignored.
     */
    fun downloadImg(tag: String, url: String, path: String, name: String, listener: (isSuccess: Boolean) -> Unit) {
        // mListener is lateinit, so reading it before the first downloadImg call throws
        // UninitializedPropertyAccessException.
        mListener = listener
        viewModelScope.launch {
            DownLoadManager.download(
                tag, url, path, name, true,
                object : DownloadListener {
                    override fun onSuccess(
                        key: String,
                        path: String,
                        size: Long
                    ) {
                        // This calls the listener parameter, not mListener, so it runs the
                        // callback passed to this call when the download completes.
                        listener(true)
                    }

                    override fun onPrepare(
                        key: String
                    ) {
                    }

                    override fun onProgress(
                        key: String,
                        progress: Int,
                        downloadLength: Long,
                        allLength: Long,
                        done: Boolean
                    ) {
                    }

                    override fun onError(
                        key: String,
                        throwable: Throwable
                    ) {
                        listener(false)
                    }
                })
        }
    }
}
