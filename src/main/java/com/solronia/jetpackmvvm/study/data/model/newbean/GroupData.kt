package com.solronia.jetpackmvvm.study.data.model.newbean

/**
 * No annotations here, so Gson matches keys to these names exactly.
 */
data class GroupData(
    val groupName: String,
    val select_group: String,
    val select_subject: String
)
