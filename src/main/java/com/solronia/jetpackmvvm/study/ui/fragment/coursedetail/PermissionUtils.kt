/*
 * Gates the download dialog for a catalogue lesson on two storage permissions. When both are held,
 * the dialog shows at once. Otherwise the lesson waits in pending until the fragment passes on its
 * permission result.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.solronia.jetpackmvvm.study.ui.adapter.SecondNode

/** The storage permission that downloading a lesson from the catalogue needs below API 29. */
object PermissionUtils {

    /**
     * Differs from PermissionHelper's code 1, so each handler ignores the other's answers.
     */
    private const val REQUEST_STORAGE = 2
    private val PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** The lesson that waits for the answer. */
    private var pending: SecondNode? = null

    /** Offers the download when the permission is held, else asks for it. */
    fun requestStorage(fragment: CourseDetailListFragment, node: SecondNode) {
        if (PERMISSIONS.all { ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            fragment.showDownloadDialog(node)
        } else {
            // Only one lesson can wait: a second request before the answer replaces the first.
            pending = node
            fragment.requestPermissions(PERMISSIONS, REQUEST_STORAGE)
        }
    }

    /** The answer to the request: the download offer when granted, else a notice. */
    fun onRequestPermissionsResult(fragment: CourseDetailListFragment, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_STORAGE) return
        val node = pending ?: return
        // Cleared before acting, so a repeated result with the same code finds nothing pending and
        // returns.
        pending = null
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            fragment.showDownloadDialog(node)
        } else {
            fragment.onStoragePermissionDenied()
        }
    }
}
