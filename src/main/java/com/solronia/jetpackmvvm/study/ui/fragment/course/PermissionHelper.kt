/*
 * Gates the course page's downloads on two storage permissions. The fragment must pass its
 * permission result to handleRequestPermissionsResult, or the downloads never open after the user
 * answers.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.course

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** The storage permission that the download page needs below API 29. */
object PermissionHelper {

    /**
     * Results with any other request code are ignored by handleRequestPermissionsResult.
     */
    private const val REQUEST_STORAGE = 1
    private val PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Opens the downloads when the permission is held, else asks for it. */
    fun requestPermission(fragment: CourseFragment) {
        if (PERMISSIONS.all { ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            fragment.openDownloads()
        } else {
            fragment.requestPermissions(PERMISSIONS, REQUEST_STORAGE)
        }
    }

    /** The answer to the request: the downloads when granted, else a notice. */
    fun handleRequestPermissionsResult(fragment: CourseFragment, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_STORAGE) return
        // An empty grantResults, as for a cancelled request, counts as denied, and one refused
        // permission is enough to deny.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            fragment.openDownloads()
        } else {
            fragment.showPermissionDeniedToast()
        }
    }
}
