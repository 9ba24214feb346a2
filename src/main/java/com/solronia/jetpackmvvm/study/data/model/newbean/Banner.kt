/*
 * Holds one banner entry parsed by Gson, each JSON key bound through @SerializedName; link is the
 * only field allowed to be null.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("classification")
    val classification: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("link")
    val link: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("videoType")
    val videoType: Int
)
