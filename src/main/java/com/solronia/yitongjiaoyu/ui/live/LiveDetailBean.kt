/*
 * Holds one question-and-answer record that QuestionFragment parses from comments JSON with Gson.
 */
package com.solronia.yitongjiaoyu.ui.live

data class LiveDetailBean(
    val admin_id: String,
    val answer: String,
    val content: String,
    val createtime: String,
    val huitime: String,
    val id: Int,
    val username: String,
    val video: String
)
