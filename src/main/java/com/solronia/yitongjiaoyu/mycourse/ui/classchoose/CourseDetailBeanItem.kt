/*
 * Holds one course detail entry: timelength is a Double and isdownload a Boolean, while every
 * other field is a non-null String.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.classchoose

data class CourseDetailBeanItem(
    val classyear: String,
    val id: String,
    val imgurl: String,
    val num: String,
    val shorttile: String,
    val subjectid: String,
    val timelength: Double,
    val title: String,
    val body: String,
    val isdownload: Boolean,
    val g_classid: String
)
