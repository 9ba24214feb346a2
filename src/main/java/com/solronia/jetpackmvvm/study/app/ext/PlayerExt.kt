/*
 * Uses GONE rather than INVISIBLE, so a hidden title or back button leaves no gap in the player's
 * layout.
 */
package com.solronia.jetpackmvvm.study.app.ext

import android.view.View
import com.solronia.jetpackmvvm.study.app.weight.customview.VideoPlayer

/** Shows or hides the player's title and back button. */
fun VideoPlayer.setupPlayerView(showTitle: Boolean, showBack: Boolean) {
    titleTextView.visibility = if (showTitle) View.VISIBLE else View.GONE
    backButton.visibility = if (showBack) View.VISIBLE else View.GONE
}
