package com.solronia.jetpackmvvm.study.data.model.newbean

import c3.c_2

/**
 * The backticked `data` name is bound to the key "data" by its annotation; each group holds its
 * own notes.
 */
data class NoteList(
    @c_2("cate_name")
    val cateName: String,
    @c_2("id")
    val id: Int,
    @c_2("data")
    val `data`: List<CourseNoteResponse>
)
