/*
 * Shows a vertical list of courses for one id, loading either free-course or paid-course data
 * depending on the CourseType given to newInstance. onCreate reads the id and type from the
 * fragment arguments, so both must be set before onCreateView runs. onCreateView builds the
 * adapter over two lists owned by the fragment and starts one network request, whose callback
 * fills the matching list and refreshes the adapter. The inner adapter uses the same course type
 * to choose which list to show and how to bind each row. Tapping a free course first gets
 * temporary STS credentials, stores them in the shared player config and opens the video player.
 * Tapping a paid course opens its detail screen.
 */
package com.solronia.yitongjiaoyu.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solronia.yitongjiaoyu.adapter.bean.ChoosePagerBean
import com.solronia.yitongjiaoyu.adapter.bean.CoursePagerBean
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseFragment
import com.solronia.yitongjiaoyu.baselibrary.util.Constants
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.FragmentCoursePagerBinding
import com.solronia.yitongjiaoyu.databinding.ItemChooseCourseBinding
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.AliVideoPlayerActivity
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.StsAuth
import com.solronia.yitongjiaoyu.ui.bean.CourseType
import com.solronia.yitongjiaoyu.ui.course.ClassDetailActivity

/**
 * Bundle key under which newInstance stores the id and onCreate reads it back.
 */
private const val ID = "ID"
/**
 * Bundle key for the serialized CourseType.
 */
private const val TYPE = "TYPE"
/**
 * Also used as the request tag; the paid request appends "Course", so the two callbacks can tell
 * their results apart.
 */
private const val TAG = "CoursePagerFragment"

/**
 * A simple [Fragment] subclass.
 * Use the [CoursePagerFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CoursePagerFragment : NewBaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentCoursePagerBinding? = null
    /**
     * Throws if used outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Set only in onCreate from the arguments; reading it when no arguments were given throws.
     */
    private lateinit var courseType: CourseType
    private var id: String? = null

    private lateinit var myAdapter: MyAdapter
    /**
     * Rows for the Free type. Only one of the two lists is filled for a given fragment.
     */
    private val list: MutableList<CoursePagerBean> = mutableListOf()
    /**
     * Rows for every type other than Free.
     */
    private val courseList: MutableList<ChoosePagerBean> = mutableListOf()
    /**
     * Lazy, so the stored user name is read on first use in onCreateView, when a context is
     * attached.
     */
    private val username: String by lazy { SharedpreferencesUtil.getUserName(context) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            id = it.getString(ID)
            // The cast requires the CourseType stored by newInstance under this key.
            courseType = it.getSerializable(TYPE) as CourseType
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCoursePagerBinding.inflate(inflater, container, false)
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        // The adapter keeps references to the same list objects, so refilling them in the
        // callbacks and calling notifyDataSetChanged updates the rows without a new adapter.
        myAdapter = MyAdapter(binding.recycler.context, list, courseList)
        binding.recycler.adapter = myAdapter
        if (courseType == CourseType.Free) {
            HttpUtils.getNewCourse(TAG, username, id) { tag, commonResult ->
                if (TAG == tag) {
                    commonResult?.let { result->
                        val code = result.getCode()
                        val json = result.getData()
                        // The list is replaced only for code "1" with non-empty data. In every
                        // other case it keeps its previous contents, which are empty on first
                        // load.
                        if ("1" == code && !TextUtils.isEmpty(json)) {
                            list.clear()
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds CoursePagerBean objects.
                            val listType = object : TypeToken<List<CoursePagerBean>>() {}.type
                            list.addAll(Gson().fromJson(json, listType))
                            myAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        } else {
            // Uses a separate tag so its result is not taken for the free-course request.
            HttpUtils.getCourse("${TAG}Course",username,id) { tag, commonResult ->
                if ("${TAG}Course" == tag) {
                    commonResult?.let { result->
                        val code = result.getCode()
                        val json = result.getData()
                        if ("1" == code && !TextUtils.isEmpty(json)) {
                            courseList.clear()
                            val listType = object : TypeToken<List<ChoosePagerBean>>() {}.type
                            courseList.addAll(Gson().fromJson(json, listType))
                            myAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold it after the view is
        // destroyed.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String, courseType: CourseType): CoursePagerFragment {
            return CoursePagerFragment().apply {
                arguments = Bundle().apply {
                    putString(ID, id)
                    putSerializable(TYPE, courseType)
                }
            }
        }
    }

    /**
     * Declared inner so it can read the fragment's courseType and call showLoading and
     * dismissLoading.
     */
    inner class MyAdapter(
        val context: Context,
        val list: List<CoursePagerBean>,
        val courseList: List<ChoosePagerBean>
    ) : RecyclerView.Adapter<MyAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemChooseCourseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            // The row count follows the same switch as the load. For example, Free with 5 loaded
            // beans shows 5 rows.
            return if (courseType == CourseType.Free) list.size else courseList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (courseType == CourseType.Free) {
                // The image URL is the base prefix followed by the bean's relative imgurl.
                Glide.with(holder.binding.image).load(Constants.URL_BASE_HEAD_B+list[position].imgurl).into(holder.binding.image)
                holder.binding.title.text = list[position].title
                holder.binding.teacher.text = "主讲：:${list[position].teachername}"
                holder.binding.course.text = list[position].classyear
                holder.binding.time.text = list[position].classtypename
                // Free rows hide the price view.
                holder.binding.money.visibility = View.GONE
            } else {
                Glide.with(holder.binding.image).load(Constants.URL_BASE_HEAD_B+courseList[position].imgurl).into(holder.binding.image)
                holder.binding.title.text = courseList[position].title
                holder.binding.teacher.text = "主讲：${courseList[position].teachername}"
                // Paid rows format their numbers. For example, lessioncount 12, timelength 45 and
                // price 99 show "12节课", "45分钟" and "￥99".
                holder.binding.course.text = "${courseList[position].lessioncount}节课"
                holder.binding.time.text = "${courseList[position].timelength}分钟"
                holder.binding.money.text = "￥${courseList[position].price}"
            }
            // The click handler uses the position captured at bind time.
            holder.itemView.setOnClickListener {
                if (courseType == CourseType.Free) {
                    // The loading indicator stays up until one of the two STS callbacks dismisses
                    // it.
                    showLoading()
                    val stsAuth = StsAuth()
                    stsAuth.getSts(object : StsAuth.StsAuthInterface {
                        override fun stsSuccess(
                            sAccessKeyId: String,
                            sAccessKeySecret: String,
                            sSecurityToken: String
                        ) {
                            dismissLoading()
                            val intent = Intent(context, AliVideoPlayerActivity::class.java)
                            intent.putExtra("lid", list[position].lid)
                            intent.putExtra("from", AliVideoPlayerActivity.From.FreeCourse)
                            // The credentials and play type are written to the global player
                            // config before the activity starts, so the player can read them when
                            // it opens.
                            GlobalPlayerConfig.mStsAccessKeySecret = sAccessKeySecret
                            GlobalPlayerConfig.mStsAccessKeyId = sAccessKeyId
                            GlobalPlayerConfig.mStsSecurityToken = sSecurityToken
                            GlobalPlayerConfig.mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.STS
                            GlobalPlayerConfig.isShowButton = false
                            context.startActivity(intent)
                        }

                        override fun stsFailed(message: String) {
                            dismissLoading()
                            // Uses the fragment's own context, which is null once it is detached;
                            // in that case no toast is shown.
                            this@CoursePagerFragment.context?.let {
                                Toast.makeText(it, "服务器错误", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
                } else {
                    // Paid courses skip the credential step and pass only the lid to the detail
                    // screen.
                    val intent = Intent(context, ClassDetailActivity::class.java)
                    intent.putExtra("lid",courseList[position].lid)
                    context.startActivity(intent)
                }

            }
        }

        /**
         * Keeps the row binding so onBindViewHolder can reach its views directly.
         */
        inner class ViewHolder(val binding: ItemChooseCourseBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
