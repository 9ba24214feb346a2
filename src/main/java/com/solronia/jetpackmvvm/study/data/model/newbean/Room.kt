package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

//视频观看房间
data class Room(
    //观看地址
    @SerializedName("path")
    val path: String,
    //观看参数
    @SerializedName("query")
    val query: String
)
