/*
 * Describes one course row; with no SerializedName annotations, Gson matches JSON keys to the
 * property names exactly, such as subject_id.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

data class MyCourseList(
    val type: Int,
    val name: String,
    val courseware: Int,
    val coursewareId: Int,
    val id: Int,
    val subject_id: Int,
    val title: String,
    val video_duration: String,
    val complete: Int,
    val study: String,
    val liveTopicId: Int
)
