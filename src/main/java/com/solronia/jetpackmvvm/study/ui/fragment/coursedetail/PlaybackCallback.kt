/*
 * Answers the next-play prompt shown when a video ends: replay restarts the fragment's player, and
 * next posts the finished url to imageResult.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import com.solronia.jetpackmvvm.study.app.eventViewModel
import listener.NextPlayListener

class PlaybackCallback(val url: String?,val fragment: CourseDetailFragment) : NextPlayListener {
    override fun onReplay() {
        fragment.binding.player.currentPlayer.startPlayLogic()
    }

    override fun onNext() {
        eventViewModel.imageResult.value=url
    }
}
