package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

//项目详情
data class ProjectDetail(
    //年份ID
    @SerializedName("id")
    val id: Int,
    //年份
    @SerializedName("title")
    val title: String,
    @SerializedName("year_time")
    private val yearTime: String
)
