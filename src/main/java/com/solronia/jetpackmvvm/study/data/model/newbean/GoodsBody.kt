package com.solronia.jetpackmvvm.study.data.model.newbean

/** The request body of the course goods: the project (group) and the school branch. */
data class GoodsBody(
    val groupId: Int,
    val branch: Int
)
