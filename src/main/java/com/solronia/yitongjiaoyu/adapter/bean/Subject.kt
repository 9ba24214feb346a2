/*
 * Read-only pair of a subject name and an int id, compared by value.
 */
package com.solronia.yitongjiaoyu.adapter.bean

data class Subject(
    val subjectname: String,
    val id: Int
)
