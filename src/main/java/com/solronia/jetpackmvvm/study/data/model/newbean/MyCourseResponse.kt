package com.solronia.jetpackmvvm.study.data.model.newbean

import c3.c_2

/**
 * Each c_2 annotation carries the wire key; several keys stay snake_case or lowercase while the
 * Kotlin property is camelCase, so renaming a property is safe but the annotation string is not.
 */
data class MyCourseResponse(
    @c_2("cumulativeDays")
    val cumulativeDays: Int,
    @c_2("finishtime")
    val finishtime: String,
    @c_2("groupid")
    val groupid: Int,
    @c_2("id")
    val id: Int,
    @c_2("learning")
    val learning: Double,
    @c_2("oid")
     val oid: Int,
    @c_2("particular_year")
    val particularYear: String,
    @c_2("photopath")
    val photopath: String,
    @c_2("studyDuration")
    val studyDuration: String,
    @c_2("studytitle")
    val studytitle: Studytitle,
    @c_2("title")
    val title: String,
    @c_2("video_title")
    val videoTitle: String
)
