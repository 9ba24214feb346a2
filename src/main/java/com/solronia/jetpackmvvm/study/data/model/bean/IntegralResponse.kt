package com.solronia.jetpackmvvm.study.data.model.bean

/** The user's points: the id, the rank among the users and the points. */
data class IntegralResponse(
    val id: Int,
    val ranking: Int,
    val integral: Int
)
