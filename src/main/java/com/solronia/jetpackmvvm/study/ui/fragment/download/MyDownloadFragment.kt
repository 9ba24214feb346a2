/*
 * Shows the user's downloads as two ViewPager tabs with a MagicIndicator strip and a toolbar whose
 * close action navigates up; initData builds the page list that initView hands to the pager.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.download

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.initClose
import com.solronia.jetpackmvvm.study.app.ext.initMagicIndicator
import com.solronia.jetpackmvvm.study.app.ext.initViewPager
import com.solronia.jetpackmvvm.study.databinding.FragmentMyDownloadBinding

class MyDownloadFragment : BaseFragment1<MyDownloadViewModel, FragmentMyDownloadBinding>() {

    private val fragments = ArrayList<Fragment>()

    /**
     * Titles pair with pages by index: the first with DownFragment, the second with
     * DownloadFragment.
     */
    private val tabTitles: List<String> = listOf("已下载", "下载中")
    private fun onToolbarNavigate(it: Toolbar) {
        nav().navigateUp()
    }

    override fun initData() {
        // Clearing first keeps repeated initData calls from adding duplicate pages.
        fragments.clear()
        fragments.add(DownFragment.newInstance())
        fragments.add(DownloadFragment.newInstance())
        // A limit equal to the page count, here 2, keeps both tabs alive when switching.
        binding.viewpagerBinding.viewPager.offscreenPageLimit = fragments.size
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewpagerBinding.includeViewpagerToolbar.initClose("我的下载") {
                onToolbarNavigate(it)
        }
        binding.viewpagerBinding.viewPager.initViewPager(this, fragments)
        binding.viewpagerBinding.magicIndicator.initMagicIndicator(
            binding.viewpagerBinding.viewPager, tabTitles,
            R.color.white, true
        )


    }
}
