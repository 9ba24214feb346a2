package com.solronia.jetpackmvvm.study.data.model.newbean

import android.webkit.JavascriptInterface
import com.solronia.jetpackmvvm.study.app.DownloadRepository

/** The bridge that in-app web pages call as `android`: each call becomes an app-wide event. */
class AndroidInterface {

    /** The page is done: the web screen goes back. */
    @JavascriptInterface
    fun goBack() {
        DownloadRepository.instance.navigateUpEvent.postValue(true)
    }

    /** Opens my orders; [isPay] picks the paid list. */
    @JavascriptInterface
    fun toOrderList(isPay: Boolean) {
        DownloadRepository.instance.navigateToOrderEvent.postValue(isPay)
    }

    /** A file to download from [url]. */
    @JavascriptInterface
    fun download(url: String) {
        DownloadRepository.instance.showDownloadEvent.postValue(url)
    }
}
