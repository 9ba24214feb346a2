package com.solronia.jetpackmvvm.study.data.model.newbean

import c3.c_2

/**
 * scribing_price arrives as a String, unlike Order.price; service is a list of strings.
 */
data class OrderData(
    @c_2("cate_name")
    val cateName: String,
    @c_2("commodity_id")
    val commodityId: Int,
    @c_2("finishtime")
    val finishtime: String,
    @c_2("groupid")
    val groupid: Int,
    @c_2("id")
    val id: Int,
    @c_2("particular_year")
    val particularYear: String,
    @c_2("photopath")
    val photopath: String,
    @c_2("scribing_price")
    val scribingPrice: String,
    @c_2("service")
    val service: List<String>,
    @c_2("title")
    val title: String
)
