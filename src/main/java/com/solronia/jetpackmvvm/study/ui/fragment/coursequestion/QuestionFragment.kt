/*
 * Hosts a two-tab pager of question lists, one QuestionListFragment per tab. createObserver fills
 * the fragments list, and initView passes that same list to the pager and binds the tab indicator
 * to tabTitles. The order of tabTitles must match the order of fragments: index 0 is the replied
 * list and index 1 the unreplied one.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursequestion

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.solronia.yitongjiaoyu.R
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.initMagicIndicator
import com.solronia.jetpackmvvm.study.app.ext.initClose
import com.solronia.jetpackmvvm.study.app.ext.initViewPager
import com.solronia.jetpackmvvm.study.databinding.FragmentQuestionBinding

class QuestionFragment : BaseFragment1<QuestionViewModel, FragmentQuestionBinding>() {

    private val fragments = arrayListOf<QuestionListFragment>()
    private val tabTitles = listOf("已回复", "未回复")

    /**
     * Toolbar close action that moves one step back in navigation.
     */
    fun onToolbarNavigate(fragment: QuestionFragment, it: Toolbar) {
        fragment.nav().navigateUp()
    }

    override fun createObserver() {
        // one list page per tab: 0 = replied, 1 = not replied
        fragments.clear()
        fragments.add(QuestionListFragment.newInstance(0))
        fragments.add(QuestionListFragment.newInstance(1))
        // A limit equal to the page count (2) keeps both pages alive, so switching tabs does not
        // rebuild a list.
        binding.includeViewpager.viewPager.offscreenPageLimit = fragments.size
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = binding.includeViewpager.includeViewpagerToolbar
        toolbar.initClose("") { onToolbarNavigate(this, it) }
        val viewPager = binding.includeViewpager.viewPager
        viewPager.initViewPager(this, fragments)
        val magicIndicator = binding.includeViewpager.magicIndicator
        magicIndicator.initMagicIndicator(viewPager, tabTitles, R.color.white, true)


    }

}
