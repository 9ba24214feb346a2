/*
 * Shows a refreshable list of live sessions for one class and sends a tapped item to a spec page,
 * a URL player or a mini program. Every load path (resume, retry, pull-to-refresh, project change)
 * calls viewModel.requestLive with a SpecClass built from "1", the current project's groupId and
 * classId. The result comes back through liveSpecRequest and becomes the success, empty or error
 * state of loadService. loadService is created in initView, and the later calls that use it need
 * it to exist by then.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.exercise

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.network.AppException
import com.solronia.jetpackmvvm.study.app.DownloadRepository
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.app.ext.launchMiniProgram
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
import com.solronia.jetpackmvvm.study.databinding.FragmentAllBinding
import com.solronia.jetpackmvvm.study.ui.adapter.LiveAdapter
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.state.ResultState
import usercache.UserManager

class AllFragment : BaseFragment1<AllViewModel, FragmentAllBinding>() {
    /**
     * Set in initView, then used by onResume, retryLoad and the result handlers, so touching it
     * before initView throws UninitializedPropertyAccessException.
     */
    lateinit var loadService: LoadService<*>

    /**
     * Filled from the "id" argument and sent as the third SpecClass field of every request.
     */
    private var classId = 0

    private val adapter: LiveAdapter by lazy { LiveAdapter(arrayListOf()) }

    companion object {
        /**
         * Stores the id under "id", the key that initView reads back into classId.
         */
        fun newInstance(int: Int): AllFragment {
            val fragment = AllFragment()
            val bundle = Bundle()
            bundle.putInt("id", int)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Gives 0 when there is no argument bundle, and getInt also returns 0 for a missing key.
        classId = arguments?.getInt("id") ?: 0

        // The retry callback of the load state layer, for example after showError, shows loading
        // again and requests the list again.
        loadService = loadServiceInit(binding.swipeRefresh) {
            retryLoad()
        }

        binding.swipeRefresh.setOnRefresh {
            // Does not show the loading layer; the swipe spinner is cleared later in
            // onLiveSpecRequest.
            refreshLiveList()

        }
        binding.recyclerView.init(LinearLayoutManager(context), adapter)
        // The cast relies on the adapter holding LiveSpecResponse items, as handleLiveSpec sets
        // them.
        adapter.setOnItemClickListener { adapter, _, position ->
            val info = adapter.data[position] as LiveSpecResponse
            openLive(info)
        }
    }

    override fun createObserver() {
        viewModel.liveSpecRequest.observe(viewLifecycleOwner) {
            onLiveSpecRequest(it)
        }

        viewModel.miniAppRequest.observe(viewLifecycleOwner) {
            onMiniAppRequest(it)
        }
        // A project selection reloads the list with this fragment's classId, and the
        // selected project itself is not put into the request.
        DownloadRepository.instance.selectedProject.observeInFragment(this) {
            loadLiveList(it)

        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the spec or player screens reloads the list.
        loadService.showLoading()
        viewModel.requestLive(
            SpecClass(
                "1",
                UserManager.getProject().groupId.toString(),
                classId.toString()
            )
        )
    }


    private fun onMiniAppRequest(resultState: ResultState<MiniAppResponse>) {
        // Called before parsing, so the dialog closes on both success and error.
        dismissLoading()
        parseState(resultState, onSuccess = {
            openMiniApp(it)
        }, onError = {
            showToastError(it)
        })
    }

    private fun openLive(info: LiveSpecResponse) {
        // Order matters: spec items navigate whether or not they were bought, and unbought items
        // stop at a message. Of the rest, playType 2 items with a play URL open the URL player and
        // everything else tries the mini program. For example, isSpec false, isBuy true, playType
        // 2 and hasPlayUrl false falls through to the mini program branch.
        if (info.isSpec) {
            val bundle = Bundle()
            bundle.putString("id", info.id.toString())
            // free is true only when payType equals 2.
            bundle.putBoolean("free", info.payType == 2)
            nav().navigateAction(R.id.action_to_liveSpecFragment, bundle)
        } else if (!info.isBuy) {
            showMessage("请购买之后观看直播", "温馨提示", "确定")
        } else if (info.playType == 2 && info.hasPlayUrl) {
            val bundle = Bundle()
            bundle.putString("id", info.id.toString())
            nav().navigateAction(R.id.action_to_urlPlayFragment, bundle)
        } else {
            if (info.miniProgram == null) {
                ToastUtils.showShort("跳转小程序失败")
            } else {
                // Joins path and query with "?": path "pages/live" and query "id=5" give
                // "pages/live?id=5".
                launchMiniProgram(info.miniProgram.path + "?" + info.miniProgram.query)

            }


        }

    }

    private fun openMiniApp(response: MiniAppResponse) {
        // ACTION_VIEW with the parsed URL lets the system pick the app that handles it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.url)))

    }

    private fun showToastError(it: AppException) {
        ToastUtils.showShort(it.errorMsg)
    }


    private fun loadLiveList(it: ProjectBean) {
        viewModel.requestLive(
            SpecClass(
                "1",
                UserManager.getProject().groupId.toString(),
                classId.toString()
            )
        )
    }

    private fun onLiveSpecRequest(resultState: ResultState<LiveSpec>) {
        // Clears the pull-to-refresh spinner for every result, whether success or error.
        binding.swipeRefresh.isRefreshing = false
        parseState(resultState, onSuccess = {
            handleLiveSpec(it)
        }, onError = {
            handleLiveError(it)
        })
    }

    private fun handleLiveSpec(it: LiveSpec) {
        // An empty list shows the empty layer and leaves the adapter's previous items in place.
        if (it.list.isNotEmpty()) {
            loadService.showSuccess()
            adapter.setList(it.list)

        } else {
            loadService.showEmpty()
        }
    }

    private fun handleLiveError(it: AppException) {
        loadService.showError(it.errorMsg)

    }


    private fun retryLoad() {
        // Makes the same request as refreshLiveList but shows the loading layer first.
        loadService.showLoading()
        viewModel.requestLive(
            specClass = SpecClass(
                "1",
                UserManager.getProject().groupId.toString(),
                classId.toString()
            )
        )
    }

    private fun refreshLiveList() {
        viewModel.requestLive(
            specClass = SpecClass(
                "1",
                UserManager.getProject().groupId.toString(),
                classId.toString()
            )
        )
    }

    private val viewModel: AllViewModel by viewModels()
}
