/*
 * Shows one topic's live sessions as a paged list, and sends a tap on a session to a purchase
 * prompt, an in-app playback page or a mini program. initView reads the topic id and wires the
 * retry, pull-to-refresh and load-more callbacks, and lazyLoadData starts the first request. Each
 * of these calls loadLiveTopic with a page number, and the topicData observer writes the reply
 * into the adapter. The fields page and pageCount are shared by the listeners and the observer, so
 * page is set before every request so that the reply lands in the right place.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.exercise

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.kingja.loadsir.core.LoadService
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.loadServiceInit
import com.solronia.jetpackmvvm.study.app.ext.setOnRefresh
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.app.ext.showEmpty
import com.solronia.jetpackmvvm.study.app.ext.showError
import com.solronia.jetpackmvvm.study.app.ext.showLoading
import com.solronia.jetpackmvvm.study.data.model.newbean.Live
import com.solronia.jetpackmvvm.study.data.model.newbean.Topic
import com.solronia.jetpackmvvm.study.databinding.FragmentLiveSpecDetailBinding
import com.solronia.jetpackmvvm.study.ui.adapter.LiveSpecDetailAdapter
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.study.app.ext.launchMiniProgram
import com.solronia.jetpackmvvm.study.app.ext.showMessage

class LiveSpecDetailFragment :
    BaseFragment1<LiveSpecDetailViewModel, FragmentLiveSpecDetailBinding>() {

    /**
     * Starts empty; rows arrive only through setList or addData in the topicData observer.
     */
    private val adapter: LiveSpecDetailAdapter by lazy {
        LiveSpecDetailAdapter(arrayListOf())
    }
    /**
     * The 1-based page last requested; retry, refresh and the first load reset it to 1, and
     * load-more raises it.
     */
    private var page = 1
    private lateinit var id: String
    /**
     * The last page reported by the server; load-more stops once page equals it.
     */
    private var pageCount = 1
    private lateinit var loadsir: LoadService<Any>

    companion object {
        fun newInstance(id: String): LiveSpecDetailFragment {
            val args = Bundle()
            args.putString("id", id)
            val fragment = LiveSpecDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createObserver() {

        mViewModel.topicData.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = false
            // On success the last page number is stored before the rows are applied, so the next
            // load-more compares against the newest value.
            parseState(it, { topic ->
                pageCount = topic.lastPage
                // Finishes the loading footer so the load-more listener can fire again.
                adapter.loadMoreModule.loadMoreComplete()
                // An empty list switches to the empty state page, whatever page was asked for.
                if (!topic.liveList.isEmpty()) {
                    loadsir.showSuccess()
                    // Example: page 1 replaces any rows shown, and page 2 then appends its rows
                    // after the first page's.
                    if (page == 1) {
                        //如果是加载第一页数据，用 setList()
                        adapter.setList(topic.liveList)
                    } else {
                        //不是第一页，则用add
                        adapter.addData(topic.liveList)
                    }
                } else {
                    loadsir.showEmpty()
                }
            }, { error ->
                loadsir.showError(error.errorMsg)
            })
        }


        // Opens the returned url with whatever app handles ACTION_VIEW for it; a failure shows the
        // error page instead.
        mViewModel.urlData.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = false
            parseState(it, { urlResponse ->
                val uri = Uri.parse(urlResponse.url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }, { error ->
                loadsir.showError(error.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        arguments?.let {
            id = it.getString("id", "")
        }

        //状态页配置
        loadsir = loadServiceInit(binding.swipeRefresh) {
            // Retry from the error or empty page reloads from page 1, the same as pull-to-refresh
            // below.
            loadsir.showLoading()
            page = 1
            mViewModel.loadLiveTopic(Topic(id, page.toString()))
        }

        binding.swipeRefresh.setOnRefresh {
            loadsir.showLoading()
            page = 1
            mViewModel.loadLiveTopic(Topic(id, page.toString()))
        }

        binding.recyclerView.init(LinearLayoutManager(context), adapter)

        adapter.loadMoreModule.isEnableLoadMore = true
        // 为适配器的加载更多模块设置监听器
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Example: with pageCount 3, reaching the end twice requests pages 2 and 3; the third
            // time calls loadMoreEnd(true) and sends no request.
            if (page != pageCount) {
                page++
                mViewModel.loadLiveTopic(Topic(id, page.toString()))
            } else {
                adapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        // The tapped row decides the route: a row with liveType false shows a purchase prompt,
        // playType 2 with playBackType set opens the url playback page with the live id, and
        // anything else opens a mini program.
        adapter.setOnItemClickListener { adapter, _, position ->
            val live = adapter.data[position] as Live
            //用户是否可以听直播
            if (!live.liveType) {
                showMessage(
                    "请购买之后观看直播",
                    "温馨提示",
                    "确定"
                )
            } else {
                if (live.playType == 2 && live.playBackType) {
                    nav().navigateAction(R.id.action_to_urlPlayFragment, Bundle().apply {
                        putString(
                            "id", live.id.toString()
                        )
                    })
                } else {
                    val room = live.room
                    var link = ""
                    //拼接跳转的小程序参数
                    if (room != null) {
                        // Example: path "pages/room" and query "id=5" give "pages/room?id=5".
                        link = room.path + "?" + room.query
                    } else {
                        // Without a room there is no target, so a toast is shown and the click
                        // handling ends here.
                        ToastUtils.showShort("跳转小程序失败");
                        return@setOnItemClickListener
                    }
                    launchMiniProgram(link)
                }

            }

        }
    }

    /**
     * First visible load: shows loading and requests page 1. It uses loadsir and id, which are set
     * in initView, so initView must have run first.
     */
    override fun lazyLoadData() {
        loadsir.showLoading()
        page = 1
        mViewModel.loadLiveTopic(Topic(id, page.toString()))
    }


}
