package com.solronia.yitongjiaoyu.ui.subject.bean

/** A paper to practise (subject_list.php): questions done (zpsum) of all (ztishu). */
data class ExamNameBean(
    val id: String,
    val examname: String,
    val zpsum: Int,
    val ztishu: Int,
    val subjectid: String
)
