/*
 * Holds one named group with its mutable list of course subjects.
 */
package com.solronia.yitongjiaoyu.adapter.bean

data class ChooseCourseBean(
    val groupname: String,
    val subject: MutableList<ChooseCourseSubjectBean>
)
