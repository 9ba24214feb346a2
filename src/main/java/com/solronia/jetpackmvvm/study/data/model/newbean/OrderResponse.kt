/*
 * Top-level order payload: an Info block plus the list of Order entries.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class OrderResponse(
    @SerializedName("info")
    val info: Info,
    @SerializedName("list")
    val list: List<Order>
)
