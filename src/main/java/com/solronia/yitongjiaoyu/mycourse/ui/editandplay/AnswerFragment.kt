/*
 * Shows the question-and-answer list for one class and lets the user post a question with an
 * optional picture. newInstance stores classID and isShow in the arguments, and onCreate reads
 * them back. onCreateView then either builds the list, the AnswerPresent and the floating button,
 * or shows only the empty view. The presenter loads answers by classID and calls back
 * showAnswerList, which fills MyAdapter and records the subjectID that the question popup later
 * receives. Camera and gallery picks return through onActivityResult to the callback set by
 * setPicListen, so that callback must be set before either is started.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.baselibrary.permission.PermissionsManager
import com.solronia.yitongjiaoyu.baselibrary.permission.PermissionsResultAction
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseFragment
import com.solronia.yitongjiaoyu.baselibrary.util.FindRealPath
import com.solronia.yitongjiaoyu.baselibrary.util.ImageUtils
import com.solronia.yitongjiaoyu.baselibrary.widget.ImageSpanCenter
import com.solronia.yitongjiaoyu.databinding.FragmentAnswerBinding
import com.solronia.yitongjiaoyu.databinding.FragmentItemAnswerFootBinding
import com.solronia.yitongjiaoyu.databinding.FragmentItemAnswerHeadBinding
import com.solronia.yitongjiaoyu.databinding.ItemAnswerBinding
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean.AnswerBean
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract.AnswerContract
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.custom.CustomEditTextBottomPopup
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.present.AnswerPresent
import com.lxj.xpopup.XPopup
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale


/**
 * View-type codes returned by MyAdapter.getItemViewType and matched in onCreateViewHolder; any
 * value other than HEAD or FOOT yields an answer row.
 */
private const val HEAD = 0
private const val FOOT = -1
private const val BODY = 1

/**
 * A fragment representing a list of Items.
 */
class AnswerFragment : BaseFragment(), AnswerContract.View {

    /**
     * Target file for the camera shot; set in startCamera and read again when request 0 returns.
     */
    private var tempFile: File? = null
    private var classID: String? = ""
    /**
     * Taken from the first answer in showAnswerList; until a non-empty list arrives it stays
     * empty, and the popup receives an empty string.
     */
    private var subjectID: String? = ""
    private var _binding: FragmentAnswerBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Only initialised in onCreateView when isShow is true, so refresh and showAnswerList must
     * only run on that path.
     */
    private lateinit var present: AnswerPresent
    private lateinit var myAdapter: MyAdapter
    /**
     * Names have one-second resolution, so two photos taken within the same second map to the same
     * cache file.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
    private var isShow: Boolean = false
    /**
     * Holds the most recent callback passed to isHasPermission.
     */
    lateinit var mListen: (Boolean) -> Unit

    /**
     * Must be set through setPicListen before a camera or gallery result arrives; because it is
     * lateinit, reading it earlier throws.
     */
    private lateinit var picListen: (File) -> Unit

    /**
     * Stored on each request, but the result callbacks below call the listen parameter directly.
     */
    private var mPermissionListen: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, classID stays empty and isShow stays false, so only the empty view is
        // shown.
        arguments?.let {
            classID = it.getString(CLASS_ID)
            isShow = it.getBoolean(IS_SHOW)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAnswerBinding.inflate(inflater, container, false)
        val view = binding.root
        if (isShow) {
            // Set the adapter
            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context)
                myAdapter = MyAdapter(context)
                adapter = myAdapter

                // A new presenter is made for each created view and given this fragment as its
                // view.
                present = AnswerPresent()
                present.attachView(this@AnswerFragment)
                initFABClick(binding.floatingActionButton)
                // First load; onResume also calls refresh, so on first display the list is
                // requested twice.
                classID?.apply {
                    present.getAnswerList(this)
                }
            }
        } else {
            // On this path the presenter and adapter are never created.
            with(binding) {
                recyclerView.visibility = View.GONE
                floatingActionButton.visibility = View.GONE
                empty.visibility = View.VISIBLE
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        if (isShow) {
            refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept; binding must not be read
        // after this point.
        _binding = null
    }

    /**
     * 浮动按钮，弹出提问输入框
     *
     */
    private fun initFABClick(view: FloatingActionButton) {

        view.setOnClickListener {
            XPopup.Builder(it.context)
                .autoOpenSoftInput(true)
                .asCustom(classID?.run {
                    // The popup receives this fragment as its contract view, plus the current
                    // subjectID and the class id.
                    CustomEditTextBottomPopup(it.context,this@AnswerFragment, subjectID.orEmpty(), this)
                })
                .show()
        }
    }

    override fun setPicListen(listen: (File) -> Unit) {
        picListen = listen
    }

    override fun startCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val timeStamp: String = simpleDateFormat.format(Date())
        // Lives in the app's external cache directory and is named from simpleDateFormat.
        tempFile = File(context?.externalCacheDir, "$timeStamp.jpg")
        val uri: Uri?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            uri = context?.applicationContext?.let {
                FileProvider.getUriForFile(
                    it,
                    context?.applicationContext!!.packageName + ".mfileprovider",
                    tempFile!!
                )
            }

        } else {
            //否则继续走原先的流程
            uri = Uri.fromFile(tempFile)
        }
        // With EXTRA_OUTPUT the camera writes the full image to that Uri, which is why request 0
        // reads tempFile rather than the returned Intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Request code 0 selects the camera branch in onActivityResult.
        startActivityForResult(cameraIntent, 0)

    }

    override fun openGallery() {
        // Request code 1 selects the gallery branch in onActivityResult.
        startActivityForResult(
            Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            1
        )
    }

    override fun refresh() {
        classID?.run {
            present.getAnswerList(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results deliver nothing, and picListen is not called.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                0 -> {
                    tempFile?.run {
                        // The listener receives the file returned by ImageUtils.picDegree for the
                        // saved shot.
                        picListen(ImageUtils.picDegree(context, absolutePath, true))
                    }
                }
                1 -> {
                    // 判断手机系统版本号
                    if (data == null || data.data == null) {
                        return
                    }
                    val uri = data.data
                    var file: File?
                    file = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // android 10 以前使用这种方法
                        ImageUtils.picDegree(
                            context, FindRealPath.getPath(context, uri), false
                        )
                    } else {
                        // android 10 以后使用这种方法
                        ImageUtils.getCopyImageFile(context, uri)
                    }

                    // A null file skips the callback.
                    file?.let { picListen(it) }
                }
            }

        }
    }

    override fun showAnswerList(answerBean: AnswerBean) {
        // An empty list keeps the previous subjectID.
        if (answerBean.isNotEmpty()) {
            subjectID = answerBean[0].subjectid
        }
        // setData only swaps the reference, so a full notify is needed to redraw the header, rows
        // and footer.
        myAdapter.setData(answerBean)
        myAdapter.notifyDataSetChanged()
    }

    /**
     * 检查权限
     *
     */
    override fun isHasPermission(permissions: String, listen: (Boolean) -> Unit) {
        mListen = listen
        // Answers at once with the result of isHasPermiss for the given permission string.
        mListen(isHasPermiss(permissions))
    }

    /**
     * 获取权限
     *
     */
    override fun getPermission(permissions: Array<String>, listen: (Boolean) -> Unit) {
        mPermissionListen = listen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // onGranted passes true to the caller's listen; onDenied passes false and also shows a
            // toast.
            PermissionsManager.getInstance()
                .requestPermissionsIfNecessaryForResult(
                    this, permissions,
                    object : PermissionsResultAction() {
                        override fun onGranted() {
                            listen(true)
                        }

                        override fun onDenied(permission: String) {
                            listen(false)
                            Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                )
        }
    }

    override fun showToastBaseView(string: String) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        showProDialog()
    }

    override fun dismissLoading() {
        dismissProDialog()
    }

    /**
     * Lays out a header at position 0, one row per answer at positions 1 to size, and a footer at
     * size + 1; with 3 answers getItemCount is 5, positions 1 to 3 are rows, and 4 is the footer.
     */
    class MyAdapter(
        val context: Context
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Starts empty, so before data arrives only the header and footer are shown.
         */
        private var answerBean: AnswerBean = AnswerBean()

        /**
         * Does not notify; callers must call a notify method afterwards, as showAnswerList does.
         */
        fun setData(answerBean: AnswerBean) {
            this.answerBean = answerBean
        }

        class Holder(
            itemView: ItemAnswerBinding
        ) :
            RecyclerView.ViewHolder(itemView.root) {
            var title = itemView.textView
            var content = itemView.contentTextView
            var time = itemView.time
        }

        class HolderHead(
            itemView: FragmentItemAnswerHeadBinding
        ) :
            RecyclerView.ViewHolder(itemView.root) {
            var title = itemView.textView
        }


        class HolderFoot(
            itemView: FragmentItemAnswerFootBinding
        ) :
            RecyclerView.ViewHolder(itemView.root)

        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> {
                    HEAD
                }
                // The footer position moves with the list size; with an empty list it is 1.
                answerBean.size + 1 -> {
                    FOOT
                }
                else -> {
                    BODY
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                HEAD -> HolderHead(
                    FragmentItemAnswerHeadBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                )

                FOOT ->
                    HolderFoot(
                        FragmentItemAnswerFootBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                else -> {
                    Holder(
                        ItemAnswerBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            // Two extra slots for the header and footer.
            return answerBean.size + 2
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is Holder -> {
                    // Row positions start at 1, so position - 1 is the list index.
                    answerBean[position - 1].let { item ->
                        //提问和回复设置小图标
                        val questionStr = "[icon] ${item.question}"
                        val ssb = SpannableString(questionStr)
                        ssb.setSpan(
                            ImageSpanCenter(
                                context,
                                R.drawable.feedback_question
                            ), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        holder.title.text = ssb
                        holder.time.text = item.creatdate
                        // Only the first entry of answer_arr is shown; with none, the content line
                        // is blank.
                        if (item.answer_arr.isEmpty()) {
                            holder.content.text = ""
                        } else {
                            val answerStr = "[icon] ${item.answer_arr[0].content}"
                            val answerSsb = SpannableString(answerStr)
                            answerSsb.setSpan(
                                ImageSpanCenter(
                                    context,
                                    R.drawable.teacher_reply
                                ), 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            holder.content.text = answerSsb
                        }

                    }
                    // Opens AnswerDetailActivity with the item's id under the key "id".
                    holder.itemView.setOnClickListener {
                        context.startActivity(
                            Intent(context, AnswerDetailActivity::class.java).apply {
                                putExtra("id", answerBean[position - 1].id)
                            }
                        )
                    }
                }
                is HolderFoot -> {

                }
                is HolderHead -> {
                    // The header text comes from a string resource, not from the data.
                    holder.title.text = context.getString(R.string.aliplayer_answer_title)
                }
            }
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param classID the class ID whose answers are listed.
         * @param isShow whether the answer list is shown.
         * @return A new instance of fragment AnswerFragment.
         */
        @JvmStatic
        fun newInstance(classID: String, isShow: Boolean) =
            AnswerFragment().apply {
                // The keys CLASS_ID and IS_SHOW are read back in onCreate.
                arguments = Bundle().apply {
                    putString(CLASS_ID, classID)
                    putBoolean(IS_SHOW, isShow)

                }
            }
    }
}
