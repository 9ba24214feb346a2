/*
 * Wraps the list of play URLs that Gson reads from play_url_list.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import com.google.gson.annotations.SerializedName

data class LivePlayUrlResponse(
    @SerializedName("play_url_list")
    val playUrlList: List<PlayUrl>
)
