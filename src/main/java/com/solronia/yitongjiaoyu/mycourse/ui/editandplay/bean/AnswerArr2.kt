/*
 * Holds one reply nested inside AnswerArr, tied to xyid and xyname; answer_arr3 entries stay
 * untyped.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean

data class AnswerArr2(
    val answer_arr3: List<Any>,
    val answerdate: String,
    val answerid: String,
    val content: String,
    val id: String,
    val xyid: String,
    val xyname: String
)
