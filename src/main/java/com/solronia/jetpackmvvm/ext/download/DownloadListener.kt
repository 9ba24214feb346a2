/*
 * Callbacks of one download, all keyed by the tag passed to DownLoadManager.download.
 */
package com.solronia.jetpackmvvm.ext.download

/** What [DownLoadManager] reports of a download, on the main thread. */
interface DownloadListener {
    fun onPrepare(key: String)
    fun onProgress(key: String, progress: Int, downloadLength: Long, allLength: Long, done: Boolean)
    fun onSuccess(key: String, path: String, size: Long)
    fun onError(key: String, throwable: Throwable)
}
