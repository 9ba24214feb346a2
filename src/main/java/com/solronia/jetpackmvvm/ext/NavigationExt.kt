/*
 * Finds a fragment's NavController and navigates while dropping repeated taps.
 */
package com.solronia.jetpackmvvm.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

/**
 * Shared by all NavControllers; with interval 500, after a navigation at 1000 a call at 1300 is
 * dropped and one at 1500 goes through.
 */
private var lastNavTime = 0L

/** Navigates by [resId] unless the last navigation was less than [interval] ms ago (a double tap). */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null, interval: Long = 500) {
    val now = System.currentTimeMillis()
    if (now >= lastNavTime + interval) {
        lastNavTime = now
        navigate(resId, bundle)
    }
}
