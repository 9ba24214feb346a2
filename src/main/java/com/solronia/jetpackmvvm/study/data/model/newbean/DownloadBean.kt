package com.solronia.jetpackmvvm.study.data.model.newbean

/**
 * Holds one download row; process, status and size are var so the same instance can be updated as
 * the task runs.
 */
data class DownloadBean(
    val title: String, //名字
    var process: Int,//进度
    var status: Int,//状态
    val id: Int,//课程id
    private val url: String,//下载地址
    val pic: String,//图片地址
    var size: String,//大小
    val taskId: Long,//任务ID
    val time: String//时长
)
