/*
 * Models a live session summary read from JSON by Gson; it is like Live, but adds the display
 * string live_status_str beside the numeric status and has no desc, play URL, play type or room.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave these non-null properties null when a key is absent from the JSON.
 */
data class LiveResponse(
    @SerializedName("anchor_name")
    val anchorName: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("live_status")
    val liveStatus: Int,
    @SerializedName("live_status_str")
    val liveStatusStr: String,
    @SerializedName("liveType")
    val liveType: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("roomid")
    val roomid: Int,
    @SerializedName("share_img")
    val shareImg: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("subscribe")
    val subscribe: Int,
    @SerializedName("type")
    val type: Int
)
