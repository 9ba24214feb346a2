package com.solronia.jetpackmvvm.study.data.model.newbean

/** A question about a lesson. */
data class Ask(val commodityId: Int, val courseId: Int, val courseWareId: Int, val content: String)
