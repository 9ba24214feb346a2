package com.solronia.jetpackmvvm.study.data.model.bean

/** The user's points: the id, the rank among the users, the points and, in a ranking list, the name. */
data class IntegralResponse(
    val id: Int,
    val ranking: Int,
    val integral: Int,
    val userName: String = ""
)
