/*
 * Shows an order screen with two tabs, unpaid and paid, each backed by its own child fragment in a
 * pager. `initView` reads the "pay" argument, wires the toolbar's close action to navigate up, and
 * rebuilds the page list. It then binds the pager and the tab indicator to that list and to the
 * titles. If the argument was set, it finally posts a switch to the paid tab.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.me

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.initClose
import com.solronia.jetpackmvvm.study.app.ext.initMagicIndicator
import com.solronia.jetpackmvvm.study.app.ext.initViewPager
import com.solronia.jetpackmvvm.study.databinding.FragmentMyOrderBinding
import com.solronia.jetpackmvvm.study.ui.fragment.pay.NoPayFragment
import com.solronia.jetpackmvvm.study.ui.fragment.pay.PayFragment

class MyOrderFragment : BaseFragment1<MyOrderViewModel, FragmentMyOrderBinding>() {
    /**
     * Defaults to false when there are no arguments or no "pay" key, so the screen opens on the
     * unpaid tab.
     */
    private var payTabRequested = false
    private val myOrderViewModel: MyOrderViewModel by viewModels()
    /**
     * Page order must match `tabTitles`: index 0 is unpaid, index 1 is paid.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val tabTitles = listOf("待支付", "已支付")

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let { payTabRequested = it.getBoolean("pay", false) }
        binding.viewpagerBinding.includeViewpagerToolbar.initClose("我的订单") { nav().navigateUp() }
        // The list is a field that outlives the view, so clearing keeps exactly two pages if
        // `initView` runs again on this instance.
        fragments.clear()
        fragments.add(NoPayFragment.newInstance())
        fragments.add(PayFragment.newInstance())
        binding.viewpagerBinding.viewPager.initViewPager(this, fragments)
        // With two pages, a limit of 2 keeps both pages built, so switching tabs doesn't recreate
        // either.
        binding.viewpagerBinding.viewPager.offscreenPageLimit = fragments.size
        binding.viewpagerBinding.magicIndicator.initMagicIndicator(
            binding.viewpagerBinding.viewPager,
            tabTitles,
            selectedColor = R.color.white,
            isAdjustMode = true
        )
        if (payTabRequested) {
            // Switch to the paid tab once the pager has been laid out
            binding.viewpagerBinding.viewPager.post {
                // Index 1 is `PayFragment`, shown under the second title.
                binding.viewpagerBinding.viewPager.setCurrentItem(1, true)
            }
        }
    }

    companion object
}
