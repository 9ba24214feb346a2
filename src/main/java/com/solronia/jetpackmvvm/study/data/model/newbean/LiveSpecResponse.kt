/*
 * Models one live entry with the widest field set of these classes, holding every field of Live
 * and LiveResponse. To those it adds purchase, payment, topic and spec flags, a photo, a title and
 * a Unix end time; Gson binds each property to its SerializedName key.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * desc and playUrl are Any, so Gson yields its generic values for them; room comes from the
 * roomUrl key and miniProgram from miniProgram, both nullable; end_unix must fit an Int, or Gson
 * fails to parse it.
 */
data class LiveSpecResponse(
    @SerializedName("anchor_name")
    val anchorName: String,
    @SerializedName("desc")
    val desc: Any,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("end_unix")
    val endUnix: Int,
    @SerializedName("free")
    val free: Int,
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
    @SerializedName("photo_path")
    val photoPath: String,
    @SerializedName("play_type")
    val playType: Int,
    @SerializedName("play_url")
    val playUrl: Any,
    @SerializedName("roomid")
    val roomid: Int,
    @SerializedName("share_img")
    val shareImg: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("subscribe")
    val subscribe: Int,
    @SerializedName("subscribeInfo")
    val subscribeInfo: Boolean,
    @SerializedName("title")
    val title: String,
    @SerializedName("topic")
    val topic: Boolean,
    @SerializedName("type")
    val type: Int,
    @SerializedName("playBackType")
    val playBackType: Boolean,
    @SerializedName("roomUrl")
    val room: Room?,
    @SerializedName("isSpec")
    val isSpec: Boolean,
    @SerializedName("isBuy")
    val isBuy: Boolean,
    @SerializedName("hasPlayUrl")
    val hasPlayUrl: Boolean,
    @SerializedName("payType")
    val payType: Int,
    @SerializedName("miniProgram")
    val miniProgram: Room?
)
