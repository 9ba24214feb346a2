package com.solronia.jetpackmvvm.study.data.model.newbean

/** A request body that names the project (group). */
data class Group(
    val groupId: String
)
