/*
 * Shows a two-page feedback screen: a ViewPager2 holds a question fragment and a reply fragment,
 * and a TabLayout labels its tabs by page position from titleArray. onCreate inflates the binding,
 * sets the bar colour, wires the pager's adapter, then attaches the tabs.
 */
package com.solronia.yitongjiaoyu.ui.setting

import android.graphics.Color
import android.os.Bundle

import com.google.android.material.tabs.TabLayoutMediator
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseActivity
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseFragment
import com.solronia.yitongjiaoyu.databinding.ActivityMyFeedBackBinding
import com.solronia.yitongjiaoyu.ui.live.Viewpager2Adapter

class FeedBackActivity: NewBaseActivity() {
    /**
     * Indexed by page position, so its order must match the fragments list built below.
     */
    private val titleArray = arrayOf("意见反馈", "查看回复")
    private lateinit var binding: ActivityMyFeedBackBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.setTransparentBar()
        setTransparent(binding, Color.parseColor("#0072ef"))
        softInputAdjust()
        val fragments = mutableListOf<NewBaseFragment>(
            MyQuestionFragment.newInstance(),
            ReplyFragment.newInstance()
        )
        // Must be set before attach(), which throws when the ViewPager2 has no adapter.
        binding.viewpager.adapter = Viewpager2Adapter(this,fragments)

        //viewpager2
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, positions ->
            tab.text = titleArray[positions]
        }.attach()

        binding.back.setOnClickListener {
            finish()
        }
    }
}
