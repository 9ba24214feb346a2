/*
 * Shows the current subject's home screen: four question-bank cards, test, error and favorite
 * centers, a Q&A entry, and completion and accuracy figures. onCreate reads the stored subject id
 * and name, wires every click handler and starts the first getData request. Pull-to-refresh and
 * onResume can trigger further requests. getData replaces mutableList and mutableListHome from the
 * server response and fills the views, while the click handlers read mutableList, so a tap before
 * the first successful response finds an empty list and does nothing. All question navigation goes
 * through toQuestion, which passes a bank index and a Type to QuestionCenterActivity.
 */
package com.solronia.yitongjiaoyu.ui.subject

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.adapter.bean.Type
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseActivity
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.ActivityMySubjectBinding
import com.solronia.yitongjiaoyu.ui.SubjectSelectActivity
import com.solronia.yitongjiaoyu.ui.subject.bean.AllListBean
import com.solronia.yitongjiaoyu.ui.subject.bean.AllListHome

class MySubjectActivity : NewBaseActivity() {
    companion object {
        /**
         * Shared copy of the bank list. It is assigned only when a response carries at least four
         * banks, and since it is lateinit, reading it before that throws.
         */
        lateinit var list: List<AllListBean>
    }

    private lateinit var binding: ActivityMySubjectBinding
    /**
     * id and subject are read from shared preferences in onCreate and compared against the stored
     * values again in onResume.
     */
    private lateinit var subject: String
    private lateinit var id: String
    /**
     * Read once on first use, so getData sends the same username for this activity's whole
     * lifetime.
     */
    private val username: String by lazy { SharedpreferencesUtil.getUserName(this) }

    /**
     * Replaced wholesale on each successful response rather than mutated. Indexes 0 to 3 feed
     * cardView5 through cardView8.
     */
    private var mutableList: MutableList<AllListBean> = mutableListOf()
    private var mutableListHome: MutableList<AllListHome> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMySubjectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTransparentBar()
        setTransparent(binding, Color.parseColor("#0076fb"))
        id = SharedpreferencesUtil.getSubjectID(this)
        subject = SharedpreferencesUtil.getSubjectIDName(this)

        // The three centers always pass index 0, so only the Type differs between them.
        binding.questionCenter.setOnClickListener {
            toQuestion(0, Type.Test)
        }
        binding.wrongCenter.setOnClickListener {
            toQuestion(0, Type.Error)
        }
        binding.collectCenter.setOnClickListener {
            toQuestion(0, Type.Favorite)
        }

        binding.qa.setOnClickListener {
            startActivity(Intent(this, QaActivity::class.java))
        }

        binding.cardView5.setOnClickListener {
            // Each card checks that its bank index exists in the list before reading it.
            if (mutableList.isNotEmpty()) {
                // A bank opens only when its tiao equals 1; any other value shows a message
                // instead, while a missing bank gives no feedback at all.
                if (mutableList[0].tiao == 1) {
                    toQuestion(0, Type.Begin)
                } else {
                    showMessage("暂无试题")
                }
            }
        }
        binding.cardView6.setOnClickListener {
            if (mutableList.size > 1) {
                if (mutableList[1].tiao == 1) {
                    toQuestion(1, Type.Begin)
                } else {
                    showMessage("暂无试题")
                }
            }
        }
        binding.cardView7.setOnClickListener {
            if (mutableList.size > 2) {
                if (mutableList[2].tiao == 1) {
                    toQuestion(2, Type.Begin)
                } else {
                    showMessage("暂无试题")
                }
            }
        }
        binding.cardView8.setOnClickListener {
            if (mutableList.size > 3) {
                if (mutableList[3].tiao == 1) {
                    toQuestion(3, Type.Begin)
                } else {
                    showMessage("暂无试题")
                }
            }
        }
        binding.back.setOnClickListener { finish() }
        binding.subject.setOnClickListener {
            val intent = Intent(this, SubjectSelectActivity::class.java)
            // 传入当前科目id和可选科目列表
            val selected = GlobalPlayerConfig.subjectList.toTypedArray()
            intent.putExtra("id", id)
            intent.putExtra("selected", selected)
            startActivity(intent)

        }
        binding.swipe.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary)
        binding.subject.text = subject
        binding.swipe.setOnRefreshListener {
            getData()
        }
        // Only the initial load shows the loading overlay; pull-to-refresh relies on the swipe
        // indicator instead.
        showLoading()
        getData()
    }

    override fun onResume() {
        super.onResume()
        // On the first onResume after onCreate the ids match, so no duplicate request is made. A
        // subject chosen in SubjectSelectActivity and saved to preferences differs here and
        // triggers a reload with the new name.
        if (id != SharedpreferencesUtil.getSubjectID(this)) {
            // 当前页面切换科目重新请求数据
            id = SharedpreferencesUtil.getSubjectID(this)
            subject = SharedpreferencesUtil.getSubjectIDName(this)
            binding.subject.text = subject
            showLoading()
            getData()
        }


    }

    fun getData() {
        HttpUtils.getAllList("tag", username, id) { s: String, allListBean: CommonResult? ->
            if (s == "tag") {
                // Both indicators are cleared before the result is inspected, so they stop even
                // when the result is null or the code is not "1".
                if (binding.swipe.isRefreshing)
                    binding.swipe.isRefreshing = false
                dismissLoading()
                if (allListBean != null) {
                    val code = allListBean.code
                    val data = allListBean.data
                    val data1 = allListBean.data1
                    // Only code "1" updates the screen; any other code leaves the previous lists
                    // and views unchanged.
                    if (code == "1") {
                        val type = object : TypeToken<List<AllListBean>>() {}.type
                        mutableList = Gson().fromJson(data, type)
						
						val type2 = object : TypeToken<List<AllListHome>>() {}.type
						mutableListHome = Gson().fromJson(data1, type2)
                        if (mutableList.isNotEmpty()) {
                            // With fewer than four banks the card texts keep their old values,
                            // even though mutableList has already been replaced.
                            if (mutableList.size >=4) {
                                list=mutableList
                                binding.text.text = mutableList[0].tikuname
                                binding.textContent.text = mutableList[0].count
                                binding.text1.text = mutableList[1].tikuname
                                binding.text1Content.text = mutableList[1].count
                                binding.text2.text = mutableList[2].tikuname
                                binding.text2Content.text = mutableList[2].count
                                binding.text3.text = mutableList[3].tikuname
                                binding.text3Content.text = mutableList[3].count
                            }
                        }

                        if (mutableListHome.isNotEmpty()) {
                            // Only the first home entry is used. For example, a wancehng of 45
                            // shows "45%" and sets the completion bar to 45.
                            val completeRate = mutableListHome[0].wancehng.toInt()
                            val rightRate = mutableListHome[0].zhengquelv.toInt()
                            binding.completeRate.text = "${mutableListHome[0].wancehng}%"
                            binding.rightRate.text = "${mutableListHome[0].zhengquelv}%"
                            // The animated setProgress overload exists from API 24; older devices
                            // set the value without animation.
                            if (Build.VERSION.SDK_INT >= 24) {
                                binding.progressBarComplete.setProgress(completeRate, true)
                                binding.progressBarRight.setProgress(rightRate, true)
                            } else {
                                binding.progressBarComplete.setProgress(completeRate)
                                binding.progressBarRight.setProgress(rightRate)
                            }
                            binding.sum.text = "${mutableListHome[0].zpsum}"

                        }

                    }
                }
            }
        }
    }

    private fun toQuestion(position: Int, type: Type) {
        // Navigation happens only when at least four banks are loaded, whatever position is
        // requested.
        if (mutableList.isNotEmpty())
            if (mutableList.size >= 4) {
                val intent = Intent(this, QuestionCenterActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("index", position)
                startActivity(intent)
            }
    }
}
