/*
 * Groups CourseNoteResponse entries under one category id and name; the backticked data property
 * reads the JSON key data.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class NoteList(
    @SerializedName("cate_name")
    val cateName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("data")
    val `data`: List<CourseNoteResponse>
)
