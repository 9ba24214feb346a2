/*
 * Shows a scrolling list of question-and-answer entries for the subject stored in preferences.
 * onCreate attaches MyAdapter to the activity's own list before it sends a single subjectQA
 * request with the stored user name and subject ID. The callback parses the JSON array into QABean
 * items, appends them to that same list and notifies the adapter, which reads the list by
 * reference. Each row shows the topic, lettered options, the reference answer, a comment, and the
 * question and first reply, each led by a drawable icon.
 */
package com.solronia.yitongjiaoyu.ui.subject

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.baselibrary.http.CommonResult
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseActivity
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.baselibrary.widget.ImageSpanCenter
import com.solronia.yitongjiaoyu.databinding.ActivityQaBinding
import com.solronia.yitongjiaoyu.databinding.ItemQaBinding
import com.solronia.yitongjiaoyu.ui.subject.bean.QABean

class QaActivity : NewBaseActivity() {
    private lateinit var binding: ActivityQaBinding
    /**
     * Shared with MyAdapter by reference and filled only by the network callback, so any change
     * here must be followed by an adapter notification.
     */
    private val list = mutableListOf<QABean>()
    private lateinit var myAdapter: MyAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTransparentBar()
        setTransparent(binding)
        binding.back.setOnClickListener { finish() }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        // The adapter has to exist before the request below, because the callback calls
        // notifyDataSetChanged on it.
        myAdapter = MyAdapter(this, list)
        binding.recycler.adapter = myAdapter
        val username = SharedpreferencesUtil.getUserName(this)
        val subjectID = SharedpreferencesUtil.getSubjectID(this)
        showLoading()
        // The callback acts only when the tag it receives is the one sent here; a null result, a
        // code other than "1" or blank data leave the list empty and show no message.
        HttpUtils.subjectQA("tag", username, subjectID) { tag, commonResult: CommonResult? ->
            if ("tag" == tag) {
                dismissLoading()
                if (commonResult != null) {
                    val code = commonResult.code
                    val data = commonResult.data
                    if ("1" == code) {
                        if (!data.isNullOrBlank()) {
                            val l: List<QABean> =
                                Gson().fromJson(data, object : TypeToken<List<QABean>>() {}.type)
                            list.addAll(l)
                            myAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    class MyAdapter(val mContext: Context, val list: List<QABean>) :
        RecyclerView.Adapter<MyAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemQaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        class ViewHolder(val binding: ItemQaBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            /**
             * Exactly four options hide the E line; five or more show the fifth as E, and any
             * beyond the fifth are not displayed, so six options show A to E only.
             */
            holder.binding.topic.text = list[position].tquestion
            if (list[position].choose_new.size == 4) {
                holder.binding.a.text = "A：${list[position].choose_new[0]}"
                holder.binding.b.text = "B：${list[position].choose_new[1]}"
                holder.binding.c.text = "C：${list[position].choose_new[2]}"
                holder.binding.d.text = "D：${list[position].choose_new[3]}"
                holder.binding.e.visibility = View.GONE
            } else if (list[position].choose_new.size > 4) {
                holder.binding.a.text = "A：${list[position].choose_new[0]}"
                holder.binding.b.text = "B：${list[position].choose_new[1]}"
                holder.binding.c.text = "C：${list[position].choose_new[2]}"
                holder.binding.d.text = "D：${list[position].choose_new[3]}"
                holder.binding.e.visibility = View.VISIBLE
                holder.binding.e.text = "E：${list[position].choose_new[4]}"
            }
            holder.binding.answer.text = "【参考答案】${list[position].standanswer}"
            holder.binding.response.text = list[position].comment_new
            // The "[icon]" prefix (chars 0..6) is drawn as an image
            val question = "[icon] ${list[position].question}"
            val spannableString1 = SpannableString(question)
            spannableString1.setSpan(
                ImageSpanCenter(
                    mContext,
                    R.drawable.feedback_question
                ), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.binding.question.text = spannableString1

            /**
             * Reads answer_arr[0], so each item is expected to carry at least one reply.
             */
            val reply = "[icon] ${list[position].answer_arr[0].content}"
            val spannableString2 = SpannableString(reply)
            spannableString2.setSpan(
                ImageSpanCenter(
                    mContext,
                    R.drawable.teacher_reply
                ), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.binding.reply.text = spannableString2
        }

        /**
         * Counts the shared list, so the total grows once the callback appends items.
         */
        override fun getItemCount(): Int {
            return list.size
        }
    }
}
