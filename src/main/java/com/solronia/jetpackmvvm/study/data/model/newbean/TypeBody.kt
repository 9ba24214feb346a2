package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

/** A request body that names a type. */
data class TypeBody(
    @SerializedName("type")
    val type: String
)
