/*
 * Lets the user pick the exams (subjects) they study from a grouped list fetched from the server,
 * then saves the choice. The intent extras give the current subject id and the ids already chosen.
 * These mark subjects in the fetched groups, and copies go into a pinned group at adapter index 0
 * and into myProjectBean. Clicks keep the group flags, the pinned group and myProjectBean in step,
 * with at most one subject marked current. Confirming writes the list to GlobalPlayerConfig and
 * preferences, uploads it when a password is stored, then closes or moves on to MainActivity.
 */
package com.solronia.yitongjiaoyu.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solronia.yitongjiaoyu.MainActivity
import com.solronia.yitongjiaoyu.adapter.FlowAdapter
import com.solronia.yitongjiaoyu.adapter.bean.FlowBean
import com.solronia.yitongjiaoyu.adapter.bean.FlowBeansItem
import com.solronia.yitongjiaoyu.adapter.bean.MyProjectBean
import com.solronia.yitongjiaoyu.adapter.bean.SubjectBean
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseActivity
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.ActivitySubjectSelectBinding
import com.solronia.yitongjiaoyu.databinding.ToolbarLayoutBinding

class SubjectSelectActivity : NewBaseActivity() {
    val tag = "SubjectSelectActivity"
    private lateinit var binding: ActivitySubjectSelectBinding
    private lateinit var toolbarLayoutBinding: ToolbarLayoutBinding
    private lateinit var myAdapter: FlowAdapter
    private var projectList = mutableListOf<FlowBeansItem>()
    private var adapterList = mutableListOf<FlowBean>()
    private var myProjectBean = mutableListOf<MyProjectBean>()
    private var idList = mutableListOf<String>()
    /**
     * Current subject id from the "id" extra, null if the extra is missing; "0" means an initial
     * launch that ends in MainActivity.
     */
    private var id: String? = "0"
    private var is2Main = false
    /**
     * Chosen subjects for the pinned group at adapter index 0; only the one matching id starts as
     * current.
     */
    private val selected = mutableListOf<SubjectBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubjectSelectBinding.inflate(layoutInflater)
        toolbarLayoutBinding = ToolbarLayoutBinding.bind(binding.root)
        setContentView(binding.root)
        // initData must run before initListener, whose response callback reads idList and id.
        initData()
        // initView builds myAdapter before initListener attaches the click listener, otherwise the
        // lateinit access throws.
        initView()
        initListener()
    }

    fun initData() {
        id = intent.getStringExtra("id")
        if (id == "0") {
            is2Main = true
        }
        // A missing "selected" array leaves idList empty, so no subject starts checked.
        idList = intent.getStringArrayExtra("selected")?.toMutableList() ?: mutableListOf<String>()
    }

    fun initView() {
        CommonUtils.setStatusBarFontIconDark(true, this@SubjectSelectActivity)
        CommonUtils.setColor(
            this@SubjectSelectActivity as Activity,
            CommonConfig.colorTitlebar
        )
        toolbarLayoutBinding.toolbarTitle.text = "选择考试"
        toolbarLayoutBinding.edit.text = "确定"
        toolbarLayoutBinding.edit.visibility = View.VISIBLE
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            myAdapter = FlowAdapter(context, adapterList)
            adapter = myAdapter
        }
    }

    /**
     * Returns the first entry whose string subjectid equals id in decimal, e.g. 12 matches "12",
     * or null if none does.
     */
    private fun findMyBean(myProjectBean: MutableList<MyProjectBean>, id: Int): MyProjectBean? {
        return myProjectBean.find { id.toString() == it.subjectid }
    }

    private fun initListener() {
        // The callback is ignored unless it carries this screen's tag, a non-null result and code
        // "1".
        HttpUtils.getProject(tag) { requestTag: String, projectBean: CommonResult? ->
            if (tag == requestTag && projectBean != null) {
                val code = projectBean.code
                val data = projectBean.data
                if ("1" == code) {
                    // 解析后的项目分组列表
                    val mData = Gson().fromJson<List<FlowBeansItem>>(
                        data, object : TypeToken<List<FlowBeansItem?>?>() {
                        }.type
                    )
                    projectList.addAll(mData)
                    // For each group, a subject whose id is in idList is checked and copied into
                    // selected and myProjectBean. For example, idList ["3","7"] with id "7" checks
                    // both, gives selected 3(false), 7(true), and gives myProjectBean "3"→0,
                    // "7"→1.
                    for (i in projectList.indices) {
                        val subject = mutableListOf<SubjectBean>()
                        if (!projectList[i].subject.isNullOrEmpty()) {
                            for (l in projectList[i].subject) {
                                if (idList.contains(l.id.toString())) {
                                    selected.add(
                                        SubjectBean(
                                            l.subjectname,
                                            l.id,
                                            id == l.id.toString()
                                        )
                                    )
                                    //已选中的课程
                                    myProjectBean.add(
                                        MyProjectBean(
                                            l.id.toString(),
                                            l.subjectname,
                                            if (id == l.id.toString()) 1 else 0
                                        )
                                    )
                                    subject.add(SubjectBean(l.subjectname, l.id, true))
                                } else {
                                    subject.add(SubjectBean(l.subjectname, l.id, false))
                                }
                            }
                        }
                        val flowBean =
                            FlowBean(projectList[i].groupname, projectList[i].id, subject)
                        adapterList.add(flowBean)
                    }
                    // The pinned group is inserted at index 0 after the groups are built, which
                    // shifts each fetched group one position down in the adapter.
                    val flowBean = FlowBean("已选课程", 0, selected)
                    adapterList.add(0, flowBean)
                    myAdapter.notifyDataSetChanged()
                }
            }
        }
        // position is the group index and childPosition the subject within it; position 0 is the
        // pinned group.
        myAdapter.setOnItemClickListener { position, childPosition ->
            val subjectId = adapterList[position].subject[childPosition].subjectid
            val isSelected = adapterList[position].subject[childPosition].isSelected
            if (position != 0) {
                // 点击不在已选课程内的选框
                if (isSelected) {
                    // Unchecking a subject from a regular group finds its entry in the pinned
                    // group and removes it, unless that entry is the current subject.
                    for (subject in adapterList[0].subject) {
                        if (subject.subjectid == subjectId) {
                            // 已经选择的科目
                            if (subject.isSelected) {
                                Toast.makeText(this@SubjectSelectActivity, "已选择不允许取消", Toast.LENGTH_SHORT)
                                    .show()
                                // Exiting right after a match also keeps the removal at 144 from
                                // disturbing the ongoing iteration.
                                break
                            } else {
                                adapterList[0].subject.remove(subject)
                                adapterList[position].subject[childPosition].isSelected =
                                    !isSelected
                                // Keeps myProjectBean in step with the pinned group by dropping
                                // the same subject.
                                val myBean = findMyBean(myProjectBean, subjectId)
                                myBean?.let {
                                    myProjectBean.remove(it)
                                }
                                break
                            }
                        }
                    }
                } else {
                    //选中选取科目添加到已选科目中
                    for (subject in myProjectBean) {
                        // A newly checked subject becomes the current one, so every earlier
                        // current flag is cleared in both lists first.
                        subject.isselected = 0
                    }
                    for (subject in adapterList[0].subject) {
                        subject.isSelected = false
                    }
                    val selected = SubjectBean(
                        adapterList[position].subject[childPosition].subjectName,
                        adapterList[position].subject[childPosition].subjectid, true
                    )
                    adapterList[0].subject.add(selected)
                    // isSelected was false here, so this sets the subject's check mark to true.
                    adapterList[position].subject[childPosition].isSelected = !isSelected
                    myProjectBean.add(
                        MyProjectBean(
                            adapterList[position].subject[childPosition].subjectid.toString(),
                            adapterList[position].subject[childPosition].subjectName, 1
                        )
                    )
                }
            } else {
                // Tapping a pinned subject that isn't current makes it the only current one in
                // both lists. Tapping the current one changes nothing.
                if (!isSelected) {
                    for (subject in adapterList[0].subject) {
                        subject.isSelected = subject.subjectid == subjectId
                    }
                    for (subject in myProjectBean) {
                        subject.isselected = if (subject.subjectid == subjectId.toString()) 1 else 0
                    }
                }
            }
            myAdapter.notifyDataSetChanged()
        }
        toolbarLayoutBinding.backIv.setOnClickListener {
            finish()
        }

        toolbarLayoutBinding.backTv.setOnClickListener {
            finish()
        }
        toolbarLayoutBinding.edit.setOnClickListener {
            // At least one subject is required before saving.
            if (myProjectBean.isEmpty()) {
                showMessage("还未选择考试哦，请选择")
                return@setOnClickListener
            }
            // 添加到播放器全局变量中
            GlobalPlayerConfig.subjectList.clear()
            // subjectList is rebuilt in myProjectBean order, and the subject flagged 1 is saved as
            // the current id and name.
            for (mea in myProjectBean) {
                GlobalPlayerConfig.subjectList.add(mea.subjectid)
                if (mea.isselected == 1) {
                    SharedpreferencesUtil.saveSubjectID(this@SubjectSelectActivity, mea.subjectid)
                    SharedpreferencesUtil.saveSubjectIDName(
                        this@SubjectSelectActivity,
                        mea.subjectname
                    )
                }
            }
            if (is2Main) {
                // Only an initial launch records that subject selection has been shown.
                SharedpreferencesUtil.saveIsShowSubject(this@SubjectSelectActivity)
            }
            val req = JSONObject()
            val userName = SharedpreferencesUtil.getUserName(this@SubjectSelectActivity)
            // With a stored password, the full myProjectBean list is uploaded with the user name.
            // Navigation then continues at 251.
            if (!TextUtils.isEmpty(
                    SharedpreferencesUtil.getPassword(
                        this@SubjectSelectActivity
                    )
                )
            ) {
                req["username"] = userName
                req["subjectid"] = myProjectBean
                HttpUtils.addMyProject("$tag" + "addMyProject", req)
            } else if (is2Main) {
                startActivity(
                    if ("yitongjiaoyu" == "yitongjiaoyu") {
                        Intent(
                            this@SubjectSelectActivity,
                            MainActivity::class.java
                        )
                    } else if (TextUtils.isEmpty(
                            SharedpreferencesUtil.getPassword(this@SubjectSelectActivity)
                        )
                    ) {
                        Intent(
                            this@SubjectSelectActivity,
                            LoginActivity::class.java
                        )
                    } else {
                        Intent(
                            this@SubjectSelectActivity,
                            MainActivity::class.java
                        )
                    }
                )
                finish()
                return@setOnClickListener
            }
            // Reached after an upload, or with no password when this is not an initial launch;
            // only an initial launch goes on to MainActivity.
            if (is2Main) {
                startActivity(Intent(this@SubjectSelectActivity, MainActivity::class.java))
            }
            finish()
        }
    }
}
