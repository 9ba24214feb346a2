/*
 * Groups eight read-only string fields into one value; being a data class, it gets equals,
 * hashCode and copy().
 */
package com.solronia.yitongjiaoyu.adapter.bean

data class CoursePagerBean(
    val id: String,
    val title: String,
    val imgurl: String,
    // 教师姓名
    val teachername: String,
    val classyear: String,
    val classtypename: String,
    val lid: String,
    val ccvid2: String
)
