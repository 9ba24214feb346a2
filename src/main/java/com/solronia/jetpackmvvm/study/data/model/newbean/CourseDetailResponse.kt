/*
 * Groups a course's Courseware, its list of DataDetail entries, desc, logo and title, plus a
 * Boolean type, each bound by @SerializedName to same-named JSON keys.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class CourseDetailResponse(
    @SerializedName("courseware")
    val courseware: Courseware,
    @SerializedName("data")
    val `data`: List<DataDetail>,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("logo")
    val logo : String,
    @SerializedName("title")
    val title : String,
    @SerializedName("type")
    val type: Boolean
)
