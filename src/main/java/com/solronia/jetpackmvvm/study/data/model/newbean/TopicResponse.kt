package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

//直播课目录
data class TopicResponse(
    //信息
    @SerializedName("info")
    val info: InfoTopic,
    //最后一页页码
    @SerializedName("last_page")
    val lastPage: Int,
    //直播列表
    @SerializedName("liveList")
    val liveList: List<Live>,
    @SerializedName("page")
    private val page: String
)
