/*
 * Flat row combining order and item fields; every property has a default, so callers may pass only
 * some.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

data class PayAdapterBean(
    val type: Int = 0,
    val orderNumber: String="",
    val photopath: String="",
    val title: String="",
    val cateName: String="",
    val scribingPrice: String="",
    val price: Int=0,
    val oid: Int=0
)
