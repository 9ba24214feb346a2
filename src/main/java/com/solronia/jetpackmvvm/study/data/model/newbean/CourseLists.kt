package com.solronia.jetpackmvvm.study.data.model.newbean

/**
 * 科目入参
 */
data class CourseLists(
    val id :String,//商品id
    val commodityId : Int,
)
