/*
 * Lets the user switch between the entries of MySubjectActivity.list and shows the subjects of the
 * chosen entry as tabs, each backed by a QuestionCenterFragment. onCreate takes the start position
 * from the "index" extra and requests that entry's subjects with its tikutypeid. getCommonResult
 * parses the response into subjectList and builds the tabs through initTabLayout. Picking a
 * different entry in the attached popup updates subjectPosition first and then repeats the same
 * request, so the rebuilt tabs use the new entry. The "type" extra chooses the label text and is
 * passed to every fragment.
 */
package com.solronia.yitongjiaoyu.ui.subject

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.adapter.bean.Type
import com.solronia.yitongjiaoyu.baselibrary.customview.CustomAttachPopupView
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseActivity
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.ActivityQuestionCenterBinding
import com.solronia.yitongjiaoyu.ui.live.Viewpager2Adapter
import com.solronia.yitongjiaoyu.ui.subject.bean.AllListBean
import com.solronia.yitongjiaoyu.ui.subject.bean.SubjectBean
import com.lxj.xpopup.XPopup

/**
 * Prefix of every request tag sent here; getCommonResult ignores tags that do not contain it.
 */
private const val TAG = "QuestionCenterActivity"
class QuestionCenterActivity : NewBaseActivity(), HttpUtils.ICommonResult {
    private lateinit var binding: ActivityQuestionCenterBinding
    /**
     * Built in the same order as list, so a popup position is also an index into list.
     */
    private lateinit var subjectArray: Array<String>
    private var subjectPosition = 0
    /**
     * Read once on first use; the cast throws if the "type" extra is missing or not a Type.
     */
    private val type: Type by lazy {
        intent.getSerializableExtra("type") as Type
    }
    private val index: Int by lazy {
        intent.getIntExtra("index", 0)
    }
    private val username: String by lazy {
        SharedpreferencesUtil.getUserName(this)
    }
    private val subjectID: String by lazy {
        SharedpreferencesUtil.getSubjectID(this)
    }
    /**
     * Replaced in onCreate by the list held in MySubjectActivity; it must be non-empty and the
     * "index" extra must be in range, or the first lookup throws.
     */
    private var list: List<AllListBean> = ArrayList()
    private var subjectList: List<SubjectBean> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTransparentBar()
        setTransparent(binding)
        XPopup.setPrimaryColor(
            ContextCompat.getColor(
                this,
                R.color.alivc_player_theme_blue
            )
        )
        list = MySubjectActivity.list
        subjectPosition = index
        binding.subject.text = list[subjectPosition].tikuname
        subjectArray = Array(list.size) {
            list[it].tikuname
        }
        // Unlike a later change of entry, this first request is sent without showing the loading
        // indicator.
        HttpUtils.getSubjectTiku(
            TAG + "tiku",
            username,
            subjectID,
            list[subjectPosition].tikutypeid,
            this
        )
        initView()
    }

    private fun initView() {
        when (type) {
            Type.Test -> {
                binding.label.text = "做题记录"
            }
            Type.Error -> {
                binding.label.text = "错题记录"
            }
            Type.Favorite -> {
                binding.label.text = "题目收藏"
            }
            else -> {
                binding.label.text = "开始做题"
            }
        }
        binding.subject.setOnClickListener {
            if (!this::subjectArray.isInitialized) return@setOnClickListener
            XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(it)
                .asCustom(
                    CustomAttachPopupView(this)
                        .setStringData(subjectArray, null)
                        .setCheckedPosition(subjectPosition)
                        .setOnSelectListener { position, text ->
                            if (subjectPosition == position) return@setOnSelectListener
                            // Selecting the entry already chosen does nothing; otherwise the
                            // position is stored before the request so that initTabLayout, run
                            // from the response, reads the new tikutypeid.
                            subjectPosition = position
                            binding.subject.text = text
                            showLoading()
                            HttpUtils.getSubjectTiku(
                                TAG + "tiku",
                                username,
                                subjectID,
                                list[subjectPosition].tikutypeid,
                                this
                            )
                        }
                )
                .show()
        }
        binding.back.setOnClickListener { finish() }
    }

    /**
     * Creates one fragment per SubjectBean in list order, so tab n shows the name and page of
     * subjectList[n]. Every fragment receives the same tikutypeid and type, and a new
     * Viewpager2Adapter replaces any earlier one.
     */
    private fun initTabLayout() {
        val tabTitles = Array(subjectList.size) {
            subjectList[it].subjectname
        }
        val fragmentList = mutableListOf<Fragment>()
        subjectList.forEach { bean ->
            val subjectid = bean.id
            fragmentList.add(
                QuestionCenterFragment.newInstance(
                    subjectid,
                    list[subjectPosition].tikutypeid,
                    type
                )
            )
        }
        binding.viewPager2.adapter = Viewpager2Adapter(this, fragmentList)
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    /**
     * Only TAG + "tiku" is handled: code "1" with non-blank data yields subjectList, while an
     * empty parsed list, another code or blank data each end in the same no-questions message. For
     * example, data "[]" parses to an empty list, shows the message and leaves any existing tabs
     * in place.
     */
    override fun getCommonResult(requestTag: String?, commonResult: CommonResult?) {
        if (requestTag == null || !requestTag.contains(TAG) || commonResult == null) return
        val code = commonResult.code
        val data = commonResult.data
        when (requestTag) {
            TAG + "tiku" -> {
                dismissLoading()
                if ("1" == code) {
                    if (!data.isNullOrBlank()) {
                        subjectList = Gson().fromJson(
                            data, object : TypeToken<List<SubjectBean>>() {}.type
                        )
                        if (subjectList.isNullOrEmpty()) {
                            showMessage("暂无试题")
                        } else {
                            initTabLayout()
                        }
                        // Returning here keeps the fallback message below from showing after a
                        // successful parse.
                        return
                    }
                }
                showMessage("暂无试题")
            }
        }
    }
}
