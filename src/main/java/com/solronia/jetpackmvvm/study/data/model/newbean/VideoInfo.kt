package com.solronia.jetpackmvvm.study.data.model.newbean

/** The lesson that plays: its id, chapter (cate) and course. */
data class VideoInfo(val id: Int, val cateId: Int, val courseId: Int)
