/*
 * Pairs a string id with a subject name; both fields are read-only.
 */
package com.solronia.yitongjiaoyu.adapter.bean

data class TryBean(
   val id: String,

    val subjectname: String
)
