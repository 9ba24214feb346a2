/*
 * Lists live entries for one course id in a swipe-refresh RecyclerView wrapped by a LoadSir load
 * service that shows loading, empty and error pages. initView reads the id and sets up the load
 * service, refresh and item taps. lazyLoadData, pull-to-refresh, the load-service callback and a
 * project change all request the list through RecommendBookViewModel with the same SpecClass. Taps
 * either navigate to liveSpecFragment or ask the view model for a URL, which the observer hands to
 * an ACTION_VIEW intent. Both observers clear the refresh spinner, so a spinner started for a URL
 * request stops when its result arrives.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.exercise

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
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
import com.solronia.jetpackmvvm.study.app.ext.showMessage
import com.solronia.jetpackmvvm.study.data.model.newbean.LiveSpec
import com.solronia.jetpackmvvm.study.data.model.newbean.LiveSpecResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.MiniAppResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.ProjectBean
import com.solronia.jetpackmvvm.study.data.model.newbean.SpecClass
import com.solronia.jetpackmvvm.study.databinding.FragmentRecommendBookBinding
import com.solronia.jetpackmvvm.study.ui.adapter.LiveAdapter
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.state.ResultState
import usercache.UserManager

class RecommendBookFragment :
    BaseFragment1<RecommendBookViewModel, FragmentRecommendBookBinding>() {

    /**
     * Created in initView. lazyLoadData, the load-service callback and the result handlers all use
     * it, so none of them may run before initView.
     */
    private lateinit var loadService: LoadService<Any>
    /**
     * Course id from the "id" argument. It stays 0 when the argument is missing and is sent as
     * text in every list request.
     */
    private var courseId = 0

    companion object {
        private const val ARG_ID = "id"
    }

    /**
     * Starts empty and is filled by showLiveList. The tap handlers read its data and cast each
     * entry to LiveSpecResponse.
     */
    private val adapter by lazy { LiveAdapter(arrayListOf()) }

    override fun createObserver() {
        mViewModel.liveSpecs.observe(viewLifecycleOwner, Observer { result ->
            handleLiveListResult(result)
        })

        mViewModel.liveUrl.observe(viewLifecycleOwner, Observer { result ->
            handleUrlResult(result)
        })

        // 项目切换后重新加载直播列表
        DownloadRepository.instance.selectedProject.observeInFragment(this, Observer { bean ->
            onProjectSelected(bean)
        })
    }

    private fun handleLiveListResult(result: ResultState<LiveSpec>) {
        // Stops the pull-to-refresh spinner on both success and failure, before parseState picks
        // the success or error branch.
        binding.swipeRefresh.isRefreshing = false
        parseState(result, { showLiveList(it) }, { showListError(it) })
    }

    private fun showLiveList(spec: LiveSpec) {
        // An empty list shows the empty page without calling setList, so items from an earlier
        // load stay in the adapter behind it.
        if (spec.list.isNotEmpty()) {
            loadService.showSuccess()
            adapter.setList(spec.list)
        } else {
            loadService.showEmpty()
        }
    }

    private fun showListError(error: AppException) {
        loadService.showError(error.errorMsg)
    }

    private fun handleUrlResult(result: ResultState<MiniAppResponse>) {
        // This also ends the spinner that the tap handlers turn on before they request a URL.
        binding.swipeRefresh.isRefreshing = false
        parseState(result, { openUrl(it) }, { showToast(it) })
    }

    private fun openUrl(response: MiniAppResponse) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.url)))
    }

    private fun showToast(error: AppException) {
        ToastUtils.showShort(error.errorMsg)
    }

    /**
     * Reloads with courseId whatever project was picked, like refresh and lazy load, which
     * also send courseId. The bean itself is ignored.
     */
    private fun onProjectSelected(bean: ProjectBean) {
        mViewModel.loadLiveSpecs(
            SpecClass(
                "1",
                UserManager.getProject().groupId.toString(),
                courseId.toString()
            )
        )
    }


    override fun initView(bundle: Bundle?) {
        arguments?.let {
            courseId = it.getInt(ARG_ID, 0)
        }

        // The block given here calls refreshLiveList, which shows the loading page before
        // requesting the list.
        loadService = loadServiceInit(binding.swipeRefresh) {
            refreshLiveList()
        }

        // Pull-to-refresh skips showLoading because the swipe spinner already shows progress;
        // handleLiveListResult turns the spinner off.
        binding.swipeRefresh.setOnRefresh {
            mViewModel.loadLiveSpecs(
                SpecClass(
                    "1",
                    UserManager.getProject().groupId.toString(),
                    courseId.toString()
                )
            )
        }

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.init(
            LinearLayoutManager(context),
            adapter
        )

        adapter.setOnItemClickListener { adapter, _, position ->
            onItemClick(adapter, position)
        }

        adapter.setOnItemChildClickListener { adapter, _, position ->
            onItemChildClick(adapter, position)
        }
    }

    private fun refreshLiveList() {
        loadService.showLoading()
        mViewModel.loadLiveSpecs(
            SpecClass(
                "1",
                UserManager.getProject().groupId.toString(),
                courseId.toString()
            )
        )
    }

    /**
     * Routes a row tap. Topic entries navigate to liveSpecFragment with the id and a free flag;
     * other entries either request a playback URL or show a purchase prompt.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val item = adapter.data[position] as LiveSpecResponse
        if (item.topic) {
            nav().navigateAction(
                R.id.action_to_liveSpecFragment,
                Bundle().apply {
                    putString("id", item.id.toString())
                    // free is true only when item.free equals 2; for example, 1 or 0 gives false.
                    putBoolean("free", item.free == 2)
                }
            )
        } else {
            val liveId = (adapter.data[position] as LiveSpecResponse).id.toString()

            // Only a liveType of true starts a URL request, with the spinner on until
            // handleUrlResult clears it; any other value shows the purchase prompt.
            if ((adapter.data[position] as LiveSpecResponse).liveType == true) {
                binding.swipeRefresh.isRefreshing = true
                mViewModel.loadLiveUrl(liveId)
            } else {
                showMessage("温馨提示", "请购买之后观看直播", "确定")
            }
        }
    }

    /**
     * Handles taps on child views of a row, using the same routing as onItemClick.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val item = adapter.data[position] as LiveSpecResponse
        if (item.topic) {
            nav().navigateAction(
                R.id.action_to_liveSpecFragment,
                Bundle().apply {
                    putString("id", item.id.toString())
                    putBoolean("free", item.free == 2)
                }
            )
        } else {
            val liveId = (adapter.data[position] as LiveSpecResponse).id.toString()

            if ((adapter.data[position] as LiveSpecResponse).liveType == true) {
                binding.swipeRefresh.isRefreshing = true
                mViewModel.loadLiveUrl(liveId)
            } else {
                showMessage("请购买之后观看直播", "温馨提示", "确定")
            }
        }
    }

    /**
     * First load when the fragment becomes visible. It builds the same SpecClass as refresh and
     * the load-service callback, reading the project's groupId at call time.
     */
    override fun lazyLoadData() {
        loadService.showLoading()
        mViewModel.loadLiveSpecs(
            SpecClass(
                "1",
                UserManager.getProject().groupId.toString(),
                courseId.toString()
            )
        )
    }
}
