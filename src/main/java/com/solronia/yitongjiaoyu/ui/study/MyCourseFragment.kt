/*
 * Shows the user's courses in a RecyclerView, loading them from the server with credentials stored
 * in preferences each time the view is created and each time the fragment resumes. getData refills
 * one mutable list in place; the adapter holds that same list by reference, so
 * notifyDataSetChanged is enough to redraw. The response callback is ignored if its tag differs
 * from this fragment's TAG or the view has been destroyed. Two view groups take turns: group1
 * shows when courses exist, and group shows otherwise. Tapping a course sets a global watermark
 * flag and opens MyCourseActivity; the go button switches MainActivity's navigation.
 */
package com.solronia.yitongjiaoyu.ui.study

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solronia.yitongjiaoyu.MainActivity
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseFragment
import com.solronia.yitongjiaoyu.baselibrary.util.Constants
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.FragmentMyCourse2Binding
import com.solronia.yitongjiaoyu.databinding.ItemMyCourseBinding
import com.solronia.yitongjiaoyu.mycourse.ui.classchoose.CourseBeanItem
import com.solronia.yitongjiaoyu.mycourse.ui.classchoose.MyCourseActivity

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [MyCourseFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MyCourseFragment : NewBaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Passed as the request tag and compared in the callback, so only responses carrying this tag
     * update the view.
     */
    private val TAG: String = MyCourseFragment::class.java.simpleName
    /**
     * The same instance is handed to MyAdapter, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private var list: MutableList<CourseBeanItem> = ArrayList()

    /**
     * Set in onCreateView and onResume before getData reads them; calling getData earlier would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var userName: String
    private lateinit var passWord: String
    private var _binding: FragmentMyCourse2Binding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private lateinit var myAdapter: MyAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyCourse2Binding.inflate(inflater, container, false)
        userName = SharedpreferencesUtil.getUserName(context)
        passWord = SharedpreferencesUtil.getPassword(context)
        binding.go.setOnClickListener {
            (activity as MainActivity).setNavigation(R.id.navigation_course)
        }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter receives this fragment's list reference, not a copy of its contents.
            myAdapter = MyAdapter(context, list)
            adapter = myAdapter
        }
        // Until a response arrives, the list group is shown and the empty-state group is hidden.
        binding.group.visibility = View.GONE
        binding.group1.visibility = View.VISIBLE
        getData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Credentials are read again here, so a login or logout done elsewhere is picked up when
        // the fragment returns to the foreground.
        userName = SharedpreferencesUtil.getUserName(context)
        passWord = SharedpreferencesUtil.getPassword(context)
        getData()
    }

    fun getData() {
        // An empty password means no stored login, so no request is made and the empty-state group
        // is shown directly.
        if (passWord.length > 0) {
            showLoading()
            HttpUtils.myCourseData(
                TAG,
                userName,
                passWord
            ) { tag: String?, result: CommonResult? ->
                dismissLoading()
                // Once onDestroyView has nulled _binding, touching binding would throw, so late
                // responses are dropped here.
                if (TAG != tag || _binding == null) return@myCourseData
                // Clearing first makes each load replace the list rather than append to it. With a
                // null result the list stays empty but neither group is toggled.
                list.clear()
                result?.let {
                    val code = it.code
                    val data = it.data
                    // Only code "1" counts as success. A code of "0", for example, leaves the list
                    // empty and shows the empty-state group.
                    if ("1" == code) {
                        // The TypeToken keeps the generic element type, so Gson builds
                        // CourseBeanItem objects rather than maps.
                        val collectionType = object : TypeToken<List<CourseBeanItem?>?>() {}.type
                        list.addAll(Gson().fromJson(data, collectionType))
                        if (list.isNotEmpty()) {
                            binding.group.visibility = View.GONE
                            binding.group1.visibility = View.VISIBLE
                        } else {
                            binding.group.visibility = View.VISIBLE
                            binding.group1.visibility = View.GONE
                        }
                    } else {
                        binding.group.visibility = View.VISIBLE
                        binding.group1.visibility = View.GONE
                    }
                }
                // This runs in every branch, including a null result, so the adapter always
                // reflects the cleared or refilled list.
                myAdapter.notifyDataSetChanged()
            }
        } else {
            binding.group.visibility = View.VISIBLE
            binding.group1.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here is what the _binding null check in the callback depends on.
        _binding = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MyCourseFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MyCourseFragment().apply {
                // Arguments are kept in a Bundle so they survive fragment recreation and are read
                // back in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Reads the list at both bind time and click time, so the contents it shows follow the
     * fragment's in-place updates.
     */
    class MyAdapter(val context: Context, private val list: List<CourseBeanItem>) :
        RecyclerView.Adapter<MyAdapter.ViewHolder>() {
        class ViewHolder(val holderBinding: ItemMyCourseBinding) :
            RecyclerView.ViewHolder(holderBinding.root) {}

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemMyCourseBinding =
                ItemMyCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(itemMyCourseBinding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The image URL is the base prefix followed by the item's relative imgurl.
            Glide.with(holder.holderBinding.imageView)
                .load(Constants.URL_BASE_HEAD_B + (list[position].imgurl))
                .into(holder.holderBinding.imageView)
            holder.holderBinding.textView3.text = list[position].title
            // The lesson count gets the "节课" suffix, so a count of 12 shows as "12节课".
            holder.holderBinding.textView4.text = list[position].lessioncount.toString() + "节课"
            holder.holderBinding.textView5.text = "课程有效期:" + list[position].finishtime
            holder.itemView.setOnClickListener {
                // A nonzero is_add_logo turns the watermark on: 1 gives true and 0 gives false.
                // This is a global setting, so it applies beyond this item.
                GlobalPlayerConfig.IS_WATERMARK = list[position].is_add_logo != 0
                // Launched from the adapter's constructor context, which comes from the
                // RecyclerView.
                val intent: Intent = Intent(context, MyCourseActivity::class.java)
                intent.putExtra("title", list[position].title)
                intent.putExtra("id", list[position].id)
                context.startActivity(intent)
            }
        }

        override fun getItemCount() = list.size

    }
}
