/*
 * Shows a course history list for one of two categories, chosen by the integer "id" argument, and
 * opens course detail from a row's button. newInstance stores that argument, and initView turns it
 * into isFirstType. initView also wraps the RecyclerView in a LoadService and sets up the
 * navigation for row button clicks. lazyLoadData and retryLoad both show loading and ask the view
 * model for type 1 when id was 0, or type 2 for any other id. createObserver watches historyData,
 * and parseState sends each result to handleHistoryList or handleError, which switch the
 * LoadService to success, empty or error.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursehistory

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.state.ResultState
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.app.ext.loadServiceInit
import com.solronia.jetpackmvvm.study.app.ext.showEmpty
import com.solronia.jetpackmvvm.study.app.ext.showError
import com.solronia.jetpackmvvm.study.app.ext.showLoading
import com.solronia.jetpackmvvm.study.data.model.newbean.HistoryResponse
import com.solronia.jetpackmvvm.study.databinding.FragmentHistoryListBinding
import com.solronia.jetpackmvvm.study.ui.adapter.HistoryAdapter
import com.solronia.yitongjiaoyu.R

class HistoryListFragment : BaseFragment1<HistoryListViewModel, FragmentHistoryListBinding>() {

    private lateinit var loadsir: LoadService<Any>

    /**
     * True only when the "id" argument is 0; with no arguments it stays false, so requests use
     * type 2.
     */
    private var isFirstType = false

    private val viewModel: HistoryListViewModel by viewModels()


    companion object{
        // Puts the category into the fragment's arguments so initView can read it back, even after
        // the fragment is recreated.
        fun newInstance(id: Int): HistoryListFragment {
            val args = Bundle()
            args.putInt("id", id)
            val fragment = HistoryListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val adapter by lazy {
        createAdapter()
    }

    private fun createAdapter(): HistoryAdapter {
        return HistoryAdapter(arrayListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 获取数据
        arguments?.let {
            val type = it.getInt("id")
            // Example: newInstance(0) sets isFirstType to true, while newInstance(3) sets it to
            // false.
            isFirstType = type == 0
        }

        val recyclerView = binding.recyclerView
        // The lambda passed to loadServiceInit calls retryLoad, which requests the same type
        // again.
        loadsir = loadServiceInit(recyclerView) {
            retryLoad()
        }
        recyclerView.init(
            LinearLayoutManager(context),
            adapter
        )

        // Only views registered here trigger the child click listener below, so button2 must be
        // listed.
        adapter.addChildClickViewIds(R.id.button2)
        adapter.setOnItemChildClickListener{adapter, view, position ->
            when(view.id){
                R.id.button2 ->{
                    // position indexes the adapter's current data, which handleHistoryList
                    // replaces on each non-empty result.
                    val courseId = (adapter.data[position] as HistoryResponse).courseId
                    val lessionId = (adapter.data[position] as HistoryResponse).coursewareId
                    val commodityId = (adapter.data[position] as HistoryResponse).commodityId
                    nav().navigateAction(
                        R.id.action_historyFragment_to_courseDetailFragment,
                        Bundle().apply {
                            putInt("id", courseId)
                            // The detail arguments hold this as an Int under "lessionid", so
                            // coursewareId is converted with toInt.
                            putInt("lessionid", lessionId.toInt())
                            putInt("commodity", commodityId)
                        }
                    )
                }
            }
        }
    }

    override fun lazyLoadData() {
        //设置界面 加载中
        loadsir.run {
            showLoading()
        }
        // Uses type 1 for the first category and 2 otherwise; retryLoad repeats this choice.
        viewModel.getHistory(
            if (isFirstType) {
                1
            } else {
                2
            }
        )
    }

    override fun createObserver() {
        //注册 UI 事件
        viewModel.historyData.observe(viewLifecycleOwner) { resultState ->
            handleState(resultState)
        }
    }

    private fun handleState(resultState: ResultState<List<HistoryResponse>>) {
        parseState(
            resultState = resultState,
            onSuccess = { t ->
                handleHistoryList(t)
            },
            onError = { error ->
                handleError(error)
            }
        )
    }

    private fun handleHistoryList(list: List<HistoryResponse>) {
        // An empty list shows the empty state and does not clear the rows already in the adapter.
        if (list.isNotEmpty()) {
            loadsir.showSuccess()
            adapter.setList(list)
        } else {
            loadsir.showEmpty()
        }
    }

    private fun handleError(error: AppException) {
        loadsir.showError(error.errorMsg)
    }

    private fun retryLoad() {
        loadsir.showLoading()
        viewModel.getHistory(
            if (isFirstType) {
                1
            } else {
                2
            }
        )
    }
}
