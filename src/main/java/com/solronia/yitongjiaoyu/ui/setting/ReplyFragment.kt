/*
 * Lists question-and-reply pairs fetched from the server. onCreateView creates the binding and an
 * adapter that reads the fragment's own list, then sends a reply request with the stored user name
 * and password. The callback parses the JSON payload into ReplyBean items, refills that same list
 * in place and notifies the adapter. Each row shows the question and the answer, each led by an
 * inline icon.
 */
package com.solronia.yitongjiaoyu.ui.setting

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseFragment
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.baselibrary.widget.ImageSpanCenter
import com.solronia.yitongjiaoyu.databinding.FragmentReplyBinding
import com.solronia.yitongjiaoyu.databinding.ItemQuestionBinding
import com.solronia.yitongjiaoyu.ui.setting.bean.ReplyBean
import kotlin.jvm.JvmStatic

private val TAG: String = ReplyFragment::class.java.simpleName

class ReplyFragment : NewBaseFragment() {

    private var _binding: FragmentReplyBinding? = null

    /**
     * Valid only after onCreateView sets _binding and before onDestroy clears it; reading it
     * outside that window throws a NullPointerException.
     */
    private val binding: FragmentReplyBinding get() = _binding!!
    private lateinit var myAdapter: MyAdapter
    /**
     * MyAdapter keeps a reference to this instance, so updates must change its contents; assigning
     * a new list would leave the adapter showing the old one.
     */
    private var list = mutableListOf<ReplyBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReplyBinding.inflate(inflater, container, false)
        binding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            myAdapter = MyAdapter(context, list)
            adapter = myAdapter
        }

        // The callback dismisses the loading indicator first, whatever the tag or result.
        showLoading()
        HttpUtils.getReply(
            TAG, SharedpreferencesUtil.getUserName(context),
            SharedpreferencesUtil.getPassword(context)
        ) { tag, result ->
            dismissLoading()
            // Results carrying another tag are ignored, though loading was already dismissed.
            if (tag == TAG && result != null) {
                // Needs code "1" and a non-blank payload; otherwise the list keeps its previous
                // rows.
                if (result.code == "1" && !result.data.isNullOrBlank()) {
                    // Clearing and then adding keeps the list instance the adapter reads, so a
                    // repeated load replaces rows rather than duplicating them.
                    list.clear()
                    list.addAll(
                        Gson().fromJson(
                            result.data,
                            object : TypeToken<MutableList<ReplyBean>>() {}.type
                        )
                    )
                    myAdapter.notifyDataSetChanged()
                }
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, the binding getter throws.
        _binding = null
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment ReplyFragment.
         */
        @JvmStatic
        fun newInstance(): ReplyFragment {
            return ReplyFragment().apply { }
        }
    }

    /**
     * Reads rows straight from the list it is given, by position, so it reflects whatever the
     * fragment last put into that list.
     */
    class MyAdapter(val mContext: Context, val list: List<ReplyBean>) :
        RecyclerView.Adapter<MyAdapter.ViewHolder>() {

        class ViewHolder(itemView: ItemQuestionBinding) : RecyclerView.ViewHolder(itemView.root) {
            var question: TextView = itemView.question
            var reply: TextView = itemView.reply

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // create a new view
            val binding = ItemQuestionBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            val viewHolder = ViewHolder(binding)
            return viewHolder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The "[icon] " prefix is 7 characters; the span over 0–6 draws the image over
            // "[icon]" and keeps the space as a gap before the content.
            val span = SpannableString("[icon] " + list[position].content)

            // With SPAN_INCLUSIVE_EXCLUSIVE, the image span grows if text is inserted at its start
            // but not at its end.
            span.setSpan(
                ImageSpanCenter(mContext, R.drawable.feedback_question),
                0,
                6,
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.question.setText(span)

            // Same layout as the question, with the teacher icon in front of the answer.
            val span1 = SpannableString("[icon] " + list[position].answer)

            span1.setSpan(
                ImageSpanCenter(mContext, R.drawable.teacher_reply),
                0,
                6,
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.reply.setText(span1)


        }

        override fun getItemCount(): Int {
            return list.size
        }
    }
}
