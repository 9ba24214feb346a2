package com.solronia.jetpackmvvm.study.data.model.newbean

/** One lesson (courseware) id, for its notes and questions. */
data class CoursewareId(val id: Int)
