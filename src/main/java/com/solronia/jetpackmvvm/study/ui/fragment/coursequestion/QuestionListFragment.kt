/*
 * Shows one page of course questions, either replied or not replied, chosen by the "id" argument.
 * initView reads that argument, wraps the RecyclerView in a LoadService and wires the click
 * listeners. lazyLoadData and onRetry show the loading page and ask the view model for questions.
 * The questions LiveData is observed and parsed into an empty, success or error page. Tapping a
 * row or its answer view stores the item in eventViewModel and navigates to the detail screen.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursequestion

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.eventViewModel
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.app.ext.loadServiceInit
import com.solronia.jetpackmvvm.study.app.ext.showEmpty
import com.solronia.jetpackmvvm.study.app.ext.showError
import com.solronia.jetpackmvvm.study.app.ext.showLoading
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseQuestionResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.TypeIntBody
import com.solronia.jetpackmvvm.study.databinding.FragmentQuestionListBinding
import com.solronia.jetpackmvvm.study.ui.adapter.CourseQuestionAdapter
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.state.ResultState

class QuestionListFragment :
    BaseFragment1<QuestionListViewModel, FragmentQuestionListBinding>() {

    private val viewModel by viewModels<QuestionListViewModel>()
    /**
     * Set from the "id" argument in initView, and true only when id is 0.
     */
    private var answeredTab = false
    private val adapter by lazy { createAdapter() }
    /**
     * Assigned in initView. onRetry, lazyLoadData and the result callbacks all use it, so initView
     * must run before any of them.
     */
    private lateinit var loadsir: LoadService<Any>

    private fun createAdapter(): CourseQuestionAdapter {
        return CourseQuestionAdapter(arrayListOf())
    }

    fun onListStateChanged(fragment: QuestionListFragment, it: ResultState<List<CourseQuestionResponse>>) {
        fragment.parseState(it,
            { onListSuccess(fragment, it) },
            { onListError(fragment, it) })
    }

    private fun onListSuccess(fragment: QuestionListFragment, it: List<CourseQuestionResponse>) {

        // An empty result shows the empty page and leaves the adapter's earlier rows untouched.
        if (it.isEmpty()) {
            fragment.loadsir.showEmpty()
        } else {
            loadsir.showSuccess()
            // setList receives a mutable copy of the response list.
            adapter.setList(it.toMutableList())
        }
    }
    fun onListError(fragment: QuestionListFragment, it: AppException) {
        loadsir.showError(it.errorMsg)
    }
    fun onRetry(fragment: QuestionListFragment) {
        loadsir.showLoading()
        // The type follows the tab: id 0 makes answeredTab true and sends type 0, and id 1 sends
        // type 1. Missing arguments leave answeredTab false, so type 1 is sent.
        viewModel.getAllQuestion(TypeIntBody(if (answeredTab) 0 else 1))
    }
    fun onItemClick(fragment: QuestionListFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position]
        // The selected item is handed over through eventViewModel before navigating, so the detail
        // screen can read it from there.
        eventViewModel.courseQuestion = data as CourseQuestionResponse?
        fragment.nav().navigateAction(
            R.id.action_questionFragment_to_courseQuestionDetailFragment
        )
    }

    fun onItemChildClick(fragment: QuestionListFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position]
        eventViewModel.courseQuestion = data as CourseQuestionResponse?
        fragment.nav().navigateAction(
            R.id.action_questionFragment_to_courseQuestionDetailFragment
        )
    }

    override fun createObserver() {
        viewModel.questions.observe(
            viewLifecycleOwner) { onListStateChanged(this, it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.run {
            answeredTab = getInt("id") == 0
        }
        loadsir = loadServiceInit(binding.recyclerView) { onRetry(this) }
        binding.recyclerView.init(
            LinearLayoutManager(context),
            adapter
        )
        
        // Only the view with id answer raises child clicks, and these take the same route as a row
        // click.
        adapter.addChildClickViewIds(R.id.answer)
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(this, adapter, view, position)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(this, adapter, view, position)
        }
    }

    override fun lazyLoadData() {
        loadsir.showLoading()
        // Same request as onRetry, so the first load and a retry always ask for the same type.
        viewModel.getAllQuestion(TypeIntBody(if (answeredTab) 0 else 1))
    }

    companion object {
        fun newInstance(id: Int) = QuestionListFragment().apply {
            arguments = Bundle().apply {
                // The tab index travels in the arguments Bundle, which the fragment keeps across
                // recreation.
                putInt("id", id)
            }
        }
    }
}
