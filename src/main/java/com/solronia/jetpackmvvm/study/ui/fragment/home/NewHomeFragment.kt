package com.solronia.jetpackmvvm.study.ui.fragment.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.solronia.jetpackmvvm.base.AppContextHolder
import com.solronia.jetpackmvvm.ext.findNavController
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.ext.util.logError
import com.solronia.jetpackmvvm.study.app.base.BaseFragment
import com.solronia.jetpackmvvm.study.app.ext.setupRecyclerView
import com.solronia.jetpackmvvm.study.app.ext.setupSwipeRefresh
import com.solronia.jetpackmvvm.study.app.ext.setupToolbar
import com.solronia.jetpackmvvm.study.app.getAppViewModel
import com.solronia.jetpackmvvm.study.app.getDownloader
import com.solronia.jetpackmvvm.study.app.weight.banner.BannerAdapter
import com.solronia.jetpackmvvm.study.data.model.newbean.Banner
import com.solronia.jetpackmvvm.study.data.model.newbean.GoodsResponse
import com.solronia.jetpackmvvm.study.data.model.newbean.ProjectBean
import com.solronia.jetpackmvvm.study.databinding.FragmentNewHomeBinding
import com.solronia.jetpackmvvm.study.ui.adapter.GoodsAdapter
import com.solronia.yitongjiaoyu.R
import com.zhpan.bannerview.BannerViewPager
import timeformat.formatExamTime
import usercache.UserManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import weblink.openUrl

class NewHomeFragment : BaseFragment<NewHomeViewModel, FragmentNewHomeBinding>() {

    lateinit var mViewPager: BannerViewPager<Banner>

    val goodsAdapter by lazy { GoodsAdapter(arrayListOf()) }

    /**
     * 创建LiveData数据观察者
     */
    override fun createObserver() {
        mViewModel.bannerData.observe(viewLifecycleOwner, Observer { resultState ->
            binding.swipeRefresh.isRefreshing = false
            parseState(resultState, {
                mViewPager.refreshData(it.bannerList)
                mViewPager.setOnPageClickListener { clickedView: View?, position: Int ->

                    if (it.bannerList[position].link != null) {
                        findNavController()
                            .navigateAction(
                                R.id.action_to_webViewFragment, Bundle().apply {
                                    putString("url", it.bannerList[position].link.plus("?"))
                                    putString("title", it.bannerList[position].title)
                                }
                            )

                    }
                }

                binding.searchText.text = it.cateList[0].title
                Glide.with(AppContextHolder.getAppContext()).load(it.cateList[0].icon)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(binding.bannerIcon)

                binding.moreText.text = it.cateList[1].title
                Glide.with(AppContextHolder.getAppContext()).load(it.cateList[1].icon)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(binding.scanIcon)

                binding.titleText.text = it.cateList[2].title
                Glide.with(AppContextHolder.getAppContext()).load(it.cateList[2].icon)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(binding.messageIcon)

                binding.hotText.text = it.cateList[3].title
                Glide.with(AppContextHolder.getAppContext()).load(it.cateList[3].icon)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(binding.closeIcon)
            })
        })
        mViewModel.projectData.observe(viewLifecycleOwner, Observer { resultState ->
            binding.swipeRefresh.isRefreshing = false
            parseState(resultState,
                {
                    mViewModel.userData.value = it.title.formatExamTime()
                },
                {
                    ToastUtils.showShort(it.errorMsg)

                }
            )
        })
        mViewModel.goodsData.observe(viewLifecycleOwner, Observer { resultState ->
            binding.swipeRefresh.isRefreshing = false
            parseState(resultState,
                {
                    if (it.isNotEmpty()) {
                        goodsAdapter.setList(it)
                    }
                }
            )

        })
        mViewModel.groupInfoResponse.observe(viewLifecycleOwner, Observer { resultState ->
            binding.swipeRefresh.isRefreshing = false
            parseState(resultState,
                {
                    try {
                        if (UserManager.getProjectBean().groupId != it.groupData.groupId.toInt() || UserManager.getProjectBean().subjectId != it.groupData.subjectId.toInt()) {
                            getAppViewModel().toast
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
        mViewModel.subscribeWxResponse.observe(viewLifecycleOwner, Observer { resultState ->
            dismissLoading()
            parseState(resultState,
                {
                    openUrl(it.data.path + "?" + it.data.query)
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
        getAppViewModel().settings.d(this) {
            if (it != null) {
                mViewModel.subtitle.set(it.title)
            } else {
                mViewModel.subtitle.set("")
            }
        }
        getAppViewModel().toast.d(this) {
            binding.tipText.text = it.title
            mViewModel.loadClassTime(it.groupId)
            mViewModel.loadGoods(it.groupId)
        }

    }


    override fun initView(savedInstanceState: Bundle?) {

        binding.viewModel = mViewModel

        binding.toolbarBinding.toolbar.setupToolbar("")

        mViewPager = binding.bannerView as BannerViewPager<Banner>
        binding.swipeRefresh.setupSwipeRefresh {
            mViewModel.loadBannerData()
            mViewModel.loadClassTime(UserManager.getProjectBean().groupId)
            mViewModel.loadGoods(UserManager.getProjectBean().groupId)
            mViewModel.loadSubject()
        }

        mViewPager.setAdapter(BannerAdapter())
        mViewPager.setLifecycleRegistry(lifecycle) // 设置生命周期绑定
        mViewPager.create()

        val user = UserManager.getUserInfo()
        if (user != null) {
            mViewModel.subtitle.set(user.title)
        }
        binding.actionButton.setOnClickListener {
            showLoading("")
            mViewModel.loadSubscribeWx(UserManager.getUserInfo()?.branch.toString())
        }

        binding.recyclerView.setupRecyclerView(
            LinearLayoutManager(context),
            goodsAdapter
        )
        binding.tipText.setOnClickListener {
            findNavController().navigateAction(
                R.id.action_mainfragment_to_choiceProjectFragment,
            )
        }
        binding.tipText.text = UserManager.getProjectBean().title
        binding.menuIcon.setOnClickListener {
            findNavController().navigateAction(
                R.id.action_mainfragment_to_choiceProjectFragment,
            )
        }
        binding.bannerIcon.setOnClickListener {
            findNavController().navigateAction(
                R.id.action_to_webViewFragment, Bundle().apply {
                    putString(
                        "url",
                        "http://m.course-site.example/#/FreeAudition?groupId=${UserManager.getProjectBean().groupId}&subjectId=${UserManager.getProjectBean().subjectId}&"
                    )
                    putString("title", "")
                }
            )
        }

        binding.scanIcon.setOnClickListener {
            findNavController().navigateAction(
                R.id.action_to_webViewFragment, Bundle().apply {
                    putString("url", "")
                    putString("title", "")
                }
            )
        }
        binding.messageIcon.setOnClickListener {
            findNavController().navigateAction(
                R.id.action_to_webViewFragment, Bundle().apply {
                    putString("url", "")
                    putString("title", "")
                }
            )
        }
        binding.closeIcon.setOnClickListener {
            findNavController().navigateAction(
                R.id.action_to_webViewFragment, Bundle().apply {
                    putString("url", "")
                    putString("title", "")
                }
            )
        }

        goodsAdapter.addChildClickViewIds(R.id.button2)
        goodsAdapter.setOnItemChildClickListener { adapter, view, i ->
            findNavController().navigateAction(
                R.id.action_to_webViewFragment, Bundle().apply {
                    putString(
                        "url",
                        "http://m.course-site.example/#/courseDetail?id=${(adapter.data[i] as GoodsResponse).detailId}&"
                    )
                    putString("title", "")
                }
            )

        }
        getDownloader().init()

    }

    override fun lazyLoadData() {
        //通过Viewmodel 加载首页数据 当前页面为Fragment
        mViewModel.loadBannerData()
        mViewModel.loadClassTime(UserManager.getProjectBean().groupId)
        mViewModel.loadGoods(UserManager.getProjectBean().groupId)
        mViewModel.loadSubject()
    }
}
