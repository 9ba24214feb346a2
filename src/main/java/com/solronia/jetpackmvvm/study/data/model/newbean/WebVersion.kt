package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

//app版本检测
data class WebVersion(
    @SerializedName("edition")
    val edition: String,
    @SerializedName("previous_edition")
    private val previousEdition: String?,
    @SerializedName("remarks")
    private val remarks: String
)
