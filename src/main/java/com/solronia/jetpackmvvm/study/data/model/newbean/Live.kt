/*
 * Models one live session as Gson reads it from JSON, with each property bound to the key named in
 * its SerializedName annotation.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * desc and playUrl are typed Any, so Gson fills them with its generic values such as String,
 * Double or a map; the roomUrl key fills the nullable room property.
 */
data class Live(
    @SerializedName("anchor_name") val anchorName: String,
    @SerializedName("desc") val desc: Any,
    @SerializedName("end_time") val endTime: String,
    @SerializedName("id") val id: Int,
    @SerializedName("live_status") val liveStatus: Int,
    @SerializedName("liveType") val liveType: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("play_type") val playType: Int,
    @SerializedName("play_url") val playUrl: Any,
    @SerializedName("roomid") val roomid: Int,
    @SerializedName("share_img") val shareImg: String,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("subscribe") val subscribe: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("playBackType") val playBackType: Boolean,
    @SerializedName("roomUrl") val room: Room?
)
