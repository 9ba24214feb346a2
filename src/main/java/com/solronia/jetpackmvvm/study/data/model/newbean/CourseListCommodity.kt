package com.solronia.jetpackmvvm.study.data.model.newbean

/**
 * 入参
 */
data class CourseListCommodity(
    val id: String,//commodityId 对应commodityId
    val commodityId : Int
)
