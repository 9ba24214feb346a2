package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

//项目信息
data class ProjectResponse(
    @SerializedName("cate_name")
    val cateName: String,
    //年份
    @SerializedName("data")
    val `data`: List<ProjectDetail>,
    //年份ID
    @SerializedName("id")
    val id: Int
)
