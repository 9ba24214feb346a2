/*
 * One note's text, date, id and user name, compared by value.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean

data class NoteBeanItem(
    val content: String,
    val createdate: String,
    val id: String,
    val username: String
)
