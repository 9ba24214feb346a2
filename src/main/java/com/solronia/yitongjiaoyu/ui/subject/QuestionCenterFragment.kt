package com.solronia.yitongjiaoyu.ui.subject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.adapter.OtherAdapter
import com.solronia.yitongjiaoyu.adapter.bean.Type
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.FragmentQuestionCenterBinding
import com.solronia.yitongjiaoyu.ui.subject.bean.OtherBean

private const val TAG = "QuestionCenterFragment"
private const val SUBJECT_ID = "subjectid"
private const val TIKU_TYPE_ID = "tikutypeid"
private const val TYPE = "type"

/**
 * One pager page: lists records for one subject, bank and type. In the Favorite type it also
 * removes checked items from favorites in one batch.
 */
class QuestionCenterFragment : BaseFragment(), HttpUtils.ICommonResult {

    private var subjectID: String? = null
    private var type: Type? = null
    private var tikutypeid: String? = null
    private val username: String by lazy {
        SharedpreferencesUtil.getUserName(requireContext())
    }
    private var list: MutableList<OtherBean> = mutableListOf()
    private lateinit var myAdapter: OtherAdapter

    private lateinit var binding: FragmentQuestionCenterBinding
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        binding = FragmentQuestionCenterBinding.inflate(inflater,container,false)
        return binding
    }

    override fun initData() {
        arguments?.let {
            subjectID = it.getString(SUBJECT_ID)
            // Any of these may be null if the fragment was not created with newInstance; type!!
            // below would then throw.
            type = it.getSerializable(TYPE) as Type?
            tikutypeid = it.getString(TIKU_TYPE_ID)
        }
        showLoading()
        // A null or other type leaves the loading indicator showing, because no request is made to
        // dismiss it.
        when(type) {
            Type.Test -> {
                binding.collection.text = "做题记录"
                binding.tips.visibility = View.VISIBLE
                binding.collection.visibility = View.GONE
                HttpUtils.getTestBottomList(TAG, username, subjectID, tikutypeid, type!!, this)
            }
            Type.Error -> {
                binding.collection.text = "收藏错题"
                binding.collection.visibility = View.VISIBLE
                binding.collection.visibility = View.VISIBLE
                HttpUtils.getTestBottomList(TAG, username, subjectID, tikutypeid, type!!, this)
            }
            Type.Favorite -> {
                binding.collection.text = "批量取消收藏"
                binding.collection.visibility = View.VISIBLE
                binding.collection.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_ff5959
                    )
                )
                binding.collection.setOnClickListener {
                    // Collects mid of each checked row; with nothing checked the user is prompted
                    // and no request is sent.
                    val questionNumber = mutableListOf<String>()
                    list.forEach { bean ->
                        if (bean.isChecked) questionNumber.add(bean.mid)
                    }
                    if(questionNumber.isNullOrEmpty()) {
                        showMessage("请先选择题目")
                        return@setOnClickListener
                    }
                    showLoading()
                    HttpUtils.cancelCollection(TAG, username, subjectID, questionNumber, this)
                }
                HttpUtils.getTestBottomList(TAG, username, subjectID, tikutypeid, type!!, this)
            }
            else -> {}
        }
    }
    override fun getCommonResult(requestTag: String?, commonResult: CommonResult?){
        // Dismisses loading for every matching result, including the cancel-collection reply.
        if(requestTag == null || !requestTag.contains(TAG) || commonResult == null) return
        dismissLoading()
        val code = commonResult.code
        val data = commonResult.data
        when(requestTag) {
            // A load that succeeds with data returns early; any other outcome swaps the list, test
            // area and tips for the empty view.
            TAG -> {
                if("1" == code) {
                    if(!data.isNullOrBlank()) {
                        val l: MutableList<OtherBean> = Gson().fromJson(
                            data, object : TypeToken<MutableList<OtherBean>>() {}.type
                        )
                        // Appends to list and builds a new adapter over it. The collection
                        // handlers clear list before reloading, so rows are not duplicated.
                        list.addAll(l)
                        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
                        myAdapter = OtherAdapter(requireContext(), list, type, this)
                        binding.recycler.adapter = myAdapter
                        return
                    }
                }
                binding.llTest.visibility = View.GONE
                binding.tips.visibility = View.GONE
                binding.recycler.visibility = View.GONE
                binding.empty.visibility = View.VISIBLE
            }
            // After a collection change, the list is cleared and reloaded. For Error, the data
            // value "0" restores the "collect" label and any other value switches it to "cancel".
            TAG + "UpdateCollection" -> {
                showMessage(commonResult.message)
                list.clear()
                when(type) {
                    Type.Test -> {
                        showLoading()
                        HttpUtils.getTestBottomList(TAG, username, subjectID, tikutypeid, type!!, this)
                    }
                    Type.Error -> {
                        // data is assumed non-null here; trim() would throw on null.
                        if(data.trim() == "0") {
                            binding.collection.text = "收藏错题"
                            binding.collection.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.huali_main
                                )
                            )
                        } else {
                            binding.collection.text = "取消收藏"
                            binding.collection.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.red_ff5959
                                )
                            )
                        }
                        showLoading()
                        HttpUtils.getTestBottomList(TAG, username, subjectID, tikutypeid, type!!, this)
                    }
                    Type.Favorite -> {
                        showLoading()
                        HttpUtils.getTestBottomList(TAG, username, subjectID, tikutypeid, type!!, this)
                    }
                    else -> {}
                }
            }
            else -> {
                // Every other tag containing TAG, such as the cancelCollection reply, lets the
                // adapter finish cancelling. This needs the adapter to exist, so a list must have
                // loaded first.
                myAdapter.cancelCollection()
            }
        }
    }

    companion object {
        /**
         * Creates a fragment for the given subject, question bank type and record type.
         */
        @JvmStatic
        fun newInstance(subject: String, tikutypeid: String, type: Type) =
            QuestionCenterFragment().apply {
                // Values go through arguments so they survive the fragment being recreated;
                // initData reads them back with the same keys.
                arguments = Bundle().apply {
                    putString(SUBJECT_ID, subject)
                    putString(TIKU_TYPE_ID, tikutypeid)
                    putSerializable(TYPE, type)
                }
            }
    }
}
