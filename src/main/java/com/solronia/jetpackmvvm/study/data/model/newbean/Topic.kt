package com.solronia.jetpackmvvm.study.data.model.newbean

//直播课目录所需参数
data class Topic(
    private val topic_id:String,
    private val page:String
)
