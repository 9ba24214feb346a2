/*
 * Records the last studied lesson from JSON; lessionid arrives as a string, whereas classid and
 * topclassid must parse as integers.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class LastStudy(
    @SerializedName("classid")
    val classid: Int,
    @SerializedName("lessionid")
    val lessionid: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("topclassid")
    val topclassid: Int,
    @SerializedName("video_title")
    val video_title: String
)
