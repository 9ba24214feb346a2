/*
 * Downloads one address into a file on the IO dispatcher with a shared OkHttp client, and reports
 * start, completion or failure to a listener under a tag.
 */
package com.solronia.jetpackmvvm.ext.download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Downloads a file by its address into a folder, reporting to a listener. */
object DownLoadManager {

    private val client by lazy { OkHttpClient() }

    /**
     * Saves [url] as [path]/[name]; [reDownload] false keeps a file that is already there. The
     * listener hears of it by [tag].
     */
    suspend fun download(tag: String, url: String, path: String, name: String, reDownload: Boolean, listener: DownloadListener) {
        listener.onPrepare(tag)
        val file = File(path, name)
        // With reDownload false, an existing file is reported as done with its size and no request
        // is made.
        if (!reDownload && file.exists()) {
            listener.onSuccess(tag, file.absolutePath, file.length())
            return
        }
        val result = withContext(Dispatchers.IO) {
            // Any throw, including a failed status or rename, becomes a failure that goes to
            // onError.
            runCatching {
                File(path).mkdirs()
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code()}")
                    val body = response.body()!!
                    val all = body.contentLength()
                    // Bytes go to name.part and are renamed only when complete, so a broken
                    // download never sits under the final name.
                    val part = File(path, "$name.part")
                    part.outputStream().use { out ->
                        body.byteStream().copyTo(out)
                    }
                    if (!part.renameTo(file)) throw java.io.IOException("cannot save $file")
                    all
                }
            }
        }
        result.onSuccess {
            // Progress is reported only this once, as 100 with the file's full length.
            listener.onProgress(tag, 100, file.length(), file.length(), true)
            listener.onSuccess(tag, file.absolutePath, file.length())
        }.onFailure { listener.onError(tag, it) }
    }
}
