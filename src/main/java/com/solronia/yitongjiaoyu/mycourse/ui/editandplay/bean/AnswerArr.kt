/*
 * Holds one teacher's reply, which carries its own list of AnswerArr2 follow-up replies.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean

data class AnswerArr(
    val answer_arr2: List<AnswerArr2>,
    val answerdate: String,
    val answerid: String,
    val content: String,
    val id: String,
    val teacherid: String,
    val teachername: String
)
