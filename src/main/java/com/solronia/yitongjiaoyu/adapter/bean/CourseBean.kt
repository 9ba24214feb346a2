/*
 * Holds one course with every field, including price, price_o and addtime, stored as a String;
 * equality and copy come from the data class.
 */
package com.solronia.yitongjiaoyu.adapter.bean

data class CourseBean(
    val id: String,
    val addtime: String,
    val bid: String,
    val content: String,
    val content1: String,
    val content2: String,
    val grouptypeid: String,
    val img: String,
    val lid: String,
    val price: String,
    val price_o: String,
    val subjectid: String,
    val title: String
)
