/*
 * Immutable holder pairing a LessonBean list with string ids, a subject name and an integer flag.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.classchoose

import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean.LessonBean

/**
 * As a data class, equality and copy cover all six properties, including the lesson list.
 */
data class CourseYearBeanItem(
    val `class`: List<LessonBean>,
    val id: String,
    val lessionid: String,
    val subjectname: String,
    val isclass: Int,
    val classid: String
)
