/*
 * Pairs a cate_name string with its list of DataX entries, as Gson parses them.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("cate_name")
    val cateName: String,
    @SerializedName("data")
    val `data`: List<DataX>
)
