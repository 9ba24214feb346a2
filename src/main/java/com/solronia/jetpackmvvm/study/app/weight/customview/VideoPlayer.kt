/*
 * A custom video player built on StandardGSYVideoPlayer, with a settings panel for playback speed
 * and auto-next mode (both persisted through UserManager), 15-second seek buttons, a logo overlay,
 * a next-lecture countdown and a non-WiFi prompt. When the view switches between fullscreen and
 * normal, the library hands control to another VideoPlayer instance. cloneParams copies logoUrl to
 * that instance, and activePlayer tracks whichever instance is visible so logo and next-play UI
 * land on it. bindViews runs from init, and showNextPlay must run before onNextConfirmed or
 * onNextReplayClicked, because those use the lateinit countDownTimer and nextListener it sets.
 */
package com.solronia.jetpackmvvm.study.app.weight.customview

import android.content.Context
import android.content.DialogInterface
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.yitongjiaoyu.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import kotlin.concurrent.thread
import listener.NextPlayListener
import usercache.UserManager

class VideoPlayer : StandardGSYVideoPlayer {

    lateinit var settingPanel: LinearLayout

    lateinit var nextPlayLayout: LinearLayout

    lateinit var nextTimeButton: Button

    lateinit var nextReplayButton: Button

    lateinit var moreScaleText: TextView

    lateinit var speedGroup: MaterialButtonToggleGroup

    lateinit var orderText: TextView

    lateinit var nextGroup: MaterialButtonToggleGroup

    /**
     * Set only by hideOrderAndNext. It is re-applied to the fullscreen or restored player so the
     * order label and next toggle stay hidden across switches.
     */
    private var nextHidden = false

    lateinit var countDownTimer: CountDownTimer

    lateinit var nextListener: NextPlayListener

    lateinit var fastForwardView: ImageView

    lateinit var fastBackwardView: ImageView

    lateinit var logoImage: ImageView

    /**
     * An empty string means no logo; loadLogo then hides the image instead of loading.
     */
    private var logoUrl: String = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Starts as this instance and is replaced in startWindowFullscreen and resolveNormalVideoShow,
     * so the next-play prompt is drawn on the player currently on screen.
     */
    private var activePlayer: VideoPlayer = this

    override fun init(context: Context?) {
        super.init(context)

        bindViews()

    }


    /**
     * Every view looked up here must exist in the layout returned by getLayoutId, because the
     * fields are non-null lateinit.
     */
    private fun bindViews() {

        settingPanel = findViewById(R.id.setting)

        nextPlayLayout = findViewById(R.id.next_play)

        nextTimeButton = findViewById(R.id.next_time)

        nextReplayButton = findViewById(R.id.next_replay)

        moreScaleText = findViewById(R.id.moreScale)

        speedGroup = findViewById(R.id.speed)

        orderText = findViewById(R.id.order)

        nextGroup = findViewById(R.id.next)

        logoImage = findViewById(R.id.logo)

        fastForwardView = findViewById(R.id.fast_forward)

        fastBackwardView = findViewById(R.id.fast_backward)

        fastForwardView.setOnClickListener { view -> onFastForwardClick(view) }

        fastBackwardView.setOnClickListener { view -> onFastBackwardClick(view) }

        moreScaleText.setOnClickListener { view -> onSettingShow(view) }

        settingPanel.setOnClickListener { view -> onSettingHide(view) }

        // Restores the saved speed by exact float match; any unlisted value, such as 0.8, falls
        // back to button3 (1.0x).
        val speed = UserManager.getSpeed()

        if (speed == 0.5f) {
            speedGroup.check(R.id.button1)
        } else if (speed == 0.75f) {
            speedGroup.check(R.id.button2)
        } else if (speed == 1.0f) {
            speedGroup.check(R.id.button3)
        } else if (speed == 1.25f) {
            speedGroup.check(R.id.button4)
        } else if (speed == 1.5f) {
            speedGroup.check(R.id.button5)
        } else if (speed == 2.0f) {
            speedGroup.check(R.id.button6)
        } else {
            speedGroup.check(R.id.button3)
        }

        // The listener is attached after the restore above, so checking the saved button does not
        // call setSpeed or save again.
        speedGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            onSpeedChecked(
                group,
                checkedId,
                isChecked
            )
        }

        // The saved auto-next flag selects next1 when true and next2 when false.
        val nextCheckId = if (UserManager.isAutoNext()) {
            R.id.next1
        } else {
            R.id.next2
        }

        nextGroup.check(nextCheckId)

        nextGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            onNextModeChecked(
                group,
                checkedId,
                isChecked
            )
        }

    }

    fun hideOrderAndNext() {
        nextHidden = true
        orderText.visibility = GONE
        nextGroup.visibility = GONE
    }

    fun onSettingShow(view: View) {
        settingPanel.visibility = VISIBLE
    }

    fun onSettingHide(view: View) {
        settingPanel.visibility = GONE
    }

    /**
     * The toggle group reports the button being unchecked as well, so only the isChecked event
     * applies and saves the new speed.
     */
    fun onSpeedChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (isChecked) {
            when (checkedId) {
                R.id.button1 -> {
                    setSpeed(0.5f)
                    UserManager.saveSpeed(0.5f)
                }
                R.id.button2 -> {
                    setSpeed(0.75f)
                    UserManager.saveSpeed(0.75f)
                }
                R.id.button3 -> {
                    setSpeed(1.0f)
                    UserManager.saveSpeed(1.0f)
                }
                R.id.button4 -> {
                    setSpeed(1.25f)
                    UserManager.saveSpeed(1.25f)
                }
                R.id.button5 -> {
                    setSpeed(1.5f)
                    UserManager.saveSpeed(1.5f)
                }
                R.id.button6 -> {
                    setSpeed(2.0f)
                    UserManager.saveSpeed(2.0f)
                }
            }
        }
    }

    /**
     * Saves true for next1 and false for next2; unchecking events are ignored.
     */
    fun onNextModeChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (isChecked) {
            when (checkedId) {
                R.id.next1 -> UserManager.saveNextMode(true)
                R.id.next2 -> UserManager.saveNextMode(false)
            }
        }
    }

    /**
     * Size is chosen from this instance's fullscreen flag, but the new params are applied to the
     * given player's logo view.
     */
    fun updateLogoLayout(player: VideoPlayer) {
        val layoutParams = RelativeLayout.LayoutParams(player.logoImage.layoutParams)
        if (mIfCurrentIsFullscreen) {
            layoutParams.width = SizeUtils.dp2px(120f)
            layoutParams.height = SizeUtils.dp2px(60f)
            // In fullscreen the margin comes from getMarginEnd, so the logo can sit inside a 16:9
            // area on tall screens.
            layoutParams.marginEnd = getMarginEnd()
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            player.logoImage.layoutParams = layoutParams
        } else {
            layoutParams.width = SizeUtils.dp2px(80f)
            layoutParams.height = SizeUtils.dp2px(40f)
            // This margin is a raw pixel value, unlike the dp-converted width and height.
            layoutParams.marginEnd = 20
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            player.logoImage.layoutParams = layoutParams
        }
    }

    /**
     * Takes the short screen side as width and the long side as height, so the result does not
     * depend on orientation.
     */
    private fun getMarginEnd(): Int {
        val width1 = ScreenUtils.getScreenWidth()
        val height1 = ScreenUtils.getScreenHeight()
        var width: Int
        var height: Int
        if (width1 > height1) {
            width = height1
            height = width1
        } else {
            width = width1
            height = height1
        }
        // Example: 1080x2400 gives a 16:9 length of 1080*16/9 = 1920, so the result is
        // (2400-1920)/2 = 240. A 1080x1920 screen is not taller, so it returns 20.
        val standard = (width * 16f / 9).toInt()
        if (height > standard) {
            return (height - standard) / 2
        }
        return 20
    }

    override fun getLayoutId(): Int {
        return R.layout.custom_viedeo
    }

    /**
     * Copies logoUrl before the base class copies its own state, so the new instance can load the
     * same logo.
     */
    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        (to as VideoPlayer).logoUrl = (from as VideoPlayer).logoUrl
        super.cloneParams(from, to)
    }

    override fun startWindowFullscreen(
        context: Context?,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // The returned player is the fullscreen instance; it becomes activePlayer and gets the
        // logo and hidden-state from this one.
        val player = super.startWindowFullscreen(context, actionBar, statusBar) as VideoPlayer?
        if (player != null) {
            activePlayer = player
            player.loadLogo(player)
            if (nextHidden) {
                player.hideOrderAndNext()
            }
            // 同步图标显示状态
            setViewShowState(fastForwardView, fastForwardView.visibility)
            setViewShowState(fastBackwardView, fastBackwardView.visibility)

        }
        return player!!
    }

    /**
     * 恢复普通显示后更新activePlayer引用，使下一讲提示等使用当前显示的播放器
     */
    override fun resolveNormalVideoShow(
        oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?
    ) {

        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        if (gsyVideoPlayer != null) {
            val player = gsyVideoPlayer as VideoPlayer
            activePlayer = player
            // Runs on this instance with its logoUrl but resizes and fills the restored player's
            // logo view.
            loadLogo(player)
            if (nextHidden) {
                player.hideOrderAndNext()
            }
        }
    }

    /**
     * Each UI-state override below hides the seek icons in clear, buffering and preparing states
     * and shows them in the other states.
     */
    override fun changeUiToClear() {
        super.changeUiToClear()
        setViewShowState(fastForwardView, INVISIBLE)
        setViewShowState(fastBackwardView, INVISIBLE)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setViewShowState(fastForwardView, VISIBLE)
        setViewShowState(fastBackwardView, VISIBLE)
    }

    override fun changeUiToError() {
        super.changeUiToError()
        setViewShowState(fastForwardView, VISIBLE)
        setViewShowState(fastBackwardView, VISIBLE)
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        setViewShowState(fastForwardView, VISIBLE)
        setViewShowState(fastBackwardView, VISIBLE)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        setViewShowState(fastForwardView, VISIBLE)
        setViewShowState(fastBackwardView, VISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        setViewShowState(fastForwardView, INVISIBLE)
        setViewShowState(fastBackwardView, INVISIBLE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        setViewShowState(fastForwardView, VISIBLE)
        setViewShowState(fastBackwardView, VISIBLE)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(fastForwardView, INVISIBLE)
        setViewShowState(fastBackwardView, INVISIBLE)
    }

    /**
     * Loads the logo once playback is prepared, so an URL set through setLogoUrl before preparing
     * is shown.
     */
    override fun onPrepared() {
        super.onPrepared()
        loadLogo(this)
    }

    /**
     * Keeps the seek icons hidden with the other controls when the base class hides all widgets.
     */
    override fun hideAllWidget() {
        super.hideAllWidget()

        setViewShowState(fastForwardView, INVISIBLE)
        setViewShowState(fastBackwardView, INVISIBLE)

    }

    override fun showWifiDialog() {
        // This runs on a background thread and starts playback directly if NetworkUtils.isConnected() is true, while
        // the dialog still appears; either path may call startPlayLogic.
        thread {
            // 继续播放
            resumePlayIfConnected()
        }

        // A null negative listener only dismisses the dialog.
        MaterialAlertDialogBuilder(activityContext)
            .setTitle("温馨提示")
            .setMessage("当前非WiFi网络，播放时流量将消耗大，是否继续播放？")
            .setPositiveButton("继续播放") { dialog, which ->
                onWifiContinueClicked(dialog, which)
            }
            .setNegativeButton("停止播放", null).show()
    }

    /**
     * Called from the background thread in showWifiDialog, and starts playback only when
     * NetworkUtils reports a connection.
     */
    fun resumePlayIfConnected() {
        if (NetworkUtils.isConnected()) {
            startPlayLogic()
        }
    }

    fun onWifiContinueClicked(dialog: DialogInterface?, which: Int) {
        startPlayLogic()
    }

    fun onFastForwardClick(view: View?) {
        seekBy(true)
    }

    fun onFastBackwardClick(view: View?) {
        seekBy(false)
    }

    /**
     * Moves 15000 ms forward or back from the manager's current position, clamped to the range 0
     * to duration.
     */
    fun seekBy(forward: Boolean) {
        val delta = if (forward) 15000 else -15000

        // Seeking is skipped when mCurrentState equals 7 or no progress bar exists.
        if (mCurrentState != 7 && mProgressBar != null) {
            val position = gsyVideoManager.currentPosition
            val duration = gsyVideoManager.duration

            var target = position + delta

            // Example: position 590000 with duration 600000 forward gives 605000, clamped to
            // 600000. Position 5000 backward gives -10000, clamped to 0.
            if (target > duration) {
                target = duration
            }

            if (target <= 0) {
                target = 0
            }

            seekTo(target)
        }
    }

    /**
     * Null is stored as the empty string, which loadLogo treats as no logo.
     */
    fun setLogoUrl(url: String?) {
        logoUrl = url ?: ""
    }

    /**
     * Uses this instance's logoUrl while laying out and filling the given player's logo view. The
     * player passed may be a fullscreen or restored copy.
     */
    fun loadLogo(player: VideoPlayer) {

        updateLogoLayout(player)

        if (logoUrl.isNotEmpty()) {
            Glide.with(appContext).load(logoUrl).into(player.logoImage)
            player.logoImage.visibility = VISIBLE
        } else {
            player.logoImage.visibility = GONE
        }
    }

    fun showNextPlay(listener: NextPlayListener) {

        // The listener and timer live on this instance, while the prompt and buttons are on
        // activePlayer. The button handlers route back here, so cancelling the timer reaches the
        // same object.
        this.nextListener = listener

        (activePlayer as VideoPlayer).nextPlayLayout.visibility = VISIBLE
        (activePlayer as VideoPlayer).nextTimeButton.setOnClickListener()
        {
            view ->
            onNextConfirmed(view)
        }

        (activePlayer as VideoPlayer).nextReplayButton.setOnClickListener() {
            view ->
            onNextReplayClicked(view)
        }

        // Counts down 4000 ms with ticks every 1000 ms, then advances automatically unless a
        // button cancels it first.
        countDownTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 2999 ms left shows 2s.
                val second = (millisUntilFinished / 1000).toInt()
                (activePlayer as VideoPlayer).nextTimeButton.text = "下一讲 ${second}s"
            }

            // Calls onNext first, then hides the prompt on whichever player is active at that
            // moment.
            override fun onFinish() {
                nextListener.onNext()
                (activePlayer as VideoPlayer).nextPlayLayout.visibility = GONE
                countDownTimer.cancel()
            }
        }

        countDownTimer.start()
    }


    /**
     * Advances at once: hides the prompt and cancels the countdown so onFinish cannot call onNext
     * a second time.
     */
    fun onNextConfirmed(view: View?) {
        (activePlayer as VideoPlayer).nextPlayLayout.visibility = GONE
        countDownTimer.cancel()
        nextListener.onNext()
    }

    /**
     * Hides the prompt and cancels the countdown before asking the listener to replay, so no
     * automatic next follows.
     */
    fun onNextReplayClicked(view: View?) {
        (activePlayer as VideoPlayer).nextPlayLayout.visibility = GONE
        countDownTimer.cancel()
        nextListener.onReplay()
    }

}
