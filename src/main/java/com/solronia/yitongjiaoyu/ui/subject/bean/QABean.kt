package com.solronia.yitongjiaoyu.ui.subject.bean

/*
 * question: 问题
 * standanswer: 标准答案
 * */

data class QABean(
    val answer_arr: List<QAContent>,
    val choose1: String,
    val choose2: String,
    val choose3: String,
    val choose4: String,
    val choose5: String,
    val choose_new: List<String>,
    val com: List<Any>,
    val comment: String,
    val comment_new: String,
    val id: String,
    val img1: List<Any>,
    val img2: List<Any>,
    val img3: List<Any>,
    val img4: List<Any>,
    val img5: List<Any>,
    val iscollect: Int,
    val question: String,
    val qus: List<Any>,
    val sta: List<Any>,
    val standanswer: String,
    val tquestion: String,
    val userid: String,
    val username: String
)
