/*
 * Gson model of one lesson entry, mapping snake_case JSON keys to camelCase properties.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * videoDuration and study are read as strings, while the ids, complete and courseware are read as
 * integers, so the JSON values must have those types.
 */
data class DataX(
    @SerializedName("courseware")
    val courseware: Int,
    @SerializedName("coursewareId")
    val coursewareId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("subject_id")
    val subjectId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("video_duration")
    val videoDuration: String,
    @SerializedName("complete")
    val complete: Int,
    @SerializedName("study")
    val study: String,
    @SerializedName("live_topic_id")
    val liveTopicId: Int
)
