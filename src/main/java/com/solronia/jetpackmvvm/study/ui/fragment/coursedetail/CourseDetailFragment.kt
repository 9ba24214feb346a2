/*
 * Plays a course video in a fragment and connects it to shared app events. initView reads the
 * arguments, then configures the player, the orientation helper and the tab pager. createObserver
 * builds the four tab fragments and subscribes to event streams and view-model results. A type-0
 * video bus event requests a video's detail. The response picks a downloaded local file when one
 * exists and sets where playback starts; progress callbacks then save the position through the
 * view model at most every three seconds. The lifecycle overrides pause, resume and release the
 * player, and isFullScreen and isPaused decide whether configuration changes are forwarded.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.ext.util.logInfo
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.eventViewModel
import com.solronia.jetpackmvvm.study.app.ext.initMagicIndicator
import com.solronia.jetpackmvvm.study.app.ext.setupPlayerView
import com.solronia.jetpackmvvm.study.app.ext.initViewPager
import com.solronia.jetpackmvvm.study.data.model.newbean.Duration
import com.solronia.jetpackmvvm.study.data.model.newbean.VideoBus
import com.solronia.jetpackmvvm.study.data.model.newbean.VideoDetailResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.VideoDurationResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.VideoInfo
import com.solronia.jetpackmvvm.study.databinding.FragmentCourseDetailBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PAUSE
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING
import com.solronia.jetpackmvvm.state.ResultState
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import usercache.UserManager
import java.io.File

class CourseDetailFragment : BaseFragment1<CourseDetailViewModel, FragmentCourseDetailBinding>() {
    private var id: Int = 0//课程id
    private var lessonId: Int = 0//章节id
    private var commodityId: Int = 0//产品id
    /**
     * Start position in seconds from the arguments; only the first detail response uses it, and
     * then it is cleared.
     */
    private var time: Long = 0//时间
    private var videoId: Int = 0
    /**
     * Wall-clock milliseconds of the last progress report; starting at 0 makes the first progress
     * callback report.
     */
    private var lastReportTime = 0L
    private lateinit var orientationUtils: OrientationUtils
    /**
     * Set true in onPrepared and never reset here; it decides whether the player is released on
     * view destruction and whether configuration changes are forwarded.
     */
    private var isFullScreen = false
    private var isPaused = false
    /**
     * The order must match the order in which createObserver adds the tab fragments.
     */
    private var tabTitles = listOf("目录", "答疑", "笔记", "讲义")
    private var fragments = ArrayList<Fragment>()
    private val viewModel: CourseDetailViewModel by viewModels()
    private var duration: String = ""
    private val gsyBuilder = GSYVideoOptionBuilder()

    override fun initView(savedInstanceState: Bundle?) {
        // Missing keys default to 0; the "lessionid" key is used as it stands.
        arguments?.let {
            id = it.getInt("id", 0)
            commodityId = it.getInt("commodity", 0)
            lessonId = it.getInt("lessionid", 0)
            time = it.getLong("time", 0)
        }
        binding.player.setupPlayerView(true, true)
        orientationUtils = OrientationUtils(this@CourseDetailFragment.activity, binding.player.currentPlayer)
        // Rotation stays disabled until onPrepared enables it, so the device does not rotate
        // before a video has loaded.
        orientationUtils.setEnable(false)
        // Selects the Exo-based play manager globally before the options are built onto the
        // player.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        gsyBuilder.setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setCacheWithPlay(true)
            .setVideoTitle("")
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onAutoComplete(url: String?, vararg objects: Any) {
                    super.onAutoComplete(url, *objects)
                    // The next-play prompt appears only when the user setting for auto-next is on;
                    // PlaybackCallback handles the choice.
                    if (UserManager.isAutoNext()) {
                        binding.player.showNextPlay(PlaybackCallback(url, this@CourseDetailFragment))
                    }
                }

                override fun onPlayError(url: String?, vararg objects: Any) {
                    super.onPlayError(url, *objects)
                    // Reads the third extra callback argument as the error code; if there are
                    // fewer, getOrNull shows "null".
                    ToastUtils.showShort("视频播放失败,错误code：${objects.getOrNull(2)}")
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                    super.onQuitFullscreen(url, objects)
                    orientationUtils.backToProtVideo()
                }

                override fun onPrepared(url: String?, vararg objects: Any) {
                    super.onPrepared(url, objects)
                    orientationUtils.setEnable(true)
                    isFullScreen = true
                }
            }).build(binding.player.currentPlayer)
        binding.viewPager.initViewPager(this, fragments, false)
        binding.indicator.initMagicIndicator(binding.viewPager, tabTitles, isAdjustMode = true)
        binding.player.currentPlayer.backButton.setOnClickListener { onBackClick(it) }
        binding.player.currentPlayer.fullscreenButton.setOnClickListener { onFullscreenClick(it) }
        binding.player.currentPlayer.setGSYVideoProgressListener { _, _, currentPosition, _ -> onProgress(currentPosition) }
    }

    private fun handleVideoDetailState(it: ResultState<VideoDetailResponse>) {
        // Only a successful result reaches handleVideoDetailResponse.
        parseState(it, { handleVideoDetailResponse(it) })
    }

    private fun handleVideoDetailResponse(res: VideoDetailResponse) {
        // Looks up a downloaded copy of this video.
        val courses = eventViewModel.getCoursesByStatus(res.id)
        var url = res.url
        var isPlay = true
        // Example: an entry with status 2 whose file exists plays the local path with isPlay
        // false. Any other status, or a missing file, keeps the remote url with isPlay true. With
        // no entry at all, the remote url is used with isPlay true.
        if (courses.isNotEmpty()) {
            isPlay = false
            val cs = courses[0]
            if (cs.status == 2) {
                val file = File(cs.filePath)
                if (file.exists()) {
                    val pathLocalURL = file.absoluteFile.toString()
                    url = pathLocalURL
                    ToastUtils.showShort("播放离线视频")
                } else {
                    isPlay = true
                }
            } else {
                isPlay = true
            }
        }
        // The second setUp argument is GSY's cache-while-playing flag, so a local file is not
        // cached again.
        binding.player.currentPlayer.setUp(url, isPlay, res.videoTitle)
        try {
            // With no argument time, playback resumes from the server's videoDuration in seconds:
            // 125 becomes 125000 ms. An argument time is used once and then zeroed, so later
            // videos use the server position.
            if (time == 0L) {
                binding.player.currentPlayer.setSeekOnStart(res.videoDuration * 1_000L)
            } else {
                binding.player.currentPlayer.setSeekOnStart(time * 1_000)
                time = 0L
            }
        } catch (e: Throwable) {
            binding.player.currentPlayer.setSeekOnStart(0L)
        }
        val imageView = ImageView(appContext)
        binding.player.currentPlayer.thumbImageView = imageView
        Glide.with(appContext).load(res.coverUrl).into(imageView)
        // The user's saved speed is applied before playback starts.
        binding.player.currentPlayer.setSpeed(UserManager.getSpeed())
        binding.player.currentPlayer.startPlayLogic()
        binding.player.setLogoUrl(res.logo)
        // Broadcasts the current video to other screens: its id as a string, plus a VideoInfo of
        // id, category and course.
        eventViewModel.completedCourses.value = res.id.toString()
        eventViewModel.updateResult.value = VideoInfo(res.id, res.cateId, res.courseId)
    }

    private fun handleDurationState(it: ResultState<VideoDurationResponse>) {
        parseState(it, { logUploadPercent(it) })
    }

    /**
     * Only logs the saved study duration; nothing else reacts to the save result.
     */
    private fun logUploadPercent(videoDuration: VideoDurationResponse) {
        "上传到服务器百分比:${videoDuration.studyDuration}".logInfo()
    }

    private fun handleVideoBus(it: VideoBus) {
        // Type 0 switches to another video, and its detail arrives later through the videoData
        // observer. Type 1 seeks inside the current video.
        if (it.type == 0) {
            videoId = it.id
            duration = it.duration
            getDetailViewModel().run { getVideo(it.id, commodityId) }
        }
        if (it.type == 1) {
            // The duration text is parsed as seconds and truncated before scaling: "12.7" gives 12
            // and then 12000 ms.
            binding.player.currentPlayer.gsyVideoManager.seekTo(it.duration.toFloat().toLong() * 1000)
        }
    }

    /**
     * Seeks to a position in milliseconds; targets past the video length are ignored.
     */
    private fun seekPlayer(position: Long) {
        if (position <= binding.player.currentPlayer.duration) {
            // A paused player is resumed first, so playback continues from the new position.
            if (binding.player.currentPlayer.currentState == CURRENT_STATE_PAUSE) {
                binding.player.currentPlayer.onVideoResume()
            }
            binding.player.currentPlayer.gsyVideoManager.seekTo(position)
        }
    }

    private fun switchToNoteTab() {
        // Index 2 is the notes tab, following the order in createObserver.
        binding.viewPager.setCurrentItem(2, true)
    }

    private fun pauseIfPlaying() {
        // Only a playing video is paused; players in any other state are left alone.
        if (binding.player.currentPlayer.currentState == CURRENT_STATE_PLAYING) {
            binding.player.currentPlayer.onVideoPause()
        }
    }

    private fun onBackClick(view: View) {
        orientationUtils.backToProtVideo()
        // If the player was in window fullscreen, back only leaves fullscreen. Otherwise every
        // video is released and the fragment navigates up.
        if (!GSYVideoManager.backFromWindowFull(context)) {
            GSYVideoManager.releaseAllVideos()
            nav().navigateUp()
        }
    }

    private fun onFullscreenClick(view: View) {
        // The orientation helper handles rotation first, then the player opens its window
        // fullscreen.
        orientationUtils.resolveByClick()
        binding.player.currentPlayer.startWindowFullscreen(context, true, true)
    }

    // Reports the playback position at most once every three seconds
    private fun onProgress(currentPosition: Long) {
        val now = System.currentTimeMillis()
        // Strictly more than 3000 ms is required. Example: after a report at 1000, a callback at
        // 2500 is skipped and one at 4100 reports.
        if (now - lastReportTime > 3_000) {
            lastReportTime = now
            // Integer division truncates: 5999 ms becomes 5 seconds.
            val seconds = currentPosition / 1_000
            eventViewModel.resumeEvent.value = seconds
            "上传播放时长, ${seconds}秒".logInfo()
            // The save result comes back through videoSaveResult and is logged by
            // logUploadPercent.
            getDetailViewModel().setVideo(
                Duration(videoId, commodityId, id, seconds.toString())
            )
        }
    }

    /**
     * Pauses the player and returns the current position in whole seconds, truncated.
     */
    fun pauseAndGetPosition(): Int {
        binding.player.currentPlayer.onVideoPause()
        return (binding.player.currentPlayer.currentPositionWhenPlaying / 1_000).toInt()
    }

    fun getDetailViewModel(): CourseDetailViewModel = viewModel

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded only after a video has been prepared and while the fragment is resumed.
        if (isFullScreen && !isPaused) {
            binding.player.currentPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, true, true)
        }
    }

    override fun onDestroyView() {
        if (isFullScreen) {
            // The player is released only if a video reached the prepared state.
            binding.player.currentPlayer.release()
        }
        orientationUtils.releaseListener()
        super.onDestroyView()
    }

    override fun onPause() {
        // The player pauses before the superclass call; isPaused is set afterwards, so
        // configuration changes are ignored while paused.
        binding.player.currentPlayer.onVideoPause()
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        binding.player.currentPlayer.onVideoResume(false)
        super.onResume()
        isPaused = false
    }

    override fun createObserver() {
        val viewPager = binding.viewPager
        with(fragments) {
            // The tabs are added in title order, so the notes tab is index 2 as used by
            // switchToNoteTab. A view made again (back from a question's detail) starts a new list.
            clear()
            // The tab fragments share the course, lesson and commodity ids read in initView.
            add(CourseDetailListFragment.newInstance(id, lessonId, commodityId))
            add(CourseQuestionFragment.newInstance(commodityId, id))
            add(CourseNoteFragment.newInstance(commodityId, id))
            add(CourseBookFragment())
        }
        // Keeps every tab alive, so no tab is recreated when the user switches away.
        viewPager.offscreenPageLimit = fragments.size

        // Shared events are cast to the types each handler expects; a different type would throw.
        eventViewModel.downloadDone.observeInFragment(this) { handleVideoBus(it as VideoBus) }
        eventViewModel.errorEvent.observeInFragment(this) { seekPlayer(it as Long) }
        eventViewModel.deleteEvent.observeInFragment(this) { switchToNoteTab() }// 切换到笔记tab
        eventViewModel.stopEvent.observeInFragment(this) { pauseIfPlaying() }// 暂停当前视频的播放
        getDetailViewModel().run {
            // Observing on viewLifecycleOwner removes these observers when the view is destroyed.
            videoData.observe(this@CourseDetailFragment.viewLifecycleOwner) { handleVideoDetailState(it) }
            videoSaveResult.observe(this@CourseDetailFragment.viewLifecycleOwner) { handleDurationState(it) }
        }
    }
}
