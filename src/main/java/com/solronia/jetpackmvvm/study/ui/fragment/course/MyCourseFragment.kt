/*
 * Shows one of two course lists in a swipe-to-refresh RecyclerView, picking which one from the
 * "id" argument: 0 selects the course list and any other value selects the free course list. Every
 * load path (first lazy load, retry from the LoadSir page, pull to refresh, and changes to the
 * shared selected project or user info) calls fetchCourse or fetchFreeCourse on the view model.
 * Results come back through the course or freeCourse LiveData and are parsed into a content, empty
 * or error page. loadsir is lateinit and is only assigned in initView, so every handler that
 * touches it depends on initView having run first. Child buttons on each item navigate to a course
 * list screen or to a web view page built from that item's id.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.course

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
import com.solronia.jetpackmvvm.study.app.DownloadRepository
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.app.ext.loadServiceInit
import com.solronia.jetpackmvvm.study.app.ext.setOnRefresh
import com.solronia.jetpackmvvm.study.app.ext.showEmpty
import com.solronia.jetpackmvvm.study.app.ext.showError
import com.solronia.jetpackmvvm.study.app.ext.showLoading
import com.solronia.jetpackmvvm.study.data.model.newbean.MyCourseResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.MyUserInfo
import com.solronia.jetpackmvvm.study.data.model.newbean.ProjectBean
import com.solronia.jetpackmvvm.study.databinding.FragmentCourseFeeBinding
import com.solronia.jetpackmvvm.study.ui.adapter.CourseAdapter
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.state.ResultState

class MyCourseFragment :
    BaseFragment1<MyCourseViewModel, FragmentCourseFeeBinding>() {
    /**
     * Chooses which fetch every load path calls; initView sets it to true only when the "id"
     * argument equals 0.
     */
    private var isDefaultList = true

    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<*>
    /**
     * Built on first use with an empty list; the result handlers later replace its whole content
     * through setList.
     */
    val mAdapter by lazy { CourseAdapter(arrayListOf()) }

    companion object {
        /**
         * The index is stored under "id" and read back in initView, so newInstance(0) gives the
         * default course list and newInstance(1) gives the free list.
         */
        fun newInstance(index: Int): MyCourseFragment {
            val fragment = MyCourseFragment()
            val bundle = Bundle()
            bundle.putInt("id", index)
            fragment.arguments = bundle
            return fragment
        }
    }


    val viewModel: MyCourseViewModel by viewModels()

    /**
     * Handles course results; the spinner is stopped before parsing so that it stops on both
     * success and error.
     */
    private fun onRefreshResult(state: ResultState<ArrayList<MyCourseResponse>>) {
        binding.swipeRefresh.isRefreshing = false
        parseState(state,
            onSuccess =  ::applyRefreshedCourses,
            onError = ::showListError
        )
    }

    /**
     * A non-empty list replaces the adapter data and shows the content page; an empty list only
     * shows the empty page and leaves the old adapter data in place.
     */
    private fun applyRefreshedCourses(list: ArrayList<MyCourseResponse>) {
        if (list.isNotEmpty()){
            loadsir.showSuccess()
            mAdapter.setList(list)
        }else{
            loadsir.showEmpty()
        }
    }

    private fun showListError(error: AppException) {
        loadsir.showError(error.errorMsg)
    }

    /**
     * Handles freeCourse results; like onRefreshResult, it stops the spinner and replaces the
     * whole list instead of appending to it.
     */
    private fun onLoadMoreResult(state: ResultState<ArrayList<MyCourseResponse>>) {
        binding.swipeRefresh.isRefreshing = false
        parseState(
            state,
            onSuccess = ::applyLoadedCourses,
            onError = ::showLoadError
        )
    }

    private fun applyLoadedCourses(list: ArrayList<MyCourseResponse>) {
        if (list.size > 0){
            loadsir.showSuccess()
            mAdapter.setList(list)
        }else {
            loadsir.showEmpty()
        }
    }

    private fun showLoadError(error: AppException) {
        loadsir.showError(error.errorMsg)
    }

    /**
     * The project value itself is not read; any emission reloads whichever list this fragment
     * shows and puts up the loading page.
     */
    private fun onProjectChanged(it: ProjectBean) {
        loadsir.showLoading()
        if (isDefaultList) {
            viewModel.fetchCourse()
        } else {
            viewModel.fetchFreeCourse()
        }
    }

    /**
     * Only non-null user info triggers a reload; a null value leaves the current page unchanged.
     */
    private fun onUserInfoChanged(it: MyUserInfo?) {
        if (it != null) {
            loadsir.showLoading()
            if (isDefaultList) {
                viewModel.fetchCourse()
            } else {
                viewModel.fetchFreeCourse()
            }
        }
    }

    /**
     * The course observers are bound to viewLifecycleOwner, so they are removed when the view is
     * destroyed; the repository data is observed against the fragment itself.
     */
    override fun createObserver() {
        viewModel.course.observe(viewLifecycleOwner, ::onRefreshResult)
        viewModel.freeCourse.observe(viewLifecycleOwner, ::onLoadMoreResult)
        DownloadRepository.instance.apply {
            selectedProject.observeInFragment(this@MyCourseFragment, ::onProjectChanged)
            userInfoData.observeInFragment(this@MyCourseFragment, ::onUserInfoChanged)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so arguments without "id" keep the default
        // list; null arguments skip this block and leave isDefaultList true.
        arguments?.apply {
            getInt("id").let {
                isDefaultList = 0 == it
            }
        }
        // The lambda runs when the user retries from the LoadSir page; it reads loadsir, which has
        // been assigned by the time this callback can fire.
        loadsir = loadServiceInit(binding.swipeRefresh) {
            loadsir.showLoading()
            if (isDefaultList) {
                viewModel.fetchCourse()
            } else {
                viewModel.fetchFreeCourse()
            }
        }
        // Pull to refresh shows no loading page because the spinner is the indicator; the result
        // handlers clear it.
        binding.swipeRefresh.setOnRefresh {
            if (isDefaultList) {
                viewModel.fetchCourse()
            } else {
                viewModel.fetchFreeCourse()
            }
        }


        binding.recyclerView.init(
            LinearLayoutManager(context),
            mAdapter
        )
        //初始化按钮事件
        mAdapter.apply {
            // Only clicks on these child view ids reach the listener below.
            addChildClickViewIds(
                R.id.button2,R.id.fun1,R.id.fun2,R.id.fun3,R.id.fun4,R.id.fun5,R.id.fun6
            )
            // position indexes the adapter's current data, and its id is passed along to every
            // destination.
            setOnItemChildClickListener { adapter, view, position ->
                val item=(data[position] as MyCourseResponse)
                val id=item.id
                when (view.id) {
                    // Opens the course list screen with the course id under "id".
                    R.id.button2->{  nav()
                        .navigateAction(
                            R.id.action_mainfragment_to_courseListFragment,
                            Bundle().apply {
                                putInt("id",id)
                            }
                        )
                    }
                    // Each fun button opens the web view with a route URL and a title; the id is
                    // appended to the URL, so an id of 42 ends the URL with "?id=42&".
                    R.id.fun1->{
                        nav()
                            .navigateAction(
                                R.id.action_to_webViewFragment,
                                Bundle().apply {
                                    putString("url", "http://m.course-app.example/#/DayEcharts?id="+id+"&")
                                    putString("title", "学习周报")
                                }
                            )
                    }
                    R.id.fun2->{
                        nav()
                            .navigateAction(
                                R.id.action_to_webViewFragment,
                                Bundle().apply {
                                    putString("url", "http://m.course-app.example/#/CourseUpdate?id="+id+"&")
                                    putString("title", "更新进度")
                                }
                            )
                    }
                    // This route takes the id as commodityId, not as id like the other routes.
                    R.id.fun3->{
                        nav()
                            .navigateAction(
                                R.id.action_to_webViewFragment,
                                Bundle().apply {
                                    putString("url", "http://m.course-app.example/#/CourseData?commodityId="+id+"&")
                                    putString("title", "备考资料")
                                }
                            )
                    }
                    R.id.fun4->{
                        nav()
                            .navigateAction(
                                R.id.action_to_webViewFragment,
                                Bundle().apply {
                                    putString("url", "http://m.course-app.example/#/LearnPlan?id="+id+"&")
                                    putString("title", "学习计划")
                                }
                            )
                    }
                    R.id.fun5->{
                        nav()
                            .navigateAction(
                                R.id.action_to_webViewFragment,
                                Bundle().apply {
                                    putString("url", "http://m.course-app.example/#/CourseAgreement?id="+id+"&")
                                    putString("title", "课程协议")
                                }
                            )
                    }
                    R.id.fun6->{
                        nav()
                            .navigateAction(
                                R.id.action_to_webViewFragment,
                                Bundle().apply {
                                    putString("url", "http://m.course-app.example/#/coursePractice?id="+id+"&")
                                    putString("title", "配套习题")
                                }
                            )
                    }

                }
            }
        }


    }

    /**
     * Performs the first load, showing the loading page until the chosen fetch answers through its
     * observer.
     */
    override fun lazyLoadData() {
        loadsir.showLoading()
        if (isDefaultList) {
            viewModel.fetchCourse()
        } else {
            viewModel.fetchFreeCourse()
        }
    }
}
