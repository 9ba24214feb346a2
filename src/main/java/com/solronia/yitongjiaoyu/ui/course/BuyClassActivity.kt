/*
 * Shows an order summary for a course when the purchase is not routed to in-app payment. On
 * creation it requests buyClass for the saved user name and the lid extra. It parses the response
 * into ClassInfoBean and fills in the order number, the title, the price extra and an image from
 * the wx path. The radio group later swaps that image between the wx and zfb paths of the same
 * parsed data, so it does nothing until the response has arrived. The other buttons open the
 * branch QQ, dial the branch phone or close the screen.
 */
package com.solronia.yitongjiaoyu.ui.course

import android.os.Bundle
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solronia.yitongjiaoyu.R
import com.solronia.yitongjiaoyu.baselibrary.http.HttpUtils
import com.solronia.yitongjiaoyu.baselibrary.ui.NewBaseActivity
import com.solronia.yitongjiaoyu.baselibrary.util.Constants
import com.solronia.yitongjiaoyu.baselibrary.util.SharedpreferencesUtil
import com.solronia.yitongjiaoyu.databinding.ActivityBuyClassBinding

class BuyClassActivity : NewBaseActivity() {
    private lateinit var binding: ActivityBuyClassBinding
    private val lid by lazy {
        intent.getStringExtra("lid")
    }
    /**
     * Arrives as the detail screen's displayed price text, which already carries the ¥ prefix,
     * such as "¥99", and is shown unchanged.
     */
    private val price by lazy {
        intent.getStringExtra("price")
    }
    private val username by lazy {
        SharedpreferencesUtil.getUserName(this)
    }
    /**
     * Set only when a buyClass response with code "1" and non-blank data arrives; until then it
     * stays uninitialized, which is why the radio listener checks isInitialized.
     */
    private lateinit var data: ClassInfoBean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTransparent(binding)
        binding.zixun.setOnClickListener {
            val qq = SharedpreferencesUtil.getBranchQQ(this)
            openQQ(qq)
        }
        binding.phone.setOnClickListener {
            val phone = SharedpreferencesUtil.getBranchMobile2(this)
            callPhone(phone)
        }
        binding.Toolbar.setOnClickListener {
            this@BuyClassActivity.finish()
        }
        // Results are filtered by the literal tag passed here; another tag, a null result, a
        // non-"1" code or blank data leaves the views empty.
        HttpUtils.buyClass("tag", username, lid) { tag, it ->
            if ("tag" == tag) {
                if (it != null) {
                    val code = it.code
                    val data = it.data
                    if ("1" == code) {
                        if (!data.isNullOrBlank()) {
                            this.data = Gson().fromJson(data, ClassInfoBean::class.java)
                            binding.orderNumber.text = this.data.oid
                            binding.classInfo.text = this.data.title
                            binding.money.text = price
                            Glide.with(this)
                                .load(Constants.URL_BASE_HEAD_B + this.data.wx).into(binding.imageView7)
                        }
                    }
                }
            }
        }
        binding.group.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.wechat_pay) {
                if (!::data.isInitialized) return@setOnCheckedChangeListener
                Glide.with(this)
                    .load(Constants.URL_BASE_HEAD_B + this.data.wx).into(binding.imageView7)
            } else {
                if (!::data.isInitialized) return@setOnCheckedChangeListener
                Glide.with(this)
                    .load(Constants.URL_BASE_HEAD_B + this.data.zfb).into(binding.imageView7)
            }
        }
    }
}
