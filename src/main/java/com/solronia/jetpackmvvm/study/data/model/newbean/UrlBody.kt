package com.solronia.jetpackmvvm.study.data.model.newbean

//视频详情参数
data class UrlBody(
    private var type: String = "",
    private var id: String = ""
)
