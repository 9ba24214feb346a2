/*
 * Lists the questions and teacher replies for one id and lets the user ask a new one. The id comes
 * from the arguments bundle, and the comments are fetched with the stored user name and password
 * when the view is created. A successful response is parsed into LiveDetailBean items that refill
 * the list the adapter reads. The ask button opens CustomPopup in its id mode, so a new question
 * is posted over HTTP from there. The posted question is not added to this list; it appears only
 * when the comments are fetched again.
 */
package com.solronia.yitongjiaoyu.ui.live

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseFragment
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.baselibrary.widget.ImageSpanCenter
import com.solronia.yitongjiaoyu.databinding.FragmentQuestionBinding
import com.solronia.yitongjiaoyu.databinding.ItemQuestionBinding
import com.lxj.xpopup.XPopup

private const val ID = "id"
private const val TAG = "QuestionFragment"

/**
 * A simple [Fragment] subclass.
 * Use the [QuestionFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class QuestionFragment : NewBaseFragment() {
    private var id: String? = null
    private var _binding: FragmentQuestionBinding? = null
    private lateinit var myAdapter: MyAdapter
    /**
     * The adapter holds this same list instance, so it must be changed in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    private var list: MutableList<LiveDetailBean> = mutableListOf()
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            id = it.getString(ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentQuestionBinding.inflate(inflater, container, false)
        val recycler = binding.recycler
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        // Also stores the adapter so the network callback can tell it the data changed.
        recycler.adapter = MyAdapter(recycler.context, list).also { myAdapter = it }
        //网络请求

        HttpUtils.getLiveComments(
            TAG,
            SharedpreferencesUtil.getUserName(context),
            SharedpreferencesUtil.getPassword(context),
            id
        ) { s, result ->
            if (TAG == s && result != null) {
                val code = result.code
                val data = result.data
                // A failed response or empty data leaves the current list as it is.
                if ("1" == code && !TextUtils.isEmpty(data)) {
                    // Clearing before addAll replaces the rows instead of appending duplicates on
                    // a repeated fetch.
                    list.clear()
                    list.addAll(Gson().fromJson(data, object : TypeToken<List<LiveDetailBean>>() {}.type))
                    myAdapter.notifyDataSetChanged()
                }
            }
        }
        // Opens the keyboard together with the popup and passes the id so the entered question is
        // posted for it.
        binding.ask.setOnClickListener {
            XPopup.Builder(it.context).autoOpenSoftInput(true)
                .asCustom(id?.let { it1 -> CustomPopup(it.context, it1) }).show()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept; the binding getter throws if used
        // after this.
        _binding = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param id Parameter id.
         * @return A new instance of fragment QuestionFragment.
         */
        @JvmStatic
        fun newInstance( id:String) =
            QuestionFragment().apply {
                arguments = Bundle().apply {
                    putString(ID, id)
                }
            }
    }

    /**
     * Renders each LiveDetailBean as a row with the question and the reply, reading the list
     * shared with the fragment.
     */
    class MyAdapter(val mContext: Context, val list: MutableList<LiveDetailBean>) :
        RecyclerView.Adapter<MyAdapter.ViewHolder>() {

        class ViewHolder(itemView: ItemQuestionBinding) :
            RecyclerView.ViewHolder(itemView.root) {
            /**
             * Cached views of the row, filled in by onBindViewHolder.
             */
            var question = itemView.question
            var reply = itemView.reply

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemQuestionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return list.size

        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The text starts with the six characters "[icon]", which the span below covers (0 to
            // 6) with a drawable, and the following space stays visible as a gap before the
            // content.
            val question = "[icon] ${list[position].content}"
            val spannableString = SpannableString(question)
            //获取图片
            spannableString.setSpan(
                ImageSpanCenter(

                    mContext,
                    R.drawable.feedback_question
                ), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.question.text = spannableString

            // Same layout for the answer, using the teacher reply drawable over the first six
            // characters.
            val reply = "[icon] ${list[position].answer}"
            val replySpan = SpannableString(reply)
            replySpan.setSpan(
                ImageSpanCenter(

                    mContext,
                    R.drawable.teacher_reply
                ), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            holder.reply.text = replySpan
        }


    }

}
