/*
 * Immutable data class of seven string fields, compared and copied by value.
 */
package com.solronia.yitongjiaoyu.ui.setting.bean

data class ReplyBean(
    val id: String,
    val username: String,
    val content: String,
    val createtime: String,
    val answer: String,
    val admin_id: String,
    val huitime: String
)
