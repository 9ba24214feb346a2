/*
 * Nested record held in CourseQuestionResponse.children, parsed by Gson with create_time and
 * real_name renamed to camelCase properties.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class Children(
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("real_name")
    val realName: String,
    @SerializedName("title")
    val title: String
)
