/*
 * Holds one item of an order. Its snake_case JSON keys map onto camelCase properties through
 * SerializedName.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * service is a list of strings. scribingPrice arrives as a String, unlike Order's Int price, so it
 * must be parsed before any arithmetic.
 */
data class OrderData(
    @SerializedName("cate_name")
    val cateName: String,
    @SerializedName("commodity_id")
    val commodityId: Int,
    @SerializedName("finishtime")
    val finishtime: String,
    @SerializedName("groupid")
    val groupid: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("particular_year")
    val particularYear: String,
    @SerializedName("photopath")
    val photopath: String,
    @SerializedName("scribing_price")
    val scribingPrice: String,
    @SerializedName("service")
    val service: List<String>,
    @SerializedName("title")
    val title: String
)
