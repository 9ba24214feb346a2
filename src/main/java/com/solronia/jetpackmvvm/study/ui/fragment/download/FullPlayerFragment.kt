/*
 * Plays one video full screen in a GSY video player using the Exo2 engine, taking the path, title
 * and local flag from the fragment arguments. initView sets everything up and starts playback. The
 * fullscreen button rotates via OrientationUtils and opens window fullscreen, while back first
 * tries to leave window fullscreen and otherwise releases all videos and navigates up. Pause,
 * resume and destroy are forwarded to the player, and onDestroy relies on orientationUtils having
 * been created in initView.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.download

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.databinding.FragmentFullPlayerBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class FullPlayerFragment : BaseFragment1<FullPlayerViewModel, FragmentFullPlayerBinding>() {
  companion object

    /**
     * Defaults to true, so missing arguments mean a local file; setUp receives the negation of
     * this flag.
     */
    private var isLocal = true

    private lateinit var mPath: String
    private lateinit var mTitle: String
    private lateinit var orientationUtils: OrientationUtils

    /**
     * 点击旋转屏幕
     */
    private fun onFullscreenClick(it: View) {
        orientationUtils.resolveByClick()
        binding.videoPlayer.startWindowFullscreen(context, true, true)
    }

    private fun onBackClick(it: View) {
        orientationUtils.backToProtVideo()
        // backFromWindowFull returns true when it closed a window fullscreen view; only when
        // nothing was closed is playback released and the screen left.
        if (!GSYVideoManager.backFromWindowFull(context)) {
            GSYVideoManager.releaseAllVideos()
            nav().navigateUp()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.videoPlayer.currentPlayer
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            mPath = bundle.getString("path").toString()
            mTitle = bundle.getString("title").toString()
            isLocal = bundle.getBoolean("local", true)
        }
        // The engine is set through a static call, so it must be chosen before setUp and
        // startPlayLogic create the player.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        binding.videoPlayer.setUp(mPath, !isLocal, mTitle)
        binding.videoPlayer.currentPlayer
        binding.videoPlayer.titleTextView
            .isVisible=true
        binding.videoPlayer.backButton
            .isVisible=true
        orientationUtils = OrientationUtils(activity, binding.videoPlayer)
        binding.videoPlayer.fullscreenButton.setOnClickListener {
            onFullscreenClick(it)
        }
        binding.videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                orientationUtils.backToProtVideo()
            }
        })
        binding.videoPlayer.setIsTouchWiget(true)
        binding.videoPlayer.backButton.setOnClickListener {
            onBackClick(it)
        }
        // The player's own orientation handling is turned off; this fragment's orientationUtils
        // handles rotation instead.
        binding.videoPlayer.setNeedOrientationUtils(false)
        binding.videoPlayer.startPlayLogic()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        orientationUtils.releaseListener()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }
}
