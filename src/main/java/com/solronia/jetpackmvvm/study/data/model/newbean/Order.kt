package com.solronia.jetpackmvvm.study.data.model.newbean

import c3.c_2

/**
 * price is a whole Int, while OrderData.scribingPrice is a String, so the two need converting
 * before they can be compared.
 */
data class Order(
    @c_2("data")
    val `data`: List<OrderData>,
    @c_2("oid")
    val oid: Int,
    @c_2("order_number")
    val orderNumber: String,
    @c_2("paytime")
    val paytime: String,
    @c_2("price")
    val price: Int,
    @c_2("status")
    val status: Boolean
)
