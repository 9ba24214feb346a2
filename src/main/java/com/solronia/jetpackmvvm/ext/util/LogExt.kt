package com.solronia.jetpackmvvm.ext.util

import android.util.Log

/** Logs this text as an error under [tag]. */
fun String.logError(tag: String = "jetpackmvvm") {
    Log.e(tag, this)
}
