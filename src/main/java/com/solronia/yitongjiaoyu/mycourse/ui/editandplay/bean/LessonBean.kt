/*
 * Holds one lesson's fields as strings, with is_add_logo the only Int, compared by value as a data
 * class.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean

data class LessonBean(
    val countt: String,
    val lessionid: String,
    val subjectid: String,
    val timelength: String,
    val title: String,
    val handouturl2: String,
    val vid: String,
    val vidold: String,
    val status: String,
    val is_add_logo: Int
)
