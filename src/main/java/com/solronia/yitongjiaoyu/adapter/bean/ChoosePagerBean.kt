/*
 * Holds a listing's title, image URL, teacher, lesson count, length, price and two content texts,
 * all stored as strings.
 */
package com.solronia.yitongjiaoyu.adapter.bean

data class ChoosePagerBean(
    val title: String,
    val imgurl: String,
    val teachername: String,
    val classyear: String,
    val lid: String,
    val lessioncount: String,
    val timelength: String,
    val price: String,
    val content1: String,
    val content2: String
)
