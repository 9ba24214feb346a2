package com.solronia.jetpackmvvm.study.data.model.newbean

/** A lesson's download state: 1 started, 2 done, 5 waiting. */
data class DownloadBus(val id: Int, val status: Int)
