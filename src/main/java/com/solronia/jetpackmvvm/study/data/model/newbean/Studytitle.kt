package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

//课程目录
data class Studytitle(
    @SerializedName("classid")
    private val classid:Int,
    @SerializedName("lessionid")
    private val lessionid:String,
    @SerializedName("topclassid")
    private val topclassid:Int,
    @SerializedName("video_title")
    private val videoTitle:String
)
