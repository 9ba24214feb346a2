/*
 * Gson reads studyDuration from its JSON key and keeps it as text.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class VideoDurationResponse(
    @SerializedName("studyDuration")
    val studyDuration: String
)
