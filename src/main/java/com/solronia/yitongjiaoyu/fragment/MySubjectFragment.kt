/*
 * Shows the question-bank screen for the selected subject. It reads the subject id and name from
 * shared preferences, calls HttpUtils.getAllList, and uses the reply to fill four bank cards plus
 * completion and accuracy progress bars. The card and centre-button clicks open
 * QuestionCenterActivity with a Type and an index, but only after a response has supplied at least
 * four bank entries. Data reloads on pull-to-refresh, and in onResume when the stored subject id
 * has changed. The view binding exists only between onCreateView and onDestroyView.
 */
package com.solronia.yitongjiaoyu.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.adapter.bean.Type
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseFragment
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.FragmentMySubjectBinding
import com.solronia.yitongjiaoyu.ui.SubjectSelectActivity
import com.solronia.yitongjiaoyu.ui.subject.MySubjectActivity
import com.solronia.yitongjiaoyu.ui.subject.QaActivity
import com.solronia.yitongjiaoyu.ui.subject.QuestionCenterActivity
import com.solronia.yitongjiaoyu.ui.subject.bean.AllListBean
import com.solronia.yitongjiaoyu.ui.subject.bean.AllListHome

class MySubjectFragment : NewBaseFragment() {
    /**
     * Set in onCreateView and sent with every request; onResume compares it with the stored id to
     * detect a subject change.
     */
    private lateinit var id :String
    private lateinit var subject :String
    private var _binding: FragmentMySubjectBinding? = null
    /**
     * Read once, on first use, and reused by every later getData call.
     */
    private val username by lazy {
        SharedpreferencesUtil.getUserName(context)
    }
    companion object {
        @JvmStatic
        fun newInstance() =
            MySubjectFragment().apply {
                arguments = Bundle()
            }
      lateinit var  list : List<AllListBean>
    }
    private val binding get() = _binding!!
    /**
     * Starts empty, so card clicks and toQuestion do nothing until a code "1" response replaces
     * it.
     */
    private var mutableList: List<AllListBean> = mutableListOf<AllListBean>()

    /**
     * Only the first entry is read, for the completion and accuracy figures.
     */
    private var mutableListHome: List<AllListHome> = mutableListOf<AllListHome>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMySubjectBinding.inflate(inflater, container, false)
        setTransparent(binding, Color.parseColor("#0076fb"))
        // Must run before initData, because getData sends id; subject must be set before initView
        // writes it to the label.
        id = SharedpreferencesUtil.getSubjectID(context)
        subject = SharedpreferencesUtil.getSubjectIDName(context)
        initView()
        initData()
        return binding.root
    }

    fun initView() {
        binding.questionCenter.setOnClickListener {
            // The three centre buttons always pass index 0 and differ only by Type; toQuestion
            // still demands four bank entries.
            toQuestion(0,Type.Test)
        }
        binding.wrongCenter.setOnClickListener {
            toQuestion(0,Type.Error)

        }
        binding.collectCenter.setOnClickListener {
            toQuestion(0,Type.Favorite)

        }

        binding.qa.setOnClickListener {
            startActivity(Intent(activity, QaActivity::class.java))
        }
        binding.cardView5.setOnClickListener {
            // Each card checks that its index is present; getData only fills the cards when at
            // least four entries are present.
            if (mutableList.isNotEmpty()) {
                // Only a tiao value of 1 opens the bank; any other value shows the no-questions
                // message.
                if (mutableList[0].tiao == 1) {
                    toQuestion(0,Type.Begin)
                } else {
                    showMessage("暂无试题")
                }
            }
        }
        binding.cardView6.setOnClickListener {
            if (mutableList.size > 1) {
                if (mutableList[1].tiao == 1) {
                    toQuestion(1,Type.Begin)

                } else {
                    showMessage("暂无试题")

                }
            }
        }
        binding.cardView7.setOnClickListener {
            if (mutableList.size > 2) {
                if (mutableList[2].tiao == 1) {
                    toQuestion(2,Type.Begin)
                } else {
                    showMessage("暂无试题")

                }
            }
        }
        binding.cardView8.setOnClickListener {

            if (mutableList.size > 3) {
                if (mutableList[3].tiao == 1) {
                    toQuestion(3,Type.Begin)
                } else {
                    showMessage("暂无试题")

                }
            }
        }


        binding.subject.setOnClickListener {
            val intent = Intent(activity, SubjectSelectActivity::class.java)
            // When this fragment resumes after the selection screen, onResume reloads the data if
            // the stored subject id now differs from id.
            val selectedSubject =GlobalPlayerConfig.subjectList.toTypedArray()
            intent.putExtra("id",id)
            intent.putExtra("selected", selectedSubject )
            startActivity(intent)

        }
        binding.swipe.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary)
        binding.subject.text=subject

        binding.swipe.setOnRefreshListener {
            getData()
        }

    }

    fun initData() {
        showLoading()
        getData()

    }

    fun getData() {

        // The callback touches binding, so it stops early when a response arrives after
        // onDestroyView has set _binding to null.
        HttpUtils.getAllList("tag",username,id){tag, result ->
            when(tag){
                "tag"->{
                    // Uses the nullable binding because a pull-to-refresh response can arrive
                    // after the view is gone.
                    if(_binding?.swipe?.isRefreshing == true){
                        binding.swipe.isRefreshing =false
                    }
                    // Runs before the null check, so the loading indicator is dismissed even when
                    // the view has been destroyed.
                    dismissLoading()
                    if (_binding == null) return@getAllList
                    result?.let {
                        val code = result.code
                        val data = result.data
                        val data1 = result.data1
                        // Any other code leaves the previous lists and the views unchanged.
                        if (code == "1") {
                            mutableList=Gson().fromJson(data ,object : TypeToken<List<AllListBean>>() {}.type)
                            mutableListHome=Gson().fromJson(data1 ,object : TypeToken<List<AllListHome>>() {}.type)
                            // With fewer than four entries, for example three, mutableList is
                            // still replaced but the cards keep their old text and
                            // MySubjectActivity.list is not updated. Card clicks for indexes 0 to
                            // 2 then pass their own index checks, yet toQuestion refuses to open
                            // the bank.
                            if(mutableList.isNotEmpty()&&mutableList.size>=4){
                                MySubjectActivity.list = mutableList
                                binding.text.text=mutableList[0].tikuname
                                binding.textContent.text=mutableList[0].count
                                binding.text1.text=mutableList[1].tikuname
                                binding.text1Content.text=mutableList[1].count
                                binding.text2.text=mutableList[2].tikuname
                                binding.text2Content.text=mutableList[2].count
                                binding.text3.text=mutableList[3].tikuname
                                binding.text3Content.text=mutableList[3].count
                            }
                            if(mutableListHome.isNotEmpty()){
                                // The bars take integer values while the labels show the raw value
                                // followed by %. For example, a wancehng of 42 sets the bar to 42
                                // and the label to "42%".
                                val progressAll = mutableListHome[0].wancehng.toInt()
                                val progressRight = mutableListHome[0].zhengquelv.toInt()
                                binding.completeRate.text="${mutableListHome[0].wancehng}%"
                                binding.rightRate.text="${mutableListHome[0].zhengquelv}%"
                                // The animated setProgress overload needs API 24; older devices
                                // set the value without animation.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    binding.progressBarComplete.setProgress(progressAll, true)
                                    binding.progressBarRight.setProgress(progressRight, true)
                                } else {
                                    binding.progressBarComplete.progress=progressAll
                                    binding.progressBarRight.setProgress(progressRight)
                                }
                                binding.sum.text=mutableListHome[0].zpsum.toString()

                            }
                        }

                    }
                }
            }
        }

    }

    private fun toQuestion(position: Int,type:Type) {
        // Same four-entry rule that getData uses before filling the cards, so the index passed
        // here points at a card that has been filled.
        if (mutableList.isNotEmpty() && mutableList.size >= 4) {
            val intent = Intent(activity, QuestionCenterActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("index",position)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after the first onCreateView; the ids match at that point, so
        // no second request is made.
        if(id != SharedpreferencesUtil.getSubjectID(context)){
            id = SharedpreferencesUtil.getSubjectID(context)
            subject = SharedpreferencesUtil.getSubjectIDName(context)
            binding.subject.text=subject
            showLoading()
            getData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the network callback see that the view is gone and skip its view updates.
        _binding = null
    }
}
