/*
 * Gson model of an exam; only title is readable, since time is private.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class ExamTimeRespose(
    @SerializedName("time")
    private val time: Int,
    @SerializedName("title")
    val title: String
)
