/*
 * Sealed set of download states, each carrying a string key plus data for its state.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

/**
 * A when over DownloadResult can be exhaustive because every subclass is declared here; the
 * companion object is empty.
 */
sealed class DownloadResult {
    data class Pending(private val key: String) : DownloadResult() //等待中
    /**
     * All properties are private, so outside code cannot read key or byte counts directly.
     */
    data class Progress(
        private val key: String,
        private val soFarBytes: Long,
        private val totalBytes: Long,
        private val progress: Int
    ) : DownloadResult() //下载中
    data class Success(private val key: String,private val filePath: String, private val totalBytes: Long) : DownloadResult() //下载成功
    data class Pause(private val key: String) : DownloadResult() //暂停中
    data class Error(private val key: String,private val errorMsg: String) : DownloadResult() //错误提示

    companion object
}
