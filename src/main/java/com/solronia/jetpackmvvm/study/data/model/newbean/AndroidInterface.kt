package com.solronia.jetpackmvvm.study.data.model.newbean

import android.webkit.JavascriptInterface
import com.solronia.jetpackmvvm.study.app.eventViewModel

/**
 * The handout page's bridge ("android"): the page asks the course screen to jump the video to a
 * second, to open the notes tab, to pause the video, or to offer a file for download. The page
 * calls in on a background thread, so the events are posted.
 */
class AndroidInterface {

    @JavascriptInterface
    fun seekVideo(second: String) {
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
}
