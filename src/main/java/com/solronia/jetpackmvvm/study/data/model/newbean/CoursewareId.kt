package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/** A request body that names a lesson. */
data class CoursewareId(
    @SerializedName("coursewareId")
    val coursewareId: Int
)
