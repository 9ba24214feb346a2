package com.solronia.yitongjiaoyu.ui.subject.bean

/** A paper the user handed in (record_list.php): its score and when. */
data class TestRecordBean(
    val id: String,
    val name: String,
    val score: String,
    val operdate: String,
    val subjectid: String
)
