/*
 * Plain holder for a note's content and checked value, tied to commodity, course and courseware
 * ids.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

data class Note(
    val commodityId: Int,
    val courseId: Int,
    val courseWareId: Int,
    val content: String,
    val checked: Int,
    val currentTime:String
)
