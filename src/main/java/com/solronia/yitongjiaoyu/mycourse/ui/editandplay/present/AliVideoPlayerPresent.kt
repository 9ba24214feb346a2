/*
 * Builds the two-level list of sections and lessons for the video player screen and hands it to
 * the view. attachView must run first, and then getIntentData before getData, because both view
 * and from are lateinit. getData picks a source from from. MySpinner and History send a
 * course-year request, whose answer comes back through getCommonResult. FreeCourse sends a
 * try-list request with its own callback. Free and Offline group the global download list locally.
 * The two network paths append into nodes, which findScrollPosition later walks to turn a vid into
 * a list position.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay.present

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.Gson
import com.solronia.yitongjiaoyu.baselibrary.Global
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.mycourse.ui.classchoose.CourseYearBean
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.AliVideoPlayerActivity.From
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean.LessonBean
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract.AliVideoPlayerContract
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.dummy.SubTitleItem.SecondNode
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.dummy.TitleItem
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.dummy.TitleItem.FirstNode

/**
 * Registers itself as the HttpUtils result listener only on the MySpinner/History path; the
 * FreeCourse path passes an anonymous listener instead.
 */
class AliVideoPlayerPresent(val context: Context) : AliVideoPlayerContract.Presenter, HttpUtils.ICommonResult {
    private lateinit var view: AliVideoPlayerContract.View
    private var percent: String? = "0"   //播放的百分比
    private var playSeeks: Array<String>? = null
    private var currVideoIndex: Int = 0    //当前播放的视频位置

    private var classid: String? = null   //年级课程id
    private var classtype: String? = null
    private var subid: String? = null    //段
    private var topClassID: String? = null    //当前选择的课程id
    private var gClassID: String? = null
    private var lid: String? = null
    private lateinit var from: From
    /**
     * Filled only by the two network paths; the Free/Offline path builds its own local list, so
     * findScrollPosition sees no nodes there and returns 0.
     */
    private val nodes: MutableList<TitleItem.FirstNode> = ArrayList()
    private var isDownload:Boolean = false

    override fun getIntentData(intent: Intent) {
        classid = intent.getStringExtra("classid")
        val levelName = SharedpreferencesUtil.getLevelName4(context)
        // The class id shown on the view comes from the stored level name, not from the classid
        // extra read just above.
        view.updateClassID(levelName)
        classtype = intent.getStringExtra("classtype")
        subid = intent.getStringExtra("subid")
        currVideoIndex = intent.getIntExtra("index", 0)
        percent = intent.getStringExtra("percent")
        view.updatePercent(percent)
        playSeeks = intent.getStringArrayExtra("seek")
        view.updatePlaySeeks(playSeeks)
        // The caller must put a From under "from"; if the extra is missing, the cast of null to
        // the non-null From throws.
        from = intent.getSerializableExtra("from") as From
        lid = intent.getStringExtra("lid")
        isDownload = intent.getBooleanExtra("isDownload",false)
        gClassID = intent.getStringExtra("gClassID")
        topClassID = intent.getStringExtra("topClassID")
    }

    override fun getData() {
        when (from) {
            From.MySpinner, From.History -> {
                val name = SharedpreferencesUtil.getUserName(context)
                val password = SharedpreferencesUtil.getPassword(context)
                view.showLoading()
                HttpUtils.setICommonResult(this@AliVideoPlayerPresent)
                // The reply arrives in getCommonResult with the plain TAG as its request tag.
                HttpUtils.myCourseYearData(TAG, name, password, classid, classtype, subid, gClassID,topClassID)
            }
            From.Free,From.Offline -> {
                val secondNodeList: ArrayList<FirstNode> = ArrayList()
                // Reading index 0 here and currVideoIndex below means this path needs a non-empty
                // download list and an index inside it.
                var currParentPosition = Global.mDownloadMediaLists[0].parentPosition
                var currParentTitle = Global.mDownloadMediaLists[0].getParentTitle()
                var list:ArrayList<BaseNode> = ArrayList()
                val vid = Global.mDownloadMediaLists[currVideoIndex].vid
                val vids = ArrayList<String>()
                Global.mDownloadMediaLists.forEach {
                    vids.add(it.vid)
                    var selected:Boolean = false
                    // Only the entry whose vid equals the one at currVideoIndex starts selected.
                    selected = it.vid == vid
                    // Items are grouped by runs of equal parentPosition. A change closes the open
                    // group: its last child gets isLast, and the group becomes an expanded
                    // FirstNode under the previous parent title.
                    if (currParentPosition == it.parentPosition){

                        list.add(SecondNode(LessonBean("","","","",it.title,"",it.vid,"","1",0),false,false,selected,isDownload,null))

                    }else{
                        (list[list.size - 1] as SecondNode).isLast = (true)
                        val node = FirstNode(1,currParentTitle,"","",list)
                        node.isExpanded = true
                        secondNodeList.add(node)
                        currParentPosition = it.parentPosition
                        currParentTitle = it.getParentTitle()
                        list = ArrayList()
                        list.add(SecondNode(LessonBean("","","","",it.title,"",it.vid,"","1",0),false,false,selected,isDownload,null))
                    }
                    // The final item closes the group still open. For example, parentPositions 0,
                    // 0, 1 give one section with two lessons and then one with a single lesson.
                    if (it.vid == Global.mDownloadMediaLists[Global.mDownloadMediaLists.size - 1].vid){
                        (list[list.size - 1] as SecondNode).isLast = (true)
                        val node = FirstNode(1,currParentTitle,"","",list)
                        node.isExpanded = true
                        secondNodeList.add(node)
                    }
                }
                // Only the vids in playing order are real here; the class ids are empty and the
                // logo list is empty.
                view.showData(secondNodeList, CourseYearBean(), "","",vids,ArrayList<Int>())
            }
            From.FreeCourse->{
                val name = SharedpreferencesUtil.getUserName(context)
                view.showLoading()
                // A distinct tag and listener keep this reply away from getCommonResult, whose
                // when only matches the plain TAG.
                HttpUtils.getCourseTryList("${TAG}CourseTryList", name, lid,object :HttpUtils.ICommonResult{
                    override fun getCommonResult(requestTag: String?, commonResult: CommonResult?) {
                        if ("${TAG}CourseTryList" == requestTag){
                            view.dismissLoading()
                            val code = commonResult?.code
                            val data = commonResult?.data
                            // A code other than "1", or blank data, only dismisses the loading
                            // view; no list or toast is shown.
                            if ("1" == code){
                                if (data != null && !data.isBlank()){
                                    val bean = Gson().fromJson(data, CourseYearBean::class.java)
                                    var isFirst = true
                                    val idLists:java.util.ArrayList<String> = java.util.ArrayList()
                                    val isAddLogos = java.util.ArrayList<Int>()
                                    for (item in bean) {
                                        val newChildNode: ArrayList<BaseNode> = ArrayList()
                                        for (index in item.`class`.indices) {
                                            val secondD = item.`class`[index]
                                            // isFinish marks the last lesson of each section, e.g.
                                            // index 2 when the section has 3 lessons.
                                            val isFinish = index == item.`class`.size - 1
                                            idLists.add(secondD.vid)
                                            isAddLogos.add(secondD.is_add_logo)
                                            // A lesson counts as having progress when countt is
                                            // anything but "0".
                                            val hasProgress = !TextUtils.equals(secondD.countt,"0")
                                            //添加视频标题
                                            val secondNode:SecondNode = if (from == From.History){
                                                // The lesson matching the vid the player currently
                                                // holds is the one marked selected.
                                                val currentPlayID = GlobalPlayerConfig.mVid
                                                SecondNode(
                                                    LessonBean("",secondD.lessionid,secondD.subjectid,
                                                        secondD.timelength,secondD.title,secondD.handouturl2,secondD.vid,
                                                        "",secondD.status,secondD.is_add_logo),
                                                    hasProgress, isFinish, currentPlayID == secondD.vid,isDownload,null)
                                            }else{
                                                SecondNode(LessonBean("",secondD.lessionid,secondD.subjectid,
                                                    secondD.timelength,secondD.title,secondD.handouturl2,secondD.vid,"",secondD.status,secondD.is_add_logo),
                                                    hasProgress, isFinish, isFirst,isDownload,null)
                                            }
                                            newChildNode.add(secondNode)
                                            // isFirst is cleared after the very first lesson of
                                            // the first section, so outside History only that
                                            // lesson starts selected.
                                            isFirst = false
                                        }
                                        // Sections with no lessons get no header node.
                                        if (newChildNode.size != 0) {
                                            //添加分段标题
                                            val itemNode = FirstNode(item.isclass, item.subjectname,item.lessionid,item.id,newChildNode)
                                            itemNode.isExpanded = true
                                            nodes.add(itemNode)
                                        }

                                    }
                                    // The class id passed here is always "0"; the vid and logo
                                    // lists run in step, one entry per lesson.
                                    view.showData(nodes, bean, "0","", idLists,isAddLogos)
                                }
                            }
                        }
                    }

                })
            }
        }
    }

    /**
     * Returns the position of the matching lesson in the flattened list, counting every section
     * header and lesson as one row. With sections A[x,y] and B[z], a search for z gives A=1, x=2,
     * y=3, B=4, so it returns 4, which is z's row when rows are numbered from 0. If nothing
     * matches, the result is the total row count.
     */
    override fun findScrollPosition(vid: String): Int {
        var index = 0
        for (node in nodes) {
            index ++
            val childNodes: List<BaseNode>? = node.childNode?:continue
            for (commonChild in childNodes!!) {
                val child: SecondNode = commonChild as SecondNode
                val ostID = child.lessonBean.vid
                if (ostID == vid) {
                    return index
                }
                index++
            }
        }
        return index

    }

    override fun attachView(view: AliVideoPlayerContract.View) {
        this.view = view
    }

    override fun detachView() {

    }

    override fun getCommonResult(requestTag: String?, commonResult: CommonResult?) {
        // Only the exact TAG reply is handled. Other tags that contain TAG pass this check but
        // fall through the when.
        if (requestTag != null && requestTag.contains(TAG)) {
            val code = commonResult?.code
            val data = commonResult?.data
            when (requestTag) {
                TAG -> {
                    // A code other than "1" shows the not-found toast; code "1" with null data
                    // shows the server-error toast.
                    if (TextUtils.equals("1", code)) {
                        if (data != null) {
                            val bean = Gson().fromJson(data, CourseYearBean::class.java)
                            var isFirst = true
                            val idLists:java.util.ArrayList<String> = java.util.ArrayList()
                            val isAddLogos = java.util.ArrayList<Int>()
                            for (item in bean) {
                                val newChildNode: ArrayList<BaseNode> = ArrayList()
                                for (index in item.`class`.indices) {
                                    val secondD = item.`class`[index]
                                    val isFinish = index == item.`class`.size - 1
                                    idLists.add(secondD.vid)
                                    isAddLogos.add(secondD.is_add_logo)
                                    val hasProgress = !TextUtils.equals(secondD.countt,"0")
                                    //添加视频标题
                                    val secondNode:SecondNode = if (from == From.History){
                                        val currentPlayID = GlobalPlayerConfig.mVid
                                        // Unlike the FreeCourse path, the server item is handed to
                                        // SecondNode directly rather than copied into a new
                                        // LessonBean.
                                        SecondNode(secondD, hasProgress, isFinish, currentPlayID == secondD.vid,isDownload,null)
                                    }else{
                                        SecondNode(secondD, hasProgress, isFinish, isFirst,isDownload,null)
                                    }
                                    newChildNode.add(secondNode)
                                    isFirst = false
                                }
                                if (newChildNode.size != 0) {
                                    //添加分段标题
                                    val itemNode = FirstNode(1, item.subjectname,item.lessionid,item.id,newChildNode)
                                        itemNode.isExpanded = true
                                        nodes.add(itemNode)
                                }

                            }
                            // An empty list from the server passes an empty class id.
                            view.showData(nodes, bean, bean.firstOrNull()?.classid ?: "",topClassID, idLists,isAddLogos)

                        } else {
                            view.showToastBaseView("服务器错误!!")
                        }
                    } else {
                        view.showToastBaseView("视频不存在")
                    }
                    // Runs after the list or either toast, so the loading view is closed on every
                    // TAG reply.
                    view.dismissLoading()
                }
            }
        }

    }


}
