/*
 * Sets up the player view, then has AliVideoPlayerPresent read the intent and load the lesson
 * list, whose results come back through the View methods here. showData builds the list, notes and
 * answers tabs and plays the selected lesson. startPlay picks a local file or an STS source.
 * syncStudy reports progress on a change of lesson, right after starting, and in onStop.
 * currentVid, lessonID, startSeconds, topClassID and classID are the state these methods share.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.aliyun.player.alivcplayerexpand.theme.Theme
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo
import com.aliyun.player.source.UrlSource
import com.aliyun.player.source.VidSts
import com.solronia.yitongjiaoyu.baselibrary.Global
import com.google.android.material.tabs.TabLayoutMediator
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.ActivityAliVideoPlayBinding
import com.solronia.yitongjiaoyu.mycourse.ui.classchoose.CourseYearBean
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract.AliVideoPlayerContract
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.dummy.SubTitleItem
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.dummy.TitleItem
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.present.AliVideoPlayerPresent

/**
 * The lesson player: the video on top, below it the tabs of the lesson list, the notes and the
 * answers. Opened with the extra "from" (a [From]) and the ids its presenter reads; STS playback
 * takes its credentials from GlobalPlayerConfig, where the opening screen put them.
 */
class AliVideoPlayerActivity : BaseActivity(), AliVideoPlayerContract.View {

    /** Where the player was opened from, which decides where its lesson list comes from. */
    enum class From { MySpinner, History, Free, Offline, FreeCourse }

    private lateinit var binding: ActivityAliVideoPlayBinding
    private lateinit var present: AliVideoPlayerPresent
    /**
     * A single instance serves as the first tab and as the target of setList, scroll and
     * setPosition.
     */
    private val playerListFragment = PlayerListFragment.newInstance(true)
    private var className = ""
    private var lessonID = ""
    private var pdfUrl = ""
    private var currentVid = ""
    /**
     * Where the next lesson starts, in seconds. updatePercent sets it from the history, and a
     * change of lesson resets it to 0.
     */
    private var startSeconds = 0
    private var topClassID = ""
    private var classID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAliVideoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initGlobalConfig()
        // Order: the view is themed, the list fragment and the presenter are given this view, and
        // only then does the presenter read the intent and load data.
        playerListFragment.setView(this)
        present = AliVideoPlayerPresent(this)
        present.attachView(this)
        present.getIntentData(intent)
        present.getData()
    }

    override fun initGlobalConfig() {
        binding.aliyunVodPlayerView.setTheme(Theme.Red)
        binding.aliyunVodPlayerView.setAutoPlay(true)
        binding.aliyunVodPlayerView.disableNativeLog()
    }

    override fun showData(
        list: List<TitleItem.FirstNode?>,
        lastBean: CourseYearBean,
        subjectID: String,
        topClassID: String?,
        idList: List<String>,
        logoList: List<Int>
    ) {
        // subjectID becomes classID, which syncStudy sends; a null topClassID becomes empty.
        this.classID = subjectID
        this.topClassID = topClassID.orEmpty()
        val nodes = list.filterNotNull()
        playerListFragment.setList(nodes)
        // Notes and answers belong to a bought class; free and offline lessons have none.
        val isShow = subjectID.isNotEmpty() && subjectID != "0"
        // isShow is false for an empty subjectID or "0". One list drives both the pager's count
        // and the tab labels, so the two always agree.
        val pages: List<Pair<String, Fragment>> = listOf(
            "目录" to playerListFragment,
            "笔记" to NoteFragment.newInstance(subjectID, isShow),
            "答疑" to AnswerFragment.newInstance(subjectID, isShow)
        )
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position].second
        }
        // attach links the tabs to the pager and names each tab from pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pages[position].first
        }.attach()
        // The lesson marked as selected plays first
        val first = nodes.flatMap { it.childNode ?: mutableListOf() }
            .map { it as SubTitleItem.SecondNode }
            .firstOrNull { it.isSelect } ?: return
        // Every child node must be a SubTitleItem.SecondNode, since each is cast. Example:
        // children a (not selected) and b (selected) play b. With none selected, the method has
        // already returned and nothing plays.
        updateLessionID(first.lessonBean.lessionid)
        updatePDF(first.lessonBean.handouturl2)
        startPlay(first.lessonBean.vid, first.lessonBean.title)
        // Scrolls the list to the position the presenter finds for this vid.
        playerListFragment.scroll(present.findScrollPosition(first.lessonBean.vid))
    }

    override fun startPlay(vid: String, title: String) {
        // Switching to another lesson first reports the old one's progress, while currentVid and
        // the player still refer to it, then resets the start to 0. The first call, with
        // currentVid empty, keeps the start that updatePercent gave, and replaying the same vid
        // keeps it too.
        if (currentVid.isNotEmpty() && currentVid != vid) {
            syncStudy()
            startSeconds = 0
            // Moves the selection and sets the new lesson's id and handout
            playerListFragment.setPosition(currentVid, vid)
        }
        currentVid = vid
        GlobalPlayerConfig.mVid = vid
        GlobalPlayerConfig.mTitle = title
        // Offline, a downloaded lesson plays from its file
        val local = Global.mDownloadMediaLists.firstOrNull { it.vid == vid && it.savePath != null }
        // A local file is used only when the player was opened with From.Offline and a download
        // entry with a save path matches the vid; otherwise playback uses STS. This return also
        // skips the seek to startSeconds and the progress report.
        if (intent.getSerializableExtra("from") == From.Offline && local != null) {
            val source = UrlSource()
            source.uri = local.savePath
            source.title = title
            binding.aliyunVodPlayerView.setLocalSource(source)
            return
        }
        val vidSts = VidSts()
        vidSts.setVid(vid)
        vidSts.setAccessKeyId(GlobalPlayerConfig.mStsAccessKeyId)
        vidSts.setAccessKeySecret(GlobalPlayerConfig.mStsAccessKeySecret)
        vidSts.setSecurityToken(GlobalPlayerConfig.mStsSecurityToken)
        vidSts.setTitle(title)
        binding.aliyunVodPlayerView.setVidSts(vidSts)
        // startSeconds is in seconds and seekTo takes milliseconds, so a history of "90" seeks to
        // 90000.
        binding.aliyunVodPlayerView.seekTo(startSeconds * 1000)
        // Reports progress right after starting, with the player's position at that moment.
        syncStudy()
    }

    /**
     * Records on the server how far the current lesson has been played (whole seconds), with this
     * device's outside address.
     */
    private fun syncStudy() {
        // With no lesson id yet, for example before showData selected one, nothing is reported.
        if (lessonID.isEmpty()) return
        val username = SharedpreferencesUtil.getUserName(this)
        // The lesson and seconds are read now, before the address lookup, so the report is for the
        // lesson and position at the time of the call even if the lesson changes before the
        // callback.
        val lesson = lessonID
        // Integer division drops the fraction, so a position of 125400 ms gives "125".
        val seconds = (binding.aliyunVodPlayerView.currentPosition / 1000).toString()
        // The upload is posted to the UI thread whatever thread the address callback runs on.
        StsAuth.getIp { ip ->
            runOnUiThread {
                HttpUtils.upStudyState(TAG, username, "", topClassID, classID, lesson, ip, seconds)
            }
        }
    }

    /** The history gives the played length in seconds; the lesson starts from there. */
    override fun updatePercent(percent: String?) {
        // A null or non-number value starts at 0: "45" starts at 45 s, and "4.5" starts at 0.
        startSeconds = percent?.toIntOrNull() ?: 0
    }

    override fun updatePlaySeeks(seek: Array<String>?) {
    }

    /** Downloads a lesson into the cache folder, filed under the levels that the course screen set. */
    override fun download(vid: String, title: String, p: Int, parentTitleTemp: String, parentPositionTemp: Int) {
        val info = AliyunDownloadMediaInfo()
        info.vid = vid
        info.title = title
        info.parentTitle = parentTitleTemp
        info.parentPosition = parentPositionTemp
        // The four path levels are taken from GlobalPlayerConfig as they are at the time of the
        // call; they decide how the download is filed.
        info.paths = arrayOf(GlobalPlayerConfig.mPath1, GlobalPlayerConfig.mPath2, GlobalPlayerConfig.mPath3, GlobalPlayerConfig.mPath4)
        // The download database is set up before the manager is fetched and started.
        DatabaseManager.getInstance().createDataBase(this)
        val manager = AliyunDownloadManager.getInstance(applicationContext)
        // Saves into the video folder of the external cache, or of the internal cache when
        // externalCacheDir is null.
        manager.setDownloadDir(java.io.File(externalCacheDir ?: cacheDir, "video").absolutePath)
        manager.startDownload(info)
        showToast("开始下载")
    }

    override fun updateLessionID(id: String) {
        lessonID = id
    }

    override fun updatePDF(url: String) {
        pdfUrl = url
    }

    override fun updateClassID(id: String) {
        className = id
    }

    override fun showToastBaseView(string: String) {
        showToast(string)
    }

    override fun showLoading() {
        showProDialog()
    }

    override fun dismissLoading() {
        dismissProDialog()
    }

    /**
     * Progress is reported before the player stops, while its position is still current.
     */
    override fun onStop() {
        syncStudy()
        binding.aliyunVodPlayerView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.aliyunVodPlayerView.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Sent with each progress upload.
         */
        private const val TAG = "AliVideoPlayerActivity"
    }
}
