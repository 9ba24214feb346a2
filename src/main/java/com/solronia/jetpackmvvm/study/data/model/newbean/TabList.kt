/*
 * Gson fills each tab from a JSON object's id and title keys.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class TabList(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String
)
