package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * The project (group) and subject that the user chose on the server.
 */
data class GroupData(
    @SerializedName("groupName")
    val title: String,
    @SerializedName("select_group")
    val groupId: String,
    @SerializedName("select_subject")
    val subjectId: String
)
