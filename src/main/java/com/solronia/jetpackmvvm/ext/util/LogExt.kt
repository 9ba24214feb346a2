/*
 * Logging shorthands on a string with a shared default tag.
 */
package com.solronia.jetpackmvvm.ext.util

import android.util.Log

/** Logs this text as an error under [tag]. */
fun String.logError(tag: String = "jetpackmvvm") {
    Log.e(tag, this)
}

/** Logs this text as information under [tag]. */
fun String.logInfo(tag: String = "jetpackmvvm") {
    Log.i(tag, this)
}
