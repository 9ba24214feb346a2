/*
 * Builds the study tab screen: a toolbar title, a view pager with a matching tab indicator, and
 * five shortcut buttons leading to history, questions, notes, downloads and a help web page.
 * initView shares the fragments list with initData, which clears it and fills it with one course
 * page. On older devices the download button defers to PermissionHelper, and
 * onRequestPermissionsResult passes the outcome back to it.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.course

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.initMagicIndicator
import com.solronia.jetpackmvvm.study.app.ext.initViewPager
import com.solronia.jetpackmvvm.study.app.ext.setToolbarTitle
import com.solronia.jetpackmvvm.study.databinding.FragmentCourseBinding
import com.solronia.yitongjiaoyu.R

class CourseFragment : BaseFragment1<CourseViewModel, FragmentCourseBinding>() {
    private val fragments = arrayListOf<Fragment>()
    /**
     * There is one title per page, so this single entry matches the one fragment that initData
     * adds and keeps the indicator and pager the same length.
     */
    private val tabTitles = listOf(
        "学习中心"
    )

    override fun initView(savedInstanceState: Bundle?) {

        binding.includeToolbar.toolbar.setToolbarTitle("学习")
        binding.viewPager.initViewPager(this, fragments)
        binding.magicIndicator.initMagicIndicator(binding.viewPager, tabTitles, isAdjustMode = true)

        binding.fun1.setOnClickListener { nav().navigateAction(R.id.action_mainfragment_to_historyFragment) }
        binding.fun2.setOnClickListener { nav().navigateAction(R.id.action_mainfragment_to_questionFragment) }
        binding.fun3.setOnClickListener { nav().navigateAction(R.id.action_mainfragment_to_noteFragment) }
        binding.fun5.setOnClickListener {
            // Below API 29 the download page needs a runtime permission first
            if (Build.VERSION.SDK_INT > 28) {
                // SDK_INT above 28 means API 29 or later, so no permission request is made on this
                // path.
                nav().navigateAction(R.id.action_mainfragment_to_myDownloadFragment)
            } else {
                PermissionHelper.requestPermission(this)
            }

        }
        binding.fun4.setOnClickListener {
            val mBundle = Bundle()
            // The target web view fragment gets its address and heading through the url and title
            // keys of this bundle.
            mBundle.putString("url", "http://m.school.example/#/courseHelp?")
            mBundle.putString("title", "听课帮助")
            nav().navigateAction(R.id.action_to_webViewFragment, mBundle)
        }
    }

    override fun initData() {
        // Clearing first keeps repeated calls from stacking duplicate pages in the shared list.
        fragments.clear()
        fragments.add(MyCourseFragment.newInstance(0))
        // Keep every page alive
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionHelper gets this fragment, the request code and the grant results, but not the
        // permissions array.
        PermissionHelper.handleRequestPermissionsResult(this, requestCode, grantResults)
    }

    fun openDownloads() {
        // This is the same destination the fun5 button opens directly on API 29 and later.
        nav().navigateAction(R.id.action_mainfragment_to_myDownloadFragment)
    }

    // 权限被拒绝时的处理
    fun showPermissionDeniedToast() {
        ToastUtils.showShort("您拒绝了权限请求，视频下载功能受限!")
    }
}
