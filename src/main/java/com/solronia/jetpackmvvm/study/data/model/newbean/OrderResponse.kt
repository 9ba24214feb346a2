package com.solronia.jetpackmvvm.study.data.model.newbean

import c3.c_2

/**
 * info and list are both non-nullable, so neither has a fallback when absent.
 */
data class OrderResponse(
    @c_2("info")
    val info: Info,
    @c_2("list")
    val list: List<Order>
)
