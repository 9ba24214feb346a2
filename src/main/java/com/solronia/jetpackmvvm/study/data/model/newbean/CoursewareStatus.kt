package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/** Whether a downloaded lesson may still be watched (false: its course has expired or is not the user's). */
data class CoursewareStatus(
    @SerializedName("status")
    val status: Boolean
)
