/*
 * Shows the branch's company name and two stored phone numbers. The consult view passes the stored
 * QQ value to openQQ, and the apply view passes the second number to callPhone; both methods are
 * inherited from NewBaseActivity. The back icon closes the screen.
 */
package com.solronia.yitongjiaoyu.ui.setting

import android.graphics.Color
import android.os.Bundle
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseActivity
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.ActivityContactUsBinding

/**
 * Contact: the branch's phone numbers as the login saved them; consult opens a QQ chat with the
 * branch, apply calls its second number.
 */
class ContactUsActivity : NewBaseActivity() {
    private lateinit var binding: ActivityContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTransparentBar()
        setTransparent(binding, Color.parseColor("#0072ef"))
        binding.title.text = "联系我们"
        binding.aboutContentTitle.text = SharedpreferencesUtil.getBranchCompany(this)
        binding.phone.text = SharedpreferencesUtil.getBranchMobile(this)
        binding.phone1.text = SharedpreferencesUtil.getBranchMobile2(this)
        // The values are read from preferences at each tap, not at creation, so a value saved
        // meanwhile is the one used.
        binding.consultView.setOnClickListener { openQQ(SharedpreferencesUtil.getBranchQQ(this)) }
        binding.applyView.setOnClickListener { callPhone(SharedpreferencesUtil.getBranchMobile2(this)) }
        binding.backIv.setOnClickListener { finish() }
    }
}
