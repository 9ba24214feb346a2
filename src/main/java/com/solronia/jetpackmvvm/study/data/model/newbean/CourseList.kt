package com.solronia.jetpackmvvm.study.data.model.newbean

//直播回放地址所需参数：直播id
data class CourseList(
    private val id: String
)
