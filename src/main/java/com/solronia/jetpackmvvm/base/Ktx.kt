/*
 * A content provider with no data whose only job is to capture the application into appContext.
 * The framework creates declared providers before the application's onCreate, so appContext is set
 * early.
 */
package com.solronia.jetpackmvvm.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/** The application, set by [Ktx] when the process starts (and by the base screens as they attach). */
lateinit var appContext: Application

/**
 * Declared in the manifest so that the framework gets the application without an application
 * class of its own.
 */
class Ktx : ContentProvider() {
    override fun onCreate(): Boolean {
        // context is non-null once onCreate runs, and its applicationContext is the process's
        // Application.
        appContext = context!!.applicationContext as Application
        return true
    }

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?): Int = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?): Int = 0
}
