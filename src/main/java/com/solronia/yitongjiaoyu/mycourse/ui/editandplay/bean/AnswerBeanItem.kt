/*
 * Holds one question entry with its score fields and the top of the nested reply tree. Only picurl
 * may be null, so callers must check it.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean

data class AnswerBeanItem(
    val answer_arr: List<AnswerArr>,
    val creatdate: String,
    val id: String,
    val pjscore: String,
    val point: String,
    val picurl: List<String>?,
    val question: String,
    val questiontitle: String,
    val status: String,
    val subjectid: String,
    val subjectname: String,
    val username: String,
    val xyuserid: String
)
