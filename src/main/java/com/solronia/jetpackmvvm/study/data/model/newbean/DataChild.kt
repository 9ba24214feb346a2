/*
 * Holds one item parsed by Gson, mapping test_paper_id, video_duration and video_title keys to
 * camelCase properties.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * videoDuration is a String while videoDuration2 is an Int, so the two duration fields need
 * different handling.
 */
data class DataChild(
    @SerializedName("id")
    val id: Int,
    @SerializedName("photopath")
    val photopath: String,
    @SerializedName("studyDuration")
    val studyDuration: String,
    @SerializedName("test_paper_id")
    val testPaperId: Int,
    @SerializedName("time")
    val time: String,
    @SerializedName("video_duration")
    val videoDuration: String,
    @SerializedName("video_duration2")
    val videoDuration2: Int,
    @SerializedName("video_title")
    val videoTitle: String
)
