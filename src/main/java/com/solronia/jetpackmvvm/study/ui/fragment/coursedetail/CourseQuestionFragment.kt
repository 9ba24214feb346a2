/*
 * Shows a swipe-refreshable list of course questions and lets the user open one or ask a new one.
 * newInstance stores the commodity and course ids, and initView reads them back and wires the
 * LoadSir page, pull-to-refresh, the adapter's clicks and the ask button. createObserver sends
 * questionResult to handleListState and askResult to onSubmitResult. The list loads when a type-0
 * downloadDone event supplies questionId, and again on retry, on refresh or after a successful
 * submission; each of these shows loading and then calls getQuestion(questionId).
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.eventViewModel
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.app.ext.loadServiceInit
import com.solronia.jetpackmvvm.study.app.ext.setOnRefresh
import com.solronia.jetpackmvvm.study.app.ext.showEmpty
import com.solronia.jetpackmvvm.study.app.ext.showLoading
import com.solronia.jetpackmvvm.study.app.ext.showError
import com.solronia.jetpackmvvm.study.app.ext.showMessage
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseQuestionResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.VideoBus
import com.solronia.jetpackmvvm.study.databinding.FragmentCourseQuestionBinding
import com.solronia.jetpackmvvm.study.ui.adapter.CourseQuestionAdapter
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.state.ResultState

class CourseQuestionFragment : BaseFragment1<CourseQuestionViewModel, FragmentCourseQuestionBinding>() {
    private val viewModel by viewModels<CourseQuestionViewModel>()

    private val mAdapter by lazy { CourseQuestionAdapter(arrayListOf()) }

    /**
     * commodityId and courseId come from the fragment arguments, while questionId stays 0 until a
     * type-0 VideoBus event sets it.
     */
    public var commodityId = 0
    public var courseId = 0
    public var questionId = 0

    /**
     * Assigned in initView; every handler below calls it, so none may run before initView.
     */
    lateinit var loadsir: LoadService<*>


    private fun handleListState(resultState: ResultState<*>) {
        // Stops the pull-to-refresh spinner for both success and error, since onRefresh leads
        // here.
        binding.swipeRefresh.isRefreshing = false
        parseState(resultState, {
            val questions = it as List<CourseQuestionResponse>
            // An empty list shows the empty page and leaves the adapter's earlier items in place
            // rather than clearing them.
            if (questions.isEmpty()) {
                loadsir.showEmpty()
            } else {
                loadsir.showSuccess()
                mAdapter.setList(questions.toMutableList())
            }

        }, {
            // The error page built in initView calls onRetry when its retry is used.
            loadsir.showError(it.errorMsg)
        })
    }

    /**
     * On success, confirms receipt and reloads the list for the current questionId; on error,
     * shows the error message.
     */
    private fun onSubmitResult(resultState: ResultState<*>) {
        parseState(resultState, {
            ToastUtils.showShort("您的问题老师已经收到了，我们会尽快给您解答！")
            loadsir.showLoading()
            viewModel.getQuestion(questionId)
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    private fun onVideoBus(videoBus: VideoBus) {
        // Other event types are ignored, so they neither change questionId nor reload.
        if (videoBus.type == 0) {
            questionId = videoBus.id
            loadsir.showLoading()
            viewModel.getQuestion(questionId)
        }
    }

    private fun onRetry() {
        loadsir.showLoading()
        viewModel.getQuestion(questionId)
    }

    private fun onRefresh() {
        loadsir.showLoading()
        viewModel.getQuestion(questionId)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, p: Int) {
        // Stores the tapped item in the shared eventViewModel before navigating to the detail
        // screen.
        eventViewModel.courseQuestion = adapter.data[p] as CourseQuestionResponse?
        nav().navigateAction(R.id.action_courseDetailFragment_to_courseQuestionDetailFragment)
    }

    /**
     * A tap on the registered answer view takes the same path as a tap on the whole row.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, p: Int) {
        eventViewModel.courseQuestion = adapter.data[p] as CourseQuestionResponse?
        nav().navigateAction(R.id.action_courseDetailFragment_to_courseQuestionDetailFragment)
    }

    /**
     * The dialog inflates item_edit_course, and its positive button hands the dialog to
     * submitQuestion so the text can be read from it.
     */
    private fun showAddQuestionDialog(v: View) {
        showMessage(
            title = "课程问题",
            positiveAction = { submitQuestion(it) },
            view = layoutInflater.inflate(R.layout.item_edit_course, null)
        )
    }

    private fun submitQuestion(dialog: AlertDialog?) {
        val edit = dialog?.findViewById<EditText>(R.id.edit)
        // Empty text shows a toast and sends nothing; otherwise the ask carries the commodity,
        // course and current question ids.
        if (edit?.text.toString().isEmpty()) {
            ToastUtils.showShort("内容为空！")
        } else {
            viewModel.setAskContent(commodityId, courseId, questionId, edit?.text.toString())
        }
    }

    override fun createObserver() {
        // Both results are observed with viewLifecycleOwner, so updates stop when the view is
        // destroyed.
        viewModel.questionResult.observe(viewLifecycleOwner) { handleListState(it) }
        viewModel.askResult.observe(viewLifecycleOwner) { onSubmitResult(it) }
        eventViewModel.downloadDone.observeInFragment(this) { onVideoBus(it as VideoBus) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // With no arguments, both ids stay 0.
            commodityId = it.getInt("commodity")
            courseId = it.getInt("course")
        }


        loadsir =  loadServiceInit(binding.swipeRefresh){
            onRetry()
        }

        binding.swipeRefresh.setOnRefresh {
            onRefresh()
        }

        binding.recyclerView.init(LinearLayoutManager(context), mAdapter)
        // Registers the answer view for child clicks, which routes its taps to onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.answer)

        mAdapter.setOnItemClickListener { adapter, v, p ->

            onItemClick(adapter, v, p)

        }
        mAdapter.setOnItemChildClickListener { adapter, v, p ->

            onItemChildClick(adapter, v, p)

        }

        binding.button.setOnClickListener {
            showAddQuestionDialog(it)
        }
    }


    companion object {
        /**
         * The keys "commodity" and "course" must match the ones initView reads.
         */
        fun newInstance(commodity: Int, course: Int): CourseQuestionFragment {
            val fragment = CourseQuestionFragment()
            val args = Bundle()
            args.putInt("commodity", commodity)
            args.putInt("course", course)
            fragment.arguments = args
            return fragment
        }
    }
}
