/*
 * Shows a course list for one course id and opens the course detail or live topic screens from it.
 * newInstance puts the id and type into the arguments. initView reads them and sets up the loading
 * overlay and the list. lazyLoadData, onResume and retryLoad each start one of two view model
 * loads, chosen by allFree. Each load's LiveData is parsed by its own pair of success and error
 * handlers, which fill the adapter and the last-study header.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.courselist

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.loadServiceInit
import com.solronia.jetpackmvvm.study.app.ext.setGone
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.app.ext.showEmpty
import com.solronia.jetpackmvvm.study.app.ext.showError
import com.solronia.jetpackmvvm.study.app.ext.showLoading
import com.solronia.jetpackmvvm.study.data.model.newbean.CourseListResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.MyCourseList
import com.solronia.jetpackmvvm.study.databinding.FragmentMyCourseListBinding
import com.solronia.jetpackmvvm.study.ui.adapter.MyCourseListAdapter
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.state.ResultState
import com.solronia.jetpackmvvm.study.app.ext.setVisible

class MyCourseListFragment : BaseFragment1<MyCourseListViewModel, FragmentMyCourseListBinding>() {

    companion object {

        /**
         * The keys "id" and "type" must match the ones initView reads; a missing key reads back as
         * 0, so allFree becomes true.
         */
        fun newInstance(id: Int, type: Int): MyCourseListFragment {
            return MyCourseListFragment().apply {
                val bundle = Bundle()
                bundle.putInt("id", id)
                bundle.putInt("type", type)
                arguments = bundle
            }
        }
    }

    private val viewModel: MyCourseListViewModel by viewModels()
    /**
     * Starts empty; each successful load replaces its whole contents through setList.
     */
    private val adapter by lazy { MyCourseListAdapter(arrayListOf()) }
    private var courseId: Int = 0

    // type 0 loads the first course list, any other type the second one
    private var allFree: Boolean = true
    /**
     * Assigned in initView, so every handler that calls it must run after initView, or reading the
     * lateinit property throws.
     */
    private lateinit var loadsir: LoadService<Any>

    /**
     * Each LiveData has its own handler pair, so the result of one load never goes through the
     * other load's handlers.
     */
    override fun createObserver() {
        viewModel.courseList.observe(viewLifecycleOwner) { bindFirstCourseState(it) }
        viewModel.freeCourseList.observe(viewLifecycleOwner) { bindSecondCourseState(it) }
    }

    private fun bindFirstCourseState(state: ResultState<CourseListResponse>) {
        parseState(
            resultState = state,
            onSuccess = ::showCourseList,
            onError = ::showError
        )
    }

    private fun bindSecondCourseState(state: ResultState<CourseListResponse>) {
        parseState(
            resultState = state,
            onSuccess = ::showSecondCourseList,
            onError = ::showErrorView
        )
    }

    /**
     * Gets rows from buildCourseItems. An empty row list shows the empty page, even if lastStudy
     * is present.
     */
    private fun showCourseList(data: CourseListResponse) {
        val items = viewModel.buildCourseItems(data)
        if (items.isNotEmpty()) {
            loadsir.showSuccess()
            adapter.setList(items)
            // The header is only shown, never hidden again here, so it stays visible after a later
            // load that has no lastStudy.
            data.lastStudy?.let { lastStudy ->
                binding.contentLayout.setVisible()
                binding.titleText.text = lastStudy.title
                binding.title1Text.text = lastStudy.video_title
                binding.contentLayout.setOnClickListener {
                    nav().navigateAction(
                        R.id.action_courseListFragment_to_courseDetailFragment,
                        Bundle().apply {
                            putInt("id", lastStudy.classid)
                            // The detail screen gets the course id as "commodity" here, but not
                            // from showSecondCourseList.
                            putInt("commodity", courseId)
                            putInt("lessionid", lastStudy.lessionid.toInt())
                        }
                    )
                }
            }
        } else {
            loadsir.showEmpty()
        }
    }

    private fun showError(error: AppException) {
        loadsir.showError(error.errorMsg)
    }

    /**
     * Does the same as showCourseList, except that the detail bundle leaves out "commodity".
     */
    private fun showSecondCourseList(data: CourseListResponse) {
        val items = viewModel.buildCourseItems(data)
        if (items.isNotEmpty()) {
            loadsir.showSuccess()
            adapter.setList(items)
            data.lastStudy?.let { lastStudy ->
                binding.contentLayout.setVisible()
                binding.titleText.text = lastStudy.title
                binding.title1Text.text = lastStudy.video_title
                binding.contentLayout.setOnClickListener {
                    nav().navigateAction(
                        R.id.action_courseListFragment_to_courseDetailFragment,
                        Bundle().apply {
                            putInt("id", lastStudy.classid)
                            putInt("lessionid", lastStudy.lessionid.toInt())
                        }
                    )
                }
            }
        } else {
            loadsir.showEmpty()
        }
    }

    /**
     * Errors from the second load show the empty page, not the error text that showError shows.
     */
    private fun showErrorView(error: AppException) {
        loadsir.showEmpty()
    }

    /**
     * The arguments are read before loadServiceInit, so courseId and allFree are set before any
     * retry can use them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            courseId = it.getInt("id")
            val type = it.getInt("type")
            allFree = type == 0
        }
        // The lambda runs when the user retries from the overlay.
        loadsir = loadServiceInit(binding.recyclerView) { retryLoad() }
        // Stays hidden until a load returns a lastStudy.
        binding.contentLayout.setGone()
        binding.recyclerView.init(LinearLayoutManager(context), adapter)
        adapter.addChildClickViewIds(R.id.pic2)
        // Each row is cast to MyCourseList; any other item type throws ClassCastException here.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as MyCourseList
            // Rows whose type is not 1 ignore taps.
            if (item.type == 1) {
                // Courseware wins over a live topic. For example, courseware 2 with liveTopicId 5
                // opens the course detail.
                if (item.courseware > 0) {
                    nav().navigateAction(
                        R.id.action_courseListFragment_to_courseDetailFragment,
                        Bundle().apply {
                            putInt("id", this@MyCourseListFragment.adapter.data[position].id)
                            putInt("commodity", courseId)
                            putInt("lessionid", this@MyCourseListFragment.adapter.data[position].coursewareId)
                        }
                    )
                    return@setOnItemClickListener
                }
                // If there is no courseware, a positive liveTopicId opens the live topic screen.
                // The id is passed as a String.
                if (item.liveTopicId > 0) {
                    nav().navigateAction(
                        R.id.action_to_liveSpecFragment,
                        Bundle().apply {
                            putString("id", item.liveTopicId.toString())
                        }
                    )
                    return@setOnItemClickListener
                }
                // Here -1 marks an ended topic and only shows a toast. Any other value that is not
                // positive falls through to the second toast.
                if (item.liveTopicId == -1) {
                    ToastUtils.showShort("直播专题已结束！")
                    return@setOnItemClickListener
                }
                ToastUtils.showShort("课程暂未更新")
            }
        }
        // Only the pic2 view was registered through addChildClickViewIds, so it is the only child
        // whose clicks reach this listener.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as MyCourseList
            if (view.id == R.id.pic2) {
                // Unlike the row click, this path does not check for a positive id before it
                // navigates.
                if (item.liveTopicId == -1) {
                    ToastUtils.showShort("直播专题已结束！")
                    return@setOnItemChildClickListener
                }
                nav().navigateAction(
                    R.id.action_to_liveSpecFragment,
                    Bundle().apply {
                        putString("id", item.liveTopicId.toString())
                    }
                )
            }
        }
    }

    override fun lazyLoadData() {
        if (allFree) {
            viewModel.loadCourseList(courseId)
        } else {
            viewModel.loadFreeCourseList(courseId)
        }
    }

    /**
     * Shows the loading page first and then repeats the same load choice as lazyLoadData.
     */
    private fun retryLoad() {
        loadsir.showLoading()
        if (allFree) {
            viewModel.loadCourseList(courseId)
        } else {
            viewModel.loadFreeCourseList(courseId)
        }
    }

    /**
     * Reloads on every resume, so data also refreshes after coming back from a detail screen. This
     * can repeat the lazyLoadData request when the page first appears.
     */
    override fun onResume() {
        super.onResume()
        if (allFree) {
            viewModel.loadCourseList(courseId)
        } else {
            viewModel.loadFreeCourseList(courseId)
        }
    }
}
