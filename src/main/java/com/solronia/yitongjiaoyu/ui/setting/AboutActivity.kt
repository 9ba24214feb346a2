/*
 * Shows the branch company name and its description as stored in preferences, under a fixed title,
 * with a transparent status bar tinted through setTransparent; the back icon closes it.
 */
package com.solronia.yitongjiaoyu.ui.setting

import android.graphics.Color
import android.os.Bundle
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseActivity
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.ActivityAboutBinding

/**
 * About: the school (branch) that the user belongs to, with its description, as the login saved them.
 */
class AboutActivity : NewBaseActivity() {
    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first because setContentView and setTransparent both use it.
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTransparentBar()
        setTransparent(binding, Color.parseColor("#0072ef"))
        binding.title.text = "关于我们"
        binding.aboutContentTitle.text = SharedpreferencesUtil.getBranchCompany(this)
        binding.aboutContent.text = SharedpreferencesUtil.getBranchDetails(this)
        binding.backIv.setOnClickListener { finish() }
    }
}
