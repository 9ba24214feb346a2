/*
 * Renders the string passed to newInstance as HTML in a WebView. newInstance stores the string
 * under "path" in the arguments, and initView reads it back, turns on wide-viewport overview
 * fitting and disables caching before calling loadData.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.exercise

import android.os.Bundle
import android.webkit.WebSettings
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.databinding.FragmentLiveSpecPicBinding

class LiveSpecPicFragment : BaseFragment1<LiveSpecPicViewModel, FragmentLiveSpecPicBinding>() {

    companion object {
        /**
         * 获取该类的实例方法
         */
        fun newInstance(path: String) = LiveSpecPicFragment().apply {
            arguments = Bundle().apply {
                putString("path", path)
            }
        }
    }

    private lateinit var path: String

    override fun initView(bundle: Bundle?) {
        arguments?.let {
            // A missing key gives an empty string, so the WebView then loads an empty page.
            path = it.getString("path", "")
        }
        with(binding.contentWebView) {
            settings.apply {
                //自适应大小
                useWideViewPort = true
                loadWithOverviewMode = true
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            loadData(path, "text/html", "UTF-8")
        }
    }

}
