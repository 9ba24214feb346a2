package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/** A request body that names one id (an order's, a course's). */
data class CourseList(
    @SerializedName("id")
    val id: String
)
