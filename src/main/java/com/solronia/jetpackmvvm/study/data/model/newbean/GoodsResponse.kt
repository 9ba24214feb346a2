/*
 * Gson model of one commodity listing, with its title, image path, content and prices.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * discount, id and marketValue are private, so callers can read only commodityContent, detailId,
 * photopath, scribingPrice and title.
 */
data class GoodsResponse(
    @SerializedName("commodity_content")
    val commodityContent: String,
    @SerializedName("detail_id")
    val detailId: Int,
    @SerializedName("discount")
    private val discount: String,
    @SerializedName("id")
    private val id: Int,
    @SerializedName("market_value")
    private val marketValue: String,
    @SerializedName("photopath")
    val photopath: String,
    @SerializedName("scribing_price")
    val scribingPrice: String,
    @SerializedName("title")
    val title: String
)
