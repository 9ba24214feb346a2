/*
 * Methods marked @JavascriptInterface can be called from page script under the name the web view
 * registers. Each call becomes a value posted to a shared LiveData on eventViewModel or
 * DownloadRepository.instance, and the screens observing those events act on it.
 */
package com.solronia.jetpackmvvm.study.data.model.newbean

import android.webkit.JavascriptInterface
import com.solronia.jetpackmvvm.study.app.DownloadRepository
import com.solronia.jetpackmvvm.study.app.eventViewModel

/**
 * The in-app web pages' bridge ("android"): the handout page asks the course screen to jump the
 * video to a second, to open the notes tab, to pause the video, or to offer a file for download;
 * a web page is done (the web screen goes back) or asks for my orders. The page
 * calls in on a background thread, so the events are posted.
 */
class AndroidInterface {

    @JavascriptInterface
    fun seekVideo(second: String) {
        // The second may be fractional text: "12.7" becomes 12.7f, truncates to 12 and is posted
        // as 12000 ms. Text that isn't a number makes toFloat throw.
        eventViewModel.errorEvent.postValue(second.toFloat().toLong() * 1000)
    }

    @JavascriptInterface
    fun openNotes() {
        eventViewModel.deleteEvent.postValue(true)
    }

    @JavascriptInterface
    fun pauseVideo() {
        eventViewModel.stopEvent.postValue(true)
    }

    @JavascriptInterface
    fun downloadFile(url: String) {
        eventViewModel.cancelEvent.postValue(url)
    }

    @JavascriptInterface
    fun goBack() {
        DownloadRepository.instance.navigateUpEvent.postValue(true)
    }

    /** [isPay] picks the paid orders. */
    @JavascriptInterface
    fun toOrderList(isPay: Boolean) {
        DownloadRepository.instance.navigateToOrderEvent.postValue(isPay)
    }
}
