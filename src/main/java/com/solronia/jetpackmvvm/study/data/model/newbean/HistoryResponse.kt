/*
 * Gson model of one history record, linking a commodity, course and courseware to a title, image
 * and learning value.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * Only commodityId, courseId, coursewareId, kaikeTime, learning, photopath, title and videoTitle
 * are public; the rest are private, so outside code sees them only through the generated toString,
 * equals and hashCode. coursewareId is a String here, while DataX holds it as an Int.
 */
data class HistoryResponse(
    @SerializedName("commodityId")
    val commodityId: Int,
    @SerializedName("courseId")
    val courseId: Int,
    @SerializedName("coursewareId")
    val coursewareId: String,
    @SerializedName("create_time")
    private val createTime: String,
    @SerializedName("id")
    private val id: Int,
    @SerializedName("kaike_time")
    val kaikeTime: String,
    @SerializedName("learning")
    val learning: Double,
    @SerializedName("photopath")
    val photopath: String,
    @SerializedName("playlength")
    private val playlength: Int,
    @SerializedName("teacherData")
    private val teacherData: String,
    @SerializedName("teacher_ids")
    private val teacherIds: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("topclassid")
    private val topclassid: Int,
    @SerializedName("update_time")
    private val updateTime: String,
    @SerializedName("video_duration")
    private val videoDuration: String,
    @SerializedName("video_title")
    val videoTitle: String
)
