/*
 * Runs the home screen. It binds a view model and starts the banner, class-time, goods and subject
 * loads on first display and on pull-to-refresh, then renders each result through LiveData
 * observers. Each result passes through parseState, whose success branch fills the banner pager,
 * the category header, the goods list or the shared project; several failure branches show a
 * toast. DownloadRepository.selectedProject closes a loop: a subject result that differs from
 * UserManager's stored project updates it, and its observer reloads class time and goods for the
 * new group id. mViewPager is lateinit and set in initView, so the banner observer depends on
 * initView having run first.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.ext.util.logError
import com.solronia.jetpackmvvm.study.app.DownloadRepository
import com.solronia.jetpackmvvm.study.app.base.BaseFragment
import com.solronia.jetpackmvvm.study.app.ext.formatExamTime
import com.solronia.jetpackmvvm.study.app.ext.init
import com.solronia.jetpackmvvm.study.app.ext.launchMiniProgram
import com.solronia.jetpackmvvm.study.app.ext.setOnRefresh
import com.solronia.jetpackmvvm.study.app.ext.setToolbarTitle
import com.solronia.jetpackmvvm.study.app.weight.banner.BannerAdapter
import com.solronia.jetpackmvvm.study.data.model.newbean.Banner
import com.solronia.jetpackmvvm.study.data.model.newbean.GoodsResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.ProjectBean
import com.solronia.jetpackmvvm.study.databinding.FragmentNewHomeBinding
import com.solronia.jetpackmvvm.study.ui.adapter.GoodsAdapter
import com.solronia.yitongjiaoyu.R
import com.zhpan.bannerview.BannerViewPager
import usercache.UserManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class NewHomeFragment : BaseFragment<NewHomeViewModel, FragmentNewHomeBinding>() {

    /**
     * Assigned in initView by casting the bound banner view; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewPager: BannerViewPager<Banner>

    /**
     * Starts empty and is filled only by the goods observer; an empty result keeps the list
     * already shown.
     */
    val goodsAdapter by lazy { GoodsAdapter(arrayListOf()) }

    /**
     * 创建LiveData数据观察者
     */
    override fun createObserver() {
        // Each observer of a refresh-triggered load clears the spinner before parsing, so the
        // first result to arrive, success or failure, ends the refresh indicator.
        mViewModel.bannerData.observe(viewLifecycleOwner, Observer { resultState ->
            mDatabind.swipeRefresh.isRefreshing = false
            parseState(resultState, {
                mViewPager.refreshData(it.bannerList)
                // The listener is reinstalled on every banner result and captures that result, so
                // a click at position 2 reads bannerList[2] of the latest data.
                mViewPager.setOnPageClickListener { clickedView: View?, position: Int ->

                    if (it.bannerList[position].link != null) {
                        // Banners with a null link ignore clicks; a linked banner opens the web
                        // view with its link plus a trailing "?" and its title.
                        nav()
                            .navigateAction(
                                R.id.action_to_webViewFragment, Bundle().apply {
                                    putString("url", it.bannerList[position].link.plus("?"))
                                    putString("title", it.bannerList[position].title)
                                }
                            )

                    }
                }

                // The first four category entries fill the four header slots in order, each title
                // paired with an icon loaded through Glide with a 500 ms cross-fade, so the list
                // needs at least four entries.
                mDatabind.searchText.text = it.cateList[0].title
                Glide.with(appContext).load(it.cateList[0].icon)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(mDatabind.bannerIcon)

                mDatabind.moreText.text = it.cateList[1].title
                Glide.with(appContext).load(it.cateList[1].icon)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(mDatabind.scanIcon)

                mDatabind.titleText.text = it.cateList[2].title
                Glide.with(appContext).load(it.cateList[2].icon)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(mDatabind.messageIcon)

                mDatabind.hotText.text = it.cateList[3].title
                Glide.with(appContext).load(it.cateList[3].icon)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(mDatabind.closeIcon)
            })
        })
        mViewModel.classTimeData.observe(viewLifecycleOwner, Observer { resultState ->
            mDatabind.swipeRefresh.isRefreshing = false
            parseState(resultState,
                {
                    // The title is reformatted by formatExamTime and written into the view model's
                    // userData.
                    mViewModel.userData.value = it.title.formatExamTime()
                },
                {
                    ToastUtils.showShort(it.errorMsg)

                }
            )
        })
        mViewModel.goodsData.observe(viewLifecycleOwner, Observer { resultState ->
            mDatabind.swipeRefresh.isRefreshing = false
            parseState(resultState,
                {
                    // An empty list leaves the adapter untouched rather than clearing it.
                    if (it.isNotEmpty()) {
                        goodsAdapter.setList(it)
                    }
                }
            )

        })
        mViewModel.subjectData.observe(viewLifecycleOwner, Observer { resultState ->
            mDatabind.swipeRefresh.isRefreshing = false
            parseState(resultState,
                {
                    try {
                        // The ids arrive as strings and are converted with toInt. Only when group
                        // or subject differs from the stored project is selectedProject set, which
                        // triggers the reload observer. Any conversion or lookup exception is
                        // caught and logged, and the project stays unchanged.
                        if (UserManager.getProject().groupId != it.groupData.groupId.toInt() || UserManager.getProject().subjectId != it.groupData.subjectId.toInt()) {
                            DownloadRepository.instance.selectedProject
                                .setValue(
                                    ProjectBean(
                                        it.groupData.title,
                                        it.groupData.groupId.toInt(),
                                        it.groupData.subjectId.toInt()
                                    )
                                )
                        }
                    } catch (e: Exception) {
                        "".logError()
                    }

                }
            )

        })
        // The loading dialog opened by actionButton is closed here whatever the outcome; on
        // success the mini program is opened with path and query joined by "?".
        mViewModel.subscribeWxData.observe(viewLifecycleOwner, Observer { resultState ->
            dismissLoading()
            parseState(resultState,
                {
                    launchMiniProgram(it.data.path + "?" + it.data.query)
                },
                {
                    ToastUtils.showShort(it.errorMsg)
                }
            )
        })
        mViewModel.extraData.observe(viewLifecycleOwner, Observer { resultState ->
            dismissLoading()
            parseState(resultState,
                {
                    // On success the returned url is opened through a VIEW intent, letting the
                    // system pick the handling app.
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(it.url)
                        )
                    )
                },
                {
                    ToastUtils.showShort(it.errorMsg)
                }
            )
        })
        // The subtitle follows the repository's user info and is cleared to an empty string when
        // that info becomes null.
        DownloadRepository.instance.userInfoData.observeInFragment(this) {
            if (it != null) {
                mViewModel.subtitle.set(it.title)
            } else {
                mViewModel.subtitle.set("")
            }
        }
        // Choosing a project updates the tip text and reloads class time and goods for its group
        // id; the banner and subject are not reloaded here.
        DownloadRepository.instance.selectedProject.observeInFragment(this) {
            mDatabind.tipText.text = it.title
            mViewModel.loadClassTime(it.groupId)
            mViewModel.loadGoods(it.groupId)
        }

    }


    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.setViewModel(mViewModel)

        mDatabind.toolbarBinding.toolbar.setToolbarTitle("")

        // Unchecked cast of the bound view to a banner pager typed for Banner items.
        mViewPager = mDatabind.bannerView as BannerViewPager<Banner>
        // Pull-to-refresh repeats the four loads of lazyLoadData, reading the group id from
        // UserManager at refresh time.
        mDatabind.swipeRefresh.setOnRefresh {
            mViewModel.loadBannerData()
            mViewModel.loadClassTime(UserManager.getProject().groupId)
            mViewModel.loadGoods(UserManager.getProject().groupId)
            mViewModel.loadSubject()
        }

        mViewPager.setAdapter(BannerAdapter())
        mViewPager.setLifecycleRegistry(lifecycle) // 设置生命周期绑定
        mViewPager.create()

        // Seeds the subtitle from the cached user before the repository observer emits; with no
        // cached user it keeps its existing value.
        val user = UserManager.getUserInfo()
        if (user != null) {
            mViewModel.subtitle.set(user.title)
        }
        mDatabind.actionButton.setOnClickListener {
            showLoading("")
            // With no user or no branch, the ?. call yields null, and toString turns it into the
            // text "null".
            mViewModel.loadSubscribeWx(UserManager.getUserInfo()?.branch.toString())
        }

        mDatabind.recyclerView.init(
            LinearLayoutManager(context),
            goodsAdapter
        )
        mDatabind.tipText.setOnClickListener {
            nav().navigateAction(
                R.id.action_mainfragment_to_choiceProjectFragment,
            )
        }
        // Initial tip text comes from the stored project; the selectedProject observer replaces it
        // later.
        mDatabind.tipText.text = UserManager.getProject().title
        // The menu icon and the tip text both open the project chooser.
        mDatabind.menuIcon.setOnClickListener {
            nav().navigateAction(
                R.id.action_mainfragment_to_choiceProjectFragment,
            )
        }
        // The URL is built at click time from the stored project's group and subject ids, so it
        // reflects any project change since the view was created.
        mDatabind.bannerIcon.setOnClickListener {
            nav().navigateAction(
                R.id.action_to_webViewFragment, Bundle().apply {
                    putString(
                        "url",
                        "http://m.course-site.example/#/FreeAudition?groupId=${UserManager.getProject().groupId}&subjectId=${UserManager.getProject().subjectId}&"
                    )
                    putString("title", "")
                }
            )
        }

        mDatabind.scanIcon.setOnClickListener {
            nav().navigateAction(
                R.id.action_to_webViewFragment, Bundle().apply {
                    putString("url", "")
                    putString("title", "")
                }
            )
        }
        mDatabind.messageIcon.setOnClickListener {
            nav().navigateAction(
                R.id.action_to_webViewFragment, Bundle().apply {
                    putString("url", "")
                    putString("title", "")
                }
            )
        }
        mDatabind.closeIcon.setOnClickListener {
            nav().navigateAction(
                R.id.action_to_webViewFragment, Bundle().apply {
                    putString("url", "")
                    putString("title", "")
                }
            )
        }

        // Only taps on the button2 child trigger the listener, which casts the tapped item to
        // GoodsResponse and puts its detailId into the detail URL.
        goodsAdapter.addChildClickViewIds(R.id.button2)
        goodsAdapter.setOnItemChildClickListener { adapter, view, i ->
            nav().navigateAction(
                R.id.action_to_webViewFragment, Bundle().apply {
                    putString(
                        "url",
                        "http://m.course-site.example/#/courseDetail?id=${(adapter.data[i] as GoodsResponse).detailId}&"
                    )
                    putString("title", "")
                }
            )

        }

    }

    /**
     * Runs the same four loads as pull-to-refresh, using the project stored in UserManager.
     */
    override fun lazyLoadData() {
        //通过Viewmodel 加载首页数据 当前页面为Fragment
        mViewModel.loadBannerData()
        mViewModel.loadClassTime(UserManager.getProject().groupId)
        mViewModel.loadGoods(UserManager.getProject().groupId)
        mViewModel.loadSubject()
    }
}
