package com.solronia.jetpackmvvm.study.data.model.newbean

import c3.c_2

/**
 * Pairs a display title with its playback url.
 */
data class PlayUrl(
    @c_2("title")
    val title: String,
    @c_2("url")
    val url: String
)
