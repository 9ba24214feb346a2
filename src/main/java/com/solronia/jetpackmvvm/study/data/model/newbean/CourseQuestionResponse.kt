/*
 * Represents one course question as Gson reads it, with snake_case keys such as
 * answering_question_type_name, cate_name and is_reply mapped to camelCase properties.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/**
 * children is the only nullable field, so callers must handle a question that arrives with no
 * nested Children record.
 */
data class CourseQuestionResponse(
    @SerializedName("answering_question_type_name")
    val answeringQuestionTypeName: String,
    @SerializedName("cate_name")
    val cateName: String,
    @SerializedName("children")
    val children: Children?,
    @SerializedName("create_time")
    val createTime: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("img")
    val img: String,
    @SerializedName("is_reply")
    val isReply: Int,
    @SerializedName("leval")
    val leval: Int,
    @SerializedName("source")
    val source: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("video_title")
    val videoTitle: String
)
