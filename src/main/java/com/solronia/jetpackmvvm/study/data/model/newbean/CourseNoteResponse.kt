/*
 * Holds one course note as Gson decodes it, mapping snake_case keys like is_type, stage_title and
 * video_duration2 onto properties. isType, title and type are var, so they can be changed after
 * parsing, while the other fields stay read-only.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * itemType is declared in the class body rather than the constructor, so equals, hashCode, copy
 * and toString ignore it.
 */
data class CourseNoteResponse(
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_type")
    var isType: Int,
    @SerializedName("stage_title")
    val stageTitle: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("username")
    val username: String,
    @SerializedName("video_duration")
    val videoDuration: String,
    @SerializedName("video_duration2")
    val videoDuration2: String,
    @SerializedName("video_title")
    val videoTitle: String,
    @SerializedName("commodityId")
    val commodityId: Int,
    @SerializedName("courseId")
    val courseId: Int,
    @SerializedName("coursewareId")
    val coursewareId: Int
) {
    /** The list row kind that the note lists set (one layout: 1). */
    var itemType: Int = 0
}
