/*
 * Shows course history as two swipeable tabs, one HistoryListFragment per title. initData fills
 * fragments, and initView binds that list to the ViewPager and the titles to the magic indicator.
 * The list must therefore be filled before initView runs. lazyLoadData does nothing here.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursehistory

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.initClose
import com.solronia.jetpackmvvm.study.app.ext.initMagicIndicator
import com.solronia.jetpackmvvm.study.app.ext.initViewPager
import com.solronia.jetpackmvvm.study.databinding.FragmentHistoryBinding

class HistoryFragment : BaseFragment1<HistoryViewModel, FragmentHistoryBinding>() {

    companion object {}

    override fun initData() {
        with(fragments){
            // Pages 0 and 1 pair by position with titles, so this order must match the titles
            // list.
            add(HistoryListFragment.newInstance(0))
            add(HistoryListFragment.newInstance(1))
        }
        // The limit equals the page count, which is 2 here, so both tabs stay alive and switching
        // tabs does not rebuild either list.
        binding.includeViewpager.viewPager.offscreenPageLimit = fragments.size
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar gets an empty title, and its close action navigates up.
        binding.includeViewpager.includeViewpagerToolbar.initClose(""){
            nav().navigateUp()
        }

        binding.includeViewpager.viewPager.initViewPager(this,fragments)
        binding.includeViewpager.magicIndicator.initMagicIndicator(
            binding.includeViewpager.viewPager,
            titles,
            R.color.white,
            true
        )
    }
    override fun lazyLoadData() {

   }

    private val titles = listOf("正在学","已学完")

    private val fragments = arrayListOf<Fragment>()

    private val historyViewModel: HistoryViewModel by viewModels()

}
