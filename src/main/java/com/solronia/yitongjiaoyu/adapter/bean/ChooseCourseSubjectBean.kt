/*
 * Pairs a subject's string id with its display name.
 */
package com.solronia.yitongjiaoyu.adapter.bean

data class ChooseCourseSubjectBean(
    val id: String,
    val subjectname: String
)
