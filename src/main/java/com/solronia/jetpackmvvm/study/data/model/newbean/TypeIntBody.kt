package com.solronia.jetpackmvvm.study.data.model.newbean

/** A list's kind as a number: for my questions 0 answered, 1 not yet. */
data class TypeIntBody(val type: Int)
