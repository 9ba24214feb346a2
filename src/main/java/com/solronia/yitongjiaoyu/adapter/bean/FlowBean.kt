/*
 * Pairs a project name and int id with a MutableList of SubjectBean, so entries can be added or
 * removed in place.
 */
package com.solronia.yitongjiaoyu.adapter.bean

data class FlowBean(
    val projectName: String,
    val projectid: Int,
    val subject: MutableList<SubjectBean>
)
