package com.solronia.yitongjiaoyu.ui.subject.bean

/*
* content：发言内容
* username：用户昵称
* */
data class QAContent(
    val answerid: String,
    val content: String,
    val creatdate: String,
    val id: String,
    val username: String
)
