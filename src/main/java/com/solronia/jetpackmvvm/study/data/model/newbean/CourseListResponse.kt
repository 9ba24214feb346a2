package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * 复习科目列表
 */
data class CourseListResponse(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("lastStudy")
    val lastStudy: LastStudy?
)
