/*
 * Shows the trial courses for the user and subject stored in SharedpreferencesUtil. onCreate
 * inflates the layout, binds the toolbar from the same root and calls initView. initView asks for
 * the subject's try categories and builds one CoursePagerFragment tab per entry. onCreate then
 * requests the trial class group and fills up to two buttons. Each HttpUtils callback is matched
 * by a tag made from TAG plus a suffix. The buttons read `list`, which is set only once the
 * getSevenDays reply has been handled.
 */
package com.solronia.yitongjiaoyu.ui.freecourse

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solronia.yitongjiaoyu.adapter.bean.TryBean
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseActivity
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.ActivityFreeCourseBinding
import com.solronia.yitongjiaoyu.databinding.ToolbarLayoutBinding
import com.solronia.yitongjiaoyu.fragment.CoursePagerFragment
import com.solronia.yitongjiaoyu.ui.bean.CourseType
import com.solronia.yitongjiaoyu.ui.live.Viewpager2Adapter

/**
 * Each request is tagged with this value or this value plus "try", "go" or "go1", and each
 * callback ignores replies whose tag differs.
 */
const val TAG = "FreeCourseActivity"

class FreeCourseActivity : NewBaseActivity() {

    //绑定视图
    private lateinit var binding: ActivityFreeCourseBinding

    /**
     * Both values are read lazily from SharedpreferencesUtil on first use, which happens in
     * initView after super.onCreate has run.
     */
    private val username: String by lazy { SharedpreferencesUtil.getUserName(this) }
    private val id: String by lazy { SharedpreferencesUtil.getSubjectID(this) }

    /**
     * Starts empty and is replaced by the parsed getCourseTryID reply.
     */
    private var tryList: List<TryBean> = mutableListOf() //试听科目的相关信息栏目
    private lateinit var list: List<Clas>  //可以试听的课程

    private lateinit var toolbarLayoutBinding: ToolbarLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //视图和视图绑定
        binding = ActivityFreeCourseBinding.inflate(layoutInflater)
        // The toolbar views are looked up inside the activity's own root, so this layout must
        // contain the toolbar layout.
        toolbarLayoutBinding = ToolbarLayoutBinding.bind(binding.root)
        setContentView(binding.root)
        // Runs before getSevenDays, so the try request is sent first and the button listeners
        // exist before `list` is filled.
        initView()

        //获取免费试听的课程
        HttpUtils.getSevenDays(TAG, username, id) { tag, data ->
            if (TAG != tag || data == null) return@getSevenDays
            val code = data.code
            val data = data.data
            if ("1" != code) return@getSevenDays
            // The body is parsed as a JSON array of groups, and only the first group is shown.
            val fromJson = Gson().fromJson(data, Seven::class.java)
            if (fromJson == null || fromJson.isEmpty()) return@getSevenDays
            binding.text.text = fromJson[0].groupname
            val classes = fromJson[0].`class`
            if (!classes.isNullOrEmpty()) {
                this.list = classes
                if (list.isNotEmpty()) {
                    // One class shows only go with its title. Two or more classes show go and go1
                    // with the titles of entries 0 and 1, and any later classes get no button.
                    if (list.size == 1) {
                        binding.go.visibility = View.VISIBLE
                        binding.go1.visibility = View.GONE
                        binding.go.text = list[0].title
                    } else {
                        binding.go.visibility = View.VISIBLE
                        binding.go1.visibility = View.VISIBLE
                        binding.go.text = list[0].title
                        binding.go1.text = list[1].title
                    }
                }
            }
        }

    }

    fun initView() {

        setTransparent(binding)
        toolbarLayoutBinding.toolbarTitle.text = "免费试听"
        toolbarLayoutBinding.backIv.setOnClickListener {
            finish()
        }
        toolbarLayoutBinding.backTv.setOnClickListener {
            finish()
        }

        //看这个科目是否有分其他课程
        HttpUtils.getCourseTryID(TAG + "try", username, id) { tag, data ->
            if (TAG + "try" != tag || data == null) {
                binding.empty.visibility = View.VISIBLE
                binding.tabLayout.visibility = View.GONE
                binding.viewPager2.visibility = View.GONE
                return@getCourseTryID
            }
            val code = data.code
            val data = data.data
            // Any code other than "1", or an empty body, leaves visibility as the layout set it.
            if ("1" != code) return@getCourseTryID
            if (!TextUtils.isEmpty(data)) {
                tryList = Gson().fromJson(data, object : TypeToken<List<TryBean>>() {}.type)
                if (tryList.isNotEmpty()) {
                    binding.empty.visibility = View.GONE
                    binding.tabLayout.visibility = View.VISIBLE
                    binding.viewPager2.visibility = View.VISIBLE
                    //循环
                    val name = arrayOfNulls<String>(tryList.size)
                    val fragmentList = ArrayList<CoursePagerFragment>()
                    for (i in tryList.indices) {
                        name[i] = tryList[i].subjectname
                        val pagerFragment = CoursePagerFragment.newInstance(tryList[i].id, CourseType.Free)
                        fragmentList.add(pagerFragment)
                    }
                    val viewpager2Adapter = Viewpager2Adapter(this@FreeCourseActivity, fragmentList)
                    binding.viewPager2.adapter = viewpager2Adapter
                    // The adapter is set before attach(), so the mediator can create one tab per
                    // page.
                    TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position -> tab.text = name[position] }.attach()
                }
            }
        }

        binding.go.setOnClickListener {
            // Sends the first class's aid. Code "1" shows success, any other code shows the
            // already-opened message, and a mismatch or a null reply shows the failure message.
            HttpUtils.OpenAudition(TAG + "go", username, list[0].aid) { tag, data ->
                if (TAG + "go" != tag || data == null) {
                    showMessage("开通失败")
                    return@OpenAudition
                }
                if ("1" == data.code) {
                    showMessage("开通成功，请去我的课程查看")
                } else {
                    showMessage("已经开通了，不要点了哦")
                }
            }
        }
        binding.go1.setOnClickListener {
            // Same as go but uses the second class's aid and its own tag suffix.
            HttpUtils.OpenAudition(TAG + "go1", username, list[1].aid) { tag, data ->
                if (TAG + "go1" != tag || data == null) {
                    showMessage("开通失败")
                    return@OpenAudition
                }
                if ("1" == data.code) {
                    showMessage("开通成功，请去我的课程查看")
                } else {
                    showMessage("已经开通了，不要点了哦")
                }
            }
        }
    }
}
