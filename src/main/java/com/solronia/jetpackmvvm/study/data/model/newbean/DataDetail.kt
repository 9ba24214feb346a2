/*
 * Gson model of one category, read from the JSON keys cate_name, data, orderby and
 * testPaperStatus.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class DataDetail(
    @SerializedName("cate_name")
    val cateName: String,
    @SerializedName("data")
    val `data`: List<DataChild>,
    @SerializedName("orderby")
    val orderby: Int,
    @SerializedName("testPaperStatus")
    val testPaperStatus: Boolean
)
