/*
 * Shows a welcome screen that takes one of two paths depending on UserManager.isAgreedPrivacy().
 * When it returns true, a consent dialog appears with two tappable names that open WebActivity
 * with a url and title. Agreeing builds a three-page banner whose last page reveals the join view,
 * and disagreeing closes the activity. Otherwise the welcome image shows and MainActivity opens
 * after a short delay. AgreeAction is handed to the layout binding as clickProxy, and its agree()
 * updates the privacy flag and opens MainActivity with a fade.
 */
package com.solronia.jetpackmvvm.study.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.solronia.jetpackmvvm.base.viewmodel.BaseViewModel
import com.solronia.jetpackmvvm.study.app.base.BaseActivity
import com.solronia.jetpackmvvm.study.app.weight.banner.WelcomeBannerAdapter
import com.solronia.jetpackmvvm.study.databinding.ActivityWelcomeBinding
import com.solronia.yitongjiaoyu.R
import com.zhpan.bannerview.BannerViewPager
import com.solronia.jetpackmvvm.study.app.ext.setGone
import com.solronia.jetpackmvvm.study.app.ext.setVisible
import com.solronia.jetpackmvvm.study.app.ext.showCustomDialog
import usercache.UserManager

class WelcomeActivity : BaseActivity<BaseViewModel, ActivityWelcomeBinding>() {
    private val pageTitles = arrayOf("唱", "跳", "r a p")
    lateinit var  mViewPager:BannerViewPager<String>


    /**
     * Inner class so agree() can start activities and finish this one; it repeats the goToMain
     * sequence after writing the flag to UserManager.
     */
    inner class AgreeAction{
        fun agree(){
            UserManager.setAgreedPrivacy(false)
            startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // A launch that only brings an already running task to the front carries
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT; finishing here keeps the welcome flow from stacking on
        // top of it, and the return skips all setup below.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish();
            return;
        }
        // Exposes AgreeAction to the data-binding layout as clickProxy.
        binding.clickProxy=AgreeAction()
        // Assigned before the branch because both paths use it: the banner setup, and the delayed
        // jump that posts through this view.
        mViewPager=findViewById(R.id.banner_view)
        if (UserManager.isAgreedPrivacy()) {
            val builder = SpannableStringBuilder(
                """
                我们依据最新的法律，向您说明网校的隐私策略，特向您推送本提示。请您阅读并充分理解相关条款。
                我们承诺:
                我们会严格按照《网络安全法》、《信息网络传播保护条列》等保护你的个人信息;
                如果未经您的授权，我们不会使用您的个人信息用于您未授权的其他途径或目的;
                
                您点击"同意",即表示您已阅读并同意更新后的《${"用户服务条款"}》和《${"隐私协议"}》
                """.trimIndent()
            )
            // 找出用户服务条款的位置，并设置其点击事件
            val firstIndex = builder.indexOf("用户服务条款")
            // The span ends at firstIndex + 6, which covers only the six characters of "用户服务条款";
            // if that text changes, this length must change with it.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@WelcomeActivity, WebActivity::class.java).apply {
                        putExtra("url", "http://m.school.example/#/websiteInfo?branch=1&type=1")
                        putExtra("title", "用户服务条款")
                    })
                }

                // super applies the default link look, and the color set afterwards overrides the
                // link color with red.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.RED  // 设置文字颜色为红色
                }
            }, firstIndex, firstIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 找出隐私协议的位置，并设置其点击事件
            val secondIndex = builder.indexOf("隐私协议")
            // Same pattern as the first span, with a length of 4 for "隐私协议" and type=2 in the url.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@WelcomeActivity, WebActivity::class.java).apply {
                        putExtra("url", "http://m.school.example/#/websiteInfo?branch=1&type=2")
                        putExtra("title", "隐私协议")
                    })
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.RED  // 设置文字颜色为红色
                }
            }, secondIndex, secondIndex + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            val textView = TextView(this).apply {
                setPadding(55, 50, 55, 50)
                text = builder
                movementMethod = LinkMovementMethod.getInstance()
            }


            // The OK listener receives the dialog as it and hands it to initBanner, and the
            // disagree listener closes the screen.
            showCustomDialog(
                title = "用户服务条款和隐私协议",
                okBtnText = "同意",
                disagreeBtnText = "不同意",
                okBtnListener = { initBanner(it) },
                disAgree = { onDisagree() },
                view = textView,
                clickfilter = false
            )

        } else {
            // Non-dialog path: the welcome image stays visible for 800 ms, then goToMain runs on
            // the main thread.
            binding.welcomeImage.setVisible()
            // 自动跳转
            mViewPager.postDelayed({
                goToMain()
            }, 800)
        }
    }

    /**
     * Swaps the welcome image for the banner and lets the pager follow this activity's lifecycle.
     * With three titles, the join view is visible only at position 2; pages 0 and 1 hide it again.
     */
    private fun initBanner(dialog: AlertDialog) {
        binding.welcomeImage.setGone()
                mViewPager.apply {
                    adapter = WelcomeBannerAdapter()
                    setLifecycleRegistry(lifecycle)
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            if (position == pageTitles.size - 1) {
                                binding.welcomeJoin.setVisible()
                            }else{
                                binding.welcomeJoin.setGone()
                            }
                        }
                    })
                    // Called after the adapter and page callback are set, so the pages are built
                    // with both in place; the three titles become the pages.
                    create(pageTitles.toList())
                }
    }

    /**
     * Closing without starting MainActivity ends the flow on refusal.
     */
    private fun onDisagree() {
        finish()
    }

    /**
     * The pending transition is set after finish() so the fade applies to this switch.
     */
    private fun goToMain() {
        startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }



}
