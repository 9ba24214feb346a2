/*
 * isSelected is a var in the constructor, so toggling it changes equals and hashCode.
 */
package com.solronia.yitongjiaoyu.adapter.bean

data class SubjectBean(
    val subjectName: String,
    val subjectid: Int,
    var isSelected: Boolean
)
