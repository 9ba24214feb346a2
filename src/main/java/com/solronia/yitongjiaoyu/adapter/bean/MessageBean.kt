/*
 * Holds an int count with content and time strings; all three fields are read-only.
 */
package com.solronia.yitongjiaoyu.adapter.bean

data class MessageBean(
    val count: Int,
    val content: String,
    val time: String,
)
