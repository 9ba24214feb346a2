package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

//视频信息
data class VideoDetailResponse(
    @SerializedName("cate_id")
    val cateId: Int,
    @SerializedName("content")
    private val content: String,
    @SerializedName("course_id")
    val courseId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("subject_id")
    private val subjectId: Int,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("test_paper_id")
    private val testPaperId: String,
    //视频状态类型
    @SerializedName("testPaperStatus")
    private val testPaperStatus: Boolean,
    @SerializedName("url")
    val url: String,
    @SerializedName("v_id")
    private val vId: Int,
    @SerializedName("video_duration")
    val videoDuration: Int,
    @SerializedName("video_duration_time")
    val videoDurationTime: String,
    @SerializedName("videoHandout")
    private val videoHandout: String,
    @SerializedName("video_title")
    val videoTitle: String,
    @SerializedName("CoverURL")
    val coverUrl: String
)
