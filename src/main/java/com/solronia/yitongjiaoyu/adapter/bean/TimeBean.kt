/*
 * Two read-only strings; the time in data stays plain text and is not parsed here.
 */
package com.solronia.yitongjiaoyu.adapter.bean

data class TimeBean(
    // 标题
    val title: String,
    //时间
    val data: String
)
