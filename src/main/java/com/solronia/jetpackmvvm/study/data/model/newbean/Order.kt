/*
 * Describes one order: its number, pay time, price, status flag and the OrderData items it
 * contains.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * Here status is a Boolean and price is an Int.
 */
data class Order(
    @SerializedName("data")
    val `data`: List<OrderData>,
    @SerializedName("oid")
    val oid: Int,
    @SerializedName("order_number")
    val orderNumber: String,
    @SerializedName("paytime")
    val paytime: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("status")
    val status: Boolean
)
