package com.solronia.jetpackmvvm.study.data.model.newbean

//直播回放地址
data class UrlResponse(
    val url: String
)
