package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName annotation carries the wire key; several keys stay snake_case or lowercase while the
 * Kotlin property is camelCase, so renaming a property is safe but the annotation string is not.
 */
data class MyCourseResponse(
    @SerializedName("cumulativeDays")
    val cumulativeDays: Int,
    @SerializedName("finishtime")
    val finishtime: String,
    @SerializedName("groupid")
    val groupid: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("learning")
    val learning: Double,
    @SerializedName("oid")
     val oid: Int,
    @SerializedName("particular_year")
    val particularYear: String,
    @SerializedName("photopath")
    val photopath: String,
    @SerializedName("studyDuration")
    val studyDuration: String,
    @SerializedName("studytitle")
    val studytitle: Studytitle,
    @SerializedName("title")
    val title: String,
    @SerializedName("video_title")
    val videoTitle: String
)
