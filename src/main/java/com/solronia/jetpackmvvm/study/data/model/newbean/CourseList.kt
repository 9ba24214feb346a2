package com.solronia.jetpackmvvm.study.data.model.newbean

/** One id as text: a course for its chapter lists, a note for its deletion. */
data class CourseList(val id: String)
