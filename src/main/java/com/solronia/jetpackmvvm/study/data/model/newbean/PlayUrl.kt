/*
 * Pairs a title with a url, read from JSON keys of the same names.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class PlayUrl(
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String
)
