package com.solronia.yitongjiaoyu.ui.subject.bean

/** A paper with collected questions (collect_list.php): how many. */
data class CollectBean(
    val id: String,
    val name: String,
    val collectcount: String,
    val subjectid: String
)
