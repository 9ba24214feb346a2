/*
 * Holds one topic record that Gson reads from JSON, with each property bound to its SerializedName
 * key; times stay strings, and shopList elements arrive as Gson's untyped generic values.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class InfoTopic(
    @SerializedName("desc")
    val desc: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("free")
    val free: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("photo_path")
    val photoPath: String,
    @SerializedName("shopList")
    val shopList: List<Any>,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("subscribe")
    val subscribe: Int,
    @SerializedName("title")
    val title: String
)
