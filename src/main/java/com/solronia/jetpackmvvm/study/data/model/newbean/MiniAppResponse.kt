package com.solronia.jetpackmvvm.study.data.model.newbean

/** A link to open: a web address, or a WeChat mini program page in data. */
data class MiniAppResponse(
    val url: String,
    val data: Room
)
