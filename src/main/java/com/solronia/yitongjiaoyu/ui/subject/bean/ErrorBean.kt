package com.solronia.yitongjiaoyu.ui.subject.bean

/** A paper with wrong answers (wrong_list.php): how many and when. */
data class ErrorBean(
    val id: String,
    val name: String,
    val countnum: String,
    val operdate: String,
    val subjectid: String
)
