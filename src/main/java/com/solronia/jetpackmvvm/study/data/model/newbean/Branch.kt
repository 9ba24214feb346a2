package com.solronia.jetpackmvvm.study.data.model.newbean

/** A request body that names the school branch. */
data class Branch(
    val branch: String
)
