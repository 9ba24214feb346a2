package com.solronia.yitongjiaoyu.ui.subject.bean

/** A subject of a question bank (subject_tiku.php): one tab of the question centre. */
data class SubjectBean(
    val id: String,
    val subjectname: String
)
