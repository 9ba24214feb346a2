/*
 * Shows a live topic's header and a two-tab pager with the session list and the description.
 * initView reads id and free from the arguments, sets up the toolbar, the buy button and the
 * service button, requests page 1 of the topic and binds the pager to the fragments list. The
 * liveTopic observer later fills the header and puts the two pages into that same list.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.exercise

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.initMagicIndicator
import com.solronia.jetpackmvvm.study.app.ext.initClose
import com.solronia.jetpackmvvm.study.app.ext.setClickFeedback
import com.solronia.jetpackmvvm.study.app.ext.initViewPager
import com.solronia.jetpackmvvm.study.data.model.newbean.Topic
import com.solronia.jetpackmvvm.study.databinding.FragmentLiveSpecBinding
import com.solronia.yitongjiaoyu.R

/**
 * 描述：直播专题详情页
 */
class LiveSpecFragment : BaseFragment1<LiveSpecViewModel, FragmentLiveSpecBinding>() {
    /**
     * When true, the buy button is shown as free in green.
     */
    private var free = false
    private lateinit var id: String

    //viewPager相关
    private val tabTitles = listOf("课表列表", "直播简介")
    private val fragments: ArrayList<Fragment> = ArrayList()

    companion object {}

    override fun createObserver() {
        mViewModel.liveTopic.observe(viewLifecycleOwner) {
            parseState(it, {
                binding.titleText.text = it.info.title
                // The start and end times are joined by a dash with no spaces.
                binding.dateText.text = "${it.info.startTime}-${it.info.endTime}"
                binding.peopleNumText.text = "${it.info.subscribe}人预约"

                // Each result replaces the two pages, so delivering the data again keeps just two.
                fragments.clear()
                // The list page gets the same id, so it loads that topic's sessions itself.
                fragments.add(LiveSpecDetailFragment.newInstance(id))
                fragments.add(LiveSpecPicFragment.newInstance(it.info.desc))
                // Set to the page count, 2, so neither page is dropped while the other is shown.
                binding.viewPager.offscreenPageLimit = fragments.size
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing id becomes "0", and free defaults to false.
            id = it.getString("id", "0")
            free = it.getBoolean("free", false)
        }
        binding.includeToolbar.toolbar.initClose("直播专题详情") {
            nav().navigateUp()
        }

        if (free) {
            binding.buyButton.text = "免费"
            context?.let {
                binding.buyButton.setTextColor(ContextCompat.getColor(it, R.color.green))
                binding.buyButton.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(it, R.color.greenb))
            }
        }


        binding.kefuButton.setClickFeedback()
        binding.kefuButton.setOnClickListener {
            nav().navigate(R.id.action_liveSpecFragment_to_branchFragment)
        }

        // Only page 1 is requested here, since the header needs just the topic info.
        mViewModel.loadLiveTopic(Topic(id, "1"))

        //===============viewpager+magicIndicator===================
        binding.viewPager.initViewPager(this, fragments)
        binding.magicIndicator.initMagicIndicator(binding.viewPager, tabTitles, isAdjustMode = true)
        //===========================================================

    }


}
