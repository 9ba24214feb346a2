/*
 * Shows the user's offline cache list. On each resume, if a password is stored, it asks the
 * download manager for cached entries, sends them to HttpUtils.checkValid with the user name, and
 * fills a RecyclerView from the parsed reply. The fragment and its inner MyAdapter share one
 * mutable list, so refilling that list and calling notifyDataSetChanged updates the rows. Each row
 * shows a title, marks entries whose is_study is not 1 with a red suffix, and opens
 * DownloadSpinner on tap. The binding exists only between onCreateView and onDestroyView.
 */
package com.solronia.yitongjiaoyu.ui.study

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager
import com.google.gson.Gson
import com.solronia.yitongjiaoyu.MainActivity
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseFragment
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.FragmentOfflineCacheBinding
import com.solronia.yitongjiaoyu.databinding.ItemOfflineCacheBinding
import com.solronia.yitongjiaoyu.mycourse.ui.down.DownloadSpinner

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [OfflineCacheFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OfflineCacheFragment : NewBaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentOfflineCacheBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Set in onCreateView. initData, called from onResume, relies on it already being set, because
     * reading an unset lateinit throws.
     */
    private lateinit var mAliyunDownloadManager: AliyunDownloadManager

    private lateinit var myAdapter: MyAdapter

    /**
     * This is the adapter's only backing store. checkIsValid changes it in place instead of
     * replacing it, because MyAdapter keeps this same reference.
     */
    private val list: MutableList<CheckStudyBeanItem> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentOfflineCacheBinding.inflate(inflater, container, false)
        // Casts the host to MainActivity, so the fragment must be attached to one. The tap
        // switches that activity to the course navigation tab.
        binding.go.setOnClickListener {
            (activity as MainActivity).setNavigation(R.id.navigation_course)
        }

        DatabaseManager.getInstance().createDataBase(context)
        mAliyunDownloadManager = AliyunDownloadManager.getInstance(context)

        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        myAdapter = MyAdapter(list)
        binding.recycler.adapter = myAdapter

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A null or empty stored password counts as logged out: the login tip dialog is shown and
        // no data is loaded.
        if (TextUtils.isEmpty(SharedpreferencesUtil.getPassword(context))) {
            showToLoginTipDialog(false)
        } else {
            showLoading()
            initData()
        }
    }

    fun initData() {
        // The callback touches binding; if it arrives after onDestroyView, _binding is null and
        // the result is ignored.
        mAliyunDownloadManager.findDataByPath1 {
            dismissLoading()
            if (_binding == null) return@findDataByPath1
            // A null or empty result shows group and hides group1. Any entries swap the two groups
            // and are passed on for validation.
            if (!it.isNullOrEmpty()) {
                binding.group.visibility = View.GONE
                binding.group1.visibility = View.VISIBLE
                checkIsValid(it)
            } else {
                binding.group.visibility = View.VISIBLE
                binding.group1.visibility = View.GONE
            }
        }

    }

    fun checkIsValid(listCheck: List<String>) {
        // Loading is shown again here because initData's callback has already dismissed it.
        showLoading()
        HttpUtils.checkValid(
            "OFFLINE",
            SharedpreferencesUtil.getUserName(context),
            listCheck.toTypedArray()
        ) { call, data ->
            dismissLoading()
            if (data != null) {
                val code = data.code
                val info = data.data
                // Only code "1" with non-blank data replaces the rows. Any other reply, or a null
                // one, leaves the previous list unchanged.
                if ("1" == code) {
                    if (!info.isNullOrBlank()) {
                        val bean: CheckStudyBean =
                            Gson().fromJson(info, CheckStudyBean::class.java)
                        list.clear()
                        // bean is added as a collection of CheckStudyBeanItem, so the row count
                        // becomes its size.
                        list.addAll(bean)
                        myAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment OfflineCacheFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            OfflineCacheFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    inner class MyAdapter(private val list: List<CheckStudyBeanItem>) :
        RecyclerView.Adapter<MyAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemOfflineCacheBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemOfflineCacheBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Entries with is_study equal to 1 get no suffix. Any other value appends the
            // bracketed marker.
            val gq = if (list[position].is_study == 1) "" else "(已过期)"
            val content = list[position].title + gq

            // The span runs from the end of the title to the end of content, so it covers only the
            // suffix. A 4-character title with a 5-character suffix colors indices 4 to 9. With no
            // suffix, start equals end and nothing turns red.
            val msp = SpannableStringBuilder(content)
            // 设置字体颜色
            msp.setSpan(
                ForegroundColorSpan(Color.RED),
                list[position].title.length,
                content.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            holder.binding.name.text = msp
            holder.binding.cardView.setOnClickListener {
                // The title is sent as the path extra, and valid carries whether is_study is 1.
                startActivity(Intent(context, DownloadSpinner::class.java).apply {
                    putExtra("path", list[position].title)
                    putExtra("valid", list[position].is_study == 1)
                })
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

    }
}
