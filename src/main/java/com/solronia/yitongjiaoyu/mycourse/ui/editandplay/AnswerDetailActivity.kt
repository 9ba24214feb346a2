/*
 * Displays one question-and-answer record: the asker's question with up to three pictures, the
 * first teacher reply, and that reply's follow-up thread in a list. onCreate attaches the
 * presenter, wires the views, then passes the intent and requests the detail; showAnswerDetail,
 * the View callback, fills the views and the fields subjectID, id, teacherID and list. The click
 * handlers read those fields later. Tapping the reply opens a bottom input popup carrying the ids,
 * and tapping a thumbnail opens a full-size viewer backed by ImageLoader.
 */
package com.solronia.yitongjiaoyu.mycourse.ui.editandplay

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.baselibrary.ui.BaseActivity
import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils
import com.solronia.yitongjiaoyu.baselibrary.util.Constants
import com.solronia.yitongjiaoyu.databinding.ActivityAnswerDetailBinding
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean.AnswerArr2
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.bean.AnswerBean
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.contract.AnswerDetailContract
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.custom.CustomEditTextBottomPopup
import com.solronia.yitongjiaoyu.mycourse.ui.editandplay.present.AnswerDetailPresent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

class AnswerDetailActivity : BaseActivity(), AnswerDetailContract.View {
    private lateinit var binding: ActivityAnswerDetailBinding
    private lateinit var present: AnswerDetailContract.Presenter
    private lateinit var myAdapter: MyAdapter

    /**
     * These ids stay empty strings until showAnswerDetail assigns them, so a popup opened earlier
     * receives empty values.
     */
    private var subjectID = ""
    private var teacherID = ""
    private var id = ""
    /**
     * Full picture URLs in display order; index 0, 1 and 2 match imageView, imageView1 and
     * imageView2.
     */
    private var list: List<String> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnswerDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CommonUtils
            .setStatusBarFontIconDark(true, this)//设置黑色图标
        CommonUtils.setColor(this, CommonConfig.colorTitlebar)
        binding.toolbar.title = "答疑详情"
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Order matters: the view is attached before any request, and initView runs before
        // getAnswerDetail, so the lateinit myAdapter exists before showAnswerDetail uses it.
        present = AnswerDetailPresent()
        present.attachView(this)
        initView()
        present.getIntentData(intent)
        present.getAnswerDetail()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        myAdapter = MyAdapter(this)
        binding.recyclerView.adapter = myAdapter

        // Tapping the answer opens the follow-up question input
        binding.contentTextView.setOnClickListener {
            // subjectID, teacherID and id are read when the tap happens, not when the listener is
            // set, so they reflect the latest loaded detail.
            XPopup.Builder(it.context)
                .autoOpenSoftInput(true)
                .asCustom(
                    CustomEditTextBottomPopup(
                        it.context,
                        this,
                        subjectID,
                        teacherID,
                        id
                    )
                )
                .show()
        }
        // Each thumbnail opens the list entry at its own index; showAnswerDetail hides thumbnails
        // whose index is past the end of list for sizes zero to three.
        binding.imageView.setOnClickListener {
            showPopPic(it as ImageView, list[0])
        }
        binding.imageView1.setOnClickListener {
            showPopPic(it as ImageView, list[1])
        }
        binding.imageView2.setOnClickListener {
            showPopPic(it as ImageView, list[2])
        }
    }

    /**
     * Opens a viewer animated from the tapped view, loading url through ImageLoader, with the save
     * button turned off.
     */
    private fun showPopPic(iv: ImageView, url: String) {
        XPopup.Builder(this)
            .asImageViewer(iv, url, ImageLoader())
            .isShowSaveButton(false)
            .show()
    }

    /**
     * Only the first element of answerBean is used; every other element is ignored.
     */
    override fun showAnswerDetail(answerBean: AnswerBean) {
        subjectID = answerBean[0].subjectid
        this.id = answerBean[0].id
        binding.userName.text = answerBean[0].username
        binding.userTime.text = answerBean[0].creatdate
        binding.userContent.text = answerBean[0].question

        val arr = arrayListOf<String>()
        // A null picurl leaves arr empty. Otherwise each relative path gets URL_BASE_HEAD_B
        // prefixed; for example, two paths give a list of size 2 and take the branch showing two
        // thumbnails.
        answerBean[0].picurl?.forEach {
            arr.add("${Constants.URL_BASE_HEAD_B}$it")
        }
        list = arr
        // Each size from one to three loads that many thumbnails and hides the rest. Any size
        // above three falls into the empty else branch and changes no visibility.
        when (list.size) {
            0 -> {
                binding.imageView.visibility = View.GONE
                binding.imageView1.visibility = View.GONE
                binding.imageView2.visibility = View.GONE
            }
            1 -> {
                Glide.with(this).load(this.list[0]).into(binding.imageView)
                binding.imageView.visibility = View.VISIBLE
                binding.imageView1.visibility = View.GONE
                binding.imageView2.visibility = View.GONE
            }
            2 -> {
                Glide.with(this).load(this.list[0]).into(binding.imageView)
                Glide.with(this).load(this.list[1]).into(binding.imageView1)
                binding.imageView.visibility = View.VISIBLE
                binding.imageView1.visibility = View.VISIBLE
                binding.imageView2.visibility = View.GONE
            }
            3 -> {
                Glide.with(this).load(this.list[0]).into(binding.imageView)
                Glide.with(this).load(this.list[1]).into(binding.imageView1)
                Glide.with(this).load(this.list[2]).into(binding.imageView2)
                binding.imageView.visibility = View.VISIBLE
                binding.imageView1.visibility = View.VISIBLE
                binding.imageView2.visibility = View.VISIBLE
            }
            else -> {}
        }

        // Only the first reply is shown, and its id becomes teacherID for follow-up questions.
        // With no reply, the text and list are left untouched.
        if (answerBean[0].answer_arr.isNotEmpty()) {
            val teacherAnswer = answerBean[0].answer_arr[0]
            teacherID = teacherAnswer.id
            // The layout is the name, a full-width colon, the content, two spaces, then the
            // four-character tap prompt, which the span at the end relies on.
            val str = "${teacherAnswer.teachername}：${teacherAnswer.content}  点击追问"
            val spannableString = SpannableString(str)
            val span1 = ForegroundColorSpan(Color.parseColor("#0099EE"))
            val span2 = ForegroundColorSpan(Color.parseColor("#0099EE"))
            // Colours the teacher name; a three-character name covers indices 0 to 3, exclusive.
            spannableString.setSpan(
                span1,
                0,
                teacherAnswer.teachername.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Colours the trailing four-character prompt; for a 20-character string this is
            // indices 16 to 20.
            spannableString.setSpan(
                span2,
                spannableString.length - 4,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.contentTextView.text = spannableString
            // setList only swaps the reference, so notifyDataSetChanged is needed to redraw the
            // rows.
            myAdapter.setList(teacherAnswer.answer_arr2)
            myAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Lists follow-up messages under the reply; it starts empty and shows no rows until setList is
     * called.
     */
    class MyAdapter(val context: Context) :
        RecyclerView.Adapter<MyAdapter.ViewHolder>() {
        private var list: List<AnswerArr2> = arrayListOf()
        fun setList(list: List<AnswerArr2>) {
            this.list = list
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflate =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_answer_detail, parent, false)
            return ViewHolder(inflate)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Builds "name:content" with an ASCII colon and colours only the name part.
            val text = "${list[position].xyname}:${list[position].content}"
            val str = SpannableString(text)
            val span1 = ForegroundColorSpan(Color.parseColor("#0099EE"))

            str.setSpan(span1, 0, list[position].xyname.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            holder.content.text = str
            holder.time.text = list[position].answerdate
        }

        class ViewHolder(itemView: View) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
            val content: TextView = itemView.findViewById(R.id.content)
            val time: TextView = itemView.findViewById(R.id.time)
        }

    }

    /**
     * loadImage requests the original size so the viewer is not limited to the thumbnail's size.
     * getImageFile blocks the calling thread until Glide finishes downloading.
     */
    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
            Glide.with(imageView).load(uri).apply(
                RequestOptions().override(Target.SIZE_ORIGINAL)
            ).into(imageView)
        }

        override fun getImageFile(context: Context, uri: Any): File {
            return Glide.with(context).downloadOnly().load(uri).submit().get()
        }
    }


    /**
     * Requests the detail again; the result goes back through showAnswerDetail, which overwrites
     * the ids and the picture list.
     */
    override fun refresh() {
        present.getAnswerDetail()
    }

    /**
     * These four methods pass the presenter's UI requests on to BaseActivity's toast and
     * progress-dialog helpers.
     */
    override fun showToastBaseView(string: String) {
        showToast(string)
    }

    override fun showLoading() {
        showProDialog()
    }

    override fun dismissLoading() {
        dismissProDialog()
    }
}
