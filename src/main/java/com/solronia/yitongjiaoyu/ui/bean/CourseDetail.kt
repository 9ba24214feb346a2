/*
 * One course's detail, parsed by Gson from a JSON array; ClassDetailActivity shows the first entry
 * and compares price with price_o as floats.
 */
package com.solronia.yitongjiaoyu.ui.bean

data class CourseDetail(
    val qq: String,
    val mobile: String,
    val wenzi: String,
    val title: String,
    val imgurl: String,
    val teachername: String,
    val classyear: String,
    val lid: String,
    val lessioncount: String,
    val timelength: String,
    val price_o: String,
    val price: String,
    val content: String,
    val content1: String,
    val content2: String
)
