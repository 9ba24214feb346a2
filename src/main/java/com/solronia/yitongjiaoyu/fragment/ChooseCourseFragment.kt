/*
 * Shows the course-selection screen: it sets up the toolbar as a subject picker with an orders
 * button, then loads the course groups for the subject ID saved in shared preferences. getData
 * runs when the view is created, on pull-to-refresh, and from onResume when the saved subject ID
 * no longer matches the cached id. Its callback builds one CoursePagerFragment page and one tab
 * title per subject of the first returned group, or shows the empty view. Callbacks that arrive
 * after onDestroyView clears _binding are ignored.
 */
package com.solronia.yitongjiaoyu.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.adapter.bean.ChooseCourseBean
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseFragment
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.FragmentChooseCourseBinding
import com.solronia.yitongjiaoyu.databinding.ToolbarLayoutBinding
import com.solronia.yitongjiaoyu.ui.SubjectSelectActivity
import com.solronia.yitongjiaoyu.ui.bean.CourseType
import com.solronia.yitongjiaoyu.ui.freecourse.FreeCourseActivity
import com.solronia.yitongjiaoyu.ui.live.Viewpager2Adapter
import com.solronia.yitongjiaoyu.ui.setting.OrderListActivity

private const val TAG = "ChooseCourseFragment"

class ChooseCourseFragment : NewBaseFragment() {
    private var _binding: FragmentChooseCourseBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks must check _binding
     * first.
     */
    private val binding get() = _binding!!
    private var _bindingToolbar: ToolbarLayoutBinding? = null
    /**
     * Bound onto the same root as binding, so the toolbar views live inside this fragment's layout
     * and share its lifetime.
     */
    private val bindingToolbar get() = _bindingToolbar!!
    /**
     * Read once, on first use in getData; a user name saved later is not seen by this fragment
     * instance.
     */
    private val username: String by lazy {
        SharedpreferencesUtil.getUserName(context)
    }
    /**
     * Cached in onCreateView so that onResume can spot a subject change saved while the fragment
     * was not resumed.
     */
    private lateinit var id: String
    private lateinit var subject: String
    /**
     * Holds the last parsed response; only its first group is used to build tabs.
     */
    private val list: MutableList<ChooseCourseBean> = mutableListOf()

    companion object {
        //新建一个fragment对象
        @JvmStatic
        fun newInstance() = ChooseCourseFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChooseCourseBinding.inflate(inflater, container, false)
        _bindingToolbar = ToolbarLayoutBinding.bind(binding.root)
        setTransparent(binding)
        id = SharedpreferencesUtil.getSubjectID(context)
        subject = SharedpreferencesUtil.getSubjectIDName(context)
        // The back views are hidden; backTv still gets a colour and the text 客服, but it stays
        // invisible.
        bindingToolbar.backIv.visibility = View.INVISIBLE
        bindingToolbar.backTv.visibility = View.INVISIBLE
        bindingToolbar.edit.visibility = View.VISIBLE
        val drawable = context?.let { ContextCompat.getDrawable(it, R.drawable.dropdown) }
        // setCompoundDrawables draws nothing unless bounds are set, so the intrinsic size is
        // applied here; with no context the drawable is null and the title has no dropdown icon.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        bindingToolbar.toolbarTitle.setCompoundDrawables(null, null, drawable, null)
        bindingToolbar.toolbarTitle.setText(SharedpreferencesUtil.getSubjectIDName(context))
        bindingToolbar.backTv.setTextColor(Color.BLACK)
        bindingToolbar.edit.setTextColor(Color.BLACK)
        bindingToolbar.backTv.text = "客服"
        bindingToolbar.edit.text = "订单"
        bindingToolbar.edit.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    OrderListActivity::class.java
                )
            )
        }
        // Kept hidden until the first response decides between the tabs and the empty view.
        binding.empty.visibility = View.GONE
        binding.go.setOnClickListener { startActivity(Intent(context, FreeCourseActivity::class.java)) }

        bindingToolbar.toolbarTitle.setOnClickListener {
            startActivity(Intent(context, SubjectSelectActivity::class.java).apply {
                putExtra("id", id)
                // Sends the current subject ID and the global subject list as an array so the
                // picker can show what is already chosen.
                putExtra("selected", GlobalPlayerConfig.subjectList.toTypedArray())
            })
        }
        // The spinner is not turned on for this first load, unlike the reload in onResume.
        getData()
        binding.swipe.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary)
        binding.swipe.setOnRefreshListener { getData() }
        //下拉刷新
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On first display id was just read in onCreateView, so this is false and no second
        // request is made. If the saved ID changed from "3" to "5", the title is updated, the
        // spinner is shown and the data is reloaded.
        if (id != SharedpreferencesUtil.getSubjectID(context)) {
            id = SharedpreferencesUtil.getSubjectID(context)
            subject = SharedpreferencesUtil.getSubjectIDName(context)
            bindingToolbar.toolbarTitle.text = subject
            binding.swipe.isRefreshing = true
            getData()
        }
    }

    /**
     * Reads the subject ID again from preferences instead of using the id field, so a refresh
     * always uses the saved value.
     */
    fun getData() {
        // 获取课程分类ID
        val subjectID = SharedpreferencesUtil.getSubjectID(context)
        HttpUtils.getCourseID(
            "ChooseCourseFragmentCourseID",
            username,
            subjectID
        ) { tag: String, result: CommonResult? ->
            if ("ChooseCourseFragmentCourseID" == tag && _binding != null) {
                if (binding.swipe.isRefreshing) {
                    binding.swipe.isRefreshing = false
                }
                if (result != null) {
                    val code = result.code
                    val data = result.data
                    // Only the string code "1" with non-empty data counts as success; every other
                    // case falls to the empty view below.
                    if (code == "1" && !TextUtils.isEmpty(data)) {//获取科目分类
                        val type = object : TypeToken<MutableList<ChooseCourseBean?>?>() {}.type
                        val parse = Gson().fromJson<MutableList<ChooseCourseBean>>(data, type)
                        list.clear()
                        list.addAll(parse)
                        // Only reached when the parsed list is non-null; an empty JSON array gives
                        // an empty list, and then no group name is shown and the empty view appears.
                        binding.text.text = list.firstOrNull()?.groupname

                        // 有数据显示tabLayout和viewPager2，没数据显示emptyView
                        val subject = list.firstOrNull()?.subject
                        // For example, a first group with three subjects shows tabs and pages; a
                        // null or empty subject list shows the empty view.
                        if (!subject.isNullOrEmpty()) {
                            binding.tabLayout.visibility = View.VISIBLE
                            binding.viewPager2.visibility = View.VISIBLE
                            binding.empty.visibility = View.GONE
                        } else {
                            binding.tabLayout.visibility = View.GONE
                            binding.viewPager2.visibility = View.GONE
                            binding.empty.visibility = View.VISIBLE
                        }

                        // Sized to the subject count, or 0 when it is null, so titles[i] lines up
                        // with fragmentList[i].
                        val titles = arrayOfNulls<String>(subject?.size?:0)
                        val fragmentList = arrayListOf<CoursePagerFragment>()
                        subject?.let {
                            for (i in subject.indices) {
                                fragmentList.add(CoursePagerFragment.newInstance(it[i].id, CourseType.Course))
                                titles[i] = it[i].subjectname
                            }
                        }

                        // Each load installs a new adapter, replacing the old pages; if the
                        // fragment has no activity the adapter becomes null.
                        binding.viewPager2.adapter = activity?.let { Viewpager2Adapter(it, fragmentList) }
                        // attach creates one tab per adapter page and labels tab i with titles[i].
                        TabLayoutMediator(binding.tabLayout,binding.viewPager2){ tab, position ->
                            tab.text = titles[position]
                        }.attach()


                    } else {//没有科目列表
                        binding.tabLayout.visibility = View.GONE
                        binding.viewPager2.visibility = View.GONE
                        binding.empty.visibility = View.VISIBLE
                    }
                } else {//异常获取不到数据
                    binding.tabLayout.visibility = View.GONE
                    binding.viewPager2.visibility = View.GONE
                    binding.empty.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, pending HTTP callbacks see null and skip all view updates.
        _binding = null
        _bindingToolbar = null
    }
}
