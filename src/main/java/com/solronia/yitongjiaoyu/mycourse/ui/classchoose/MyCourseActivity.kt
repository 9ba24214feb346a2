/*
 * Shows one course as a single video tab with two popup pickers, one for course title and one for
 * year, and opens the player for a chosen chapter. onCreate builds the views and asks the
 * presenter for class data by the intent id. showCourseClassData fills both pickers starting at
 * index 0 and requests detail data for the chosen title id and year. showCourseDetail hands that
 * data to the one fragment. Each choice is also written to SharedpreferencesUtil and to
 * GlobalPlayerConfig path fields, and toIntentActivity fetches STS credentials before starting
 * AliVideoPlayerActivity.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.classchoose

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.google.android.material.tabs.TabLayout
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.baselibrary.customview.CustomAttachPopupView
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.ActivityMyCourseBinding
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.AliVideoPlayerActivity
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.StsAuth
import com.lxj.xpopup.XPopup

class MyCourseActivity : BaseActivity(), MyCourseContract.View {
    private lateinit var myCoursePresenter: MyCoursePresenter

    // ViewPager 中的页面集合
    private val mFragments: MutableList<Fragment> = ArrayList()
    /**
     * Set only in showCourseClassData; toIntentActivity reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCourseClassBean: CourseClassBean//记录目录数据
    private lateinit var binding: ActivityMyCourseBinding

    // 标题选中的位置
    private var courseTitlePosition = 0

    // 年份选中的位置
    private var yearPosition = 0

    // 标题栏
    private lateinit var toolbarTitle: TextView

    // 返回
    private lateinit var back: TextView
    private lateinit var backIMG: ImageView

    // 名字
    private val titleExtra by lazy {
        // May be null if the intent has no "title"; the null then reaches the toolbar, the level-1
        // preference and mPath1.
        intent.getStringExtra("title")
    }

    // 课程id
    private val idExtra: String by lazy {
        // The !! throws NullPointerException on first use when the intent lacks "id", and the
        // first use is in showCourseData during onCreate.
        intent.getStringExtra("id")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 状态栏文字颜色为暗色
        CommonUtils.setStatusBarFontIconDark(true, this)
        //toolbar标题颜色
        CommonUtils.setColor(this, CommonConfig.colorTitlebar)
        // The presenter must be created and attached before showCourseData at the end of onCreate
        // calls it.
        myCoursePresenter = MyCoursePresenter(this)
        myCoursePresenter.attachView(this)
        // 版本，年份等信息对话框
        XPopup.setPrimaryColor(ContextCompat.getColor(this, R.color.alivc_player_theme_blue))

        toolbarTitle = findViewById(R.id.toolbar_title)
        backIMG = findViewById(R.id.back_iv)
        backIMG.setOnClickListener {
            finish()
        }
        back = findViewById(R.id.back_tv)
        back.setOnClickListener {
            finish()
        }

        // The list holds exactly one fragment, and showCourseDetail casts index 0 to
        // MyCourseFragment, so any page added before it breaks that cast.
        mFragments.add(MyCourseFragment.newInstance())
        toolbarTitle.setTextSize(15F)
        val tab = binding.tabLayout.newTab()
        tab.text = "视频"
        binding.tabLayout.addTab(tab)
        // This listener moves the tab when the pager is swiped, and the tab listener below moves
        // the pager when a tab is tapped, keeping both in step.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.viewPager.adapter = MyViewPagerAdapter(supportFragmentManager, 1, mFragments)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val pos = tab.position
                binding.viewPager.currentItem = pos
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        // 获取版本、年份等数据
        showCourseData()
    }

    private fun showCourseData() {
        toolbarTitle.setText(titleExtra)
        // The title is stored as level 1; showCourseClassData stores the year as level 2 and the
        // course title as level 3.
        SharedpreferencesUtil.saveLevelName1(this, titleExtra)
        GlobalPlayerConfig.mPath1 = titleExtra
        myCoursePresenter.getClassData(idExtra)
    }

    override fun showCourseClassData(titleArray: Array<String?>, courseClassBean: CourseClassBean) {
        mCourseClassBean = courseClassBean
        // 版本、年份的部分显示
        courseTitlePosition = 0
        // 年份默认选中第一项
        yearPosition = 0
        // Indexes position 0 of titleArray and of the bean and its year list, so an empty result
        // throws IndexOutOfBounds here.
        binding.courseTitle.text = titleArray[courseTitlePosition]

        // 年份
        binding.year.text =
            courseClassBean[courseTitlePosition].year[yearPosition].toInt().toString()
        SharedpreferencesUtil.saveLevelName2(
            this,
            courseClassBean[courseTitlePosition].year[yearPosition].toInt().toString()
        )
        // Label, preference, mPath2 and the detail request all use the same integer text of the
        // year, so they stay equal.
        SharedpreferencesUtil.saveLevelName3(this, titleArray[courseTitlePosition])
        GlobalPlayerConfig.mPath2 =
            courseClassBean[courseTitlePosition].year[yearPosition].toInt().toString()
        GlobalPlayerConfig.mPath3 = titleArray[courseTitlePosition]
        // 用来传递默认选择的前两个id
        myCoursePresenter.getDetailData(
            idExtra,
            courseClassBean[courseTitlePosition].id,
            binding.year.text as String
        )

        // The popup is anchored to the tapped view, and its checked row is the stored
        // courseTitlePosition.
        binding.courseTitle.setOnClickListener { v: View? ->
            XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(v)
                .asCustom(
                    CustomAttachPopupView(this)
                        .setStringData(titleArray, null)
                        .setCheckedPosition(courseTitlePosition)
                        .setOnSelectListener { position: Int, s: String ->
                            binding.courseTitle.text = s
                            SharedpreferencesUtil.saveLevelName3(this, s)
                            GlobalPlayerConfig.mPath3 = s
                            // Must be set before the next line, which reads the year list of the
                            // newly chosen title.
                            courseTitlePosition = position
                            // The year selection goes back to the first year of the newly chosen
                            // course.
                            yearPosition = 0
                            binding.year.text = courseClassBean[courseTitlePosition].year[yearPosition].toInt().toString()
                            // Reloads details with the new title id and that title's first year.
                            myCoursePresenter.getDetailData(
                                idExtra,
                                courseClassBean[courseTitlePosition].id,
                                binding.year.text as String
                            )
                        })
                .show()
        }
        // The options are rebuilt on each tap from the currently selected title, so they always
        // match the last title chosen.
        binding.year.setOnClickListener { v: View? ->
            XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(v)
                .asCustom(
                    CustomAttachPopupView(this)
                        .setStringData(Array(courseClassBean[courseTitlePosition].year.size) {
                            courseClassBean[courseTitlePosition].year[it].toInt().toString()
                        }, null)
                        .setCheckedPosition(yearPosition)
                        .setOnSelectListener { position: Int, s: String ->
                            binding.year.text = s
                            SharedpreferencesUtil.saveLevelName2(this, s)
                            GlobalPlayerConfig.mPath2 = s
                            // Stored so the next opening of this popup marks the chosen year.
                            yearPosition = position
                            myCoursePresenter.getDetailData(
                                idExtra,
                                courseClassBean[courseTitlePosition].id,
                                s
                            )
                        })
                .show()
        }
    }

    /**
     * The fragment gets this activity again before each update, and a null bean passes a null list
     * to update.
     */
    override fun showCourseDetail(courseDetailBean: CourseDetailBean?) {
        (mFragments[0] as MyCourseFragment).setActivityView(this)
        (mFragments[0] as MyCourseFragment).update(courseDetailBean?.toList())
    }

    /**
     * The intent is built before the credential request, and "classtype" takes the id of the title
     * selected at the time of the call.
     */
    override fun toIntentActivity(classid: String, subid: String, isDownload: Boolean, gClassID: String) {
        GlobalPlayerConfig.isShowButton = true
        // 播放方式设为阿里云STS鉴权方式
        GlobalPlayerConfig.mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.STS
        // 跳转到播放界面
        val intent = Intent(this, AliVideoPlayerActivity::class.java)
        intent.putExtra("classid", classid)
        intent.putExtra(
            "classtype", mCourseClassBean[courseTitlePosition].id
        )
        intent.putExtra("subid", subid)
        intent.putExtra(
            "from", AliVideoPlayerActivity.From.MySpinner
        )
        intent.putExtra("isDownload", isDownload)//当前章节是否下载
        intent.putExtra("gClassID", gClassID)//当前章节的上级目录
        intent.putExtra("topClassID", idExtra)

        // The progress dialog is closed in both callbacks, so it never stays open after a reply.
        showProDialog()
        StsAuth().getSts(object : StsAuth.StsAuthInterface {
            override fun stsSuccess(sAccessKeyId: String, sAccessKeySecret: String, sSecurityToken: String) {
                dismissProDialog()
                GlobalPlayerConfig.mStsAccessKeySecret = sAccessKeySecret
                GlobalPlayerConfig.mStsAccessKeyId = sAccessKeyId
                GlobalPlayerConfig.mStsSecurityToken = sSecurityToken
                GlobalPlayerConfig.mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.STS
                // The player starts only after the STS fields are stored in GlobalPlayerConfig.
                startActivity(intent)
            }

            override fun stsFailed(message: String) {
                dismissProDialog()
                // On failure only a toast is shown and the player is not opened.
                Toast.makeText(this@MyCourseActivity, "服务器错误", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Does nothing; the year choices come from CourseClassBean instead.
     */
    override fun showCourseYear(courseYearBean: CourseYearBean) {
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
     * Holds the same list instance as the activity, so getCount follows its size.
     */
    private class MyViewPagerAdapter(
        fm: FragmentManager, behavior: Int, private val mFragments: List<Fragment>
    ) : FragmentPagerAdapter(fm, behavior) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }
    }
}
