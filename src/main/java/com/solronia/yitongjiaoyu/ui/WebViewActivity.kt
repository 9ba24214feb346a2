/*
 * Shows a page in a WebView, with the toolbar title and the URL taken from the "title" and "url"
 * intent extras and JavaScript enabled. Navigations go through MyWebViewClient. It hands a payment
 * URL scheme to an external app, reloads one payment host with an added Referer header, and loads
 * any other URL in the same view. Any SSL error cancels the load.
 */
package com.solronia.yitongjiaoyu.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.solronia.yitongjiaoyu.baselibrary.ui.CommonConfig
import com.solronia.yitongjiaoyu.baselibrary.util.CommonUtils
import com.solronia.yitongjiaoyu.databinding.ActivityWebViewBinding

class WebViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CommonUtils.setStatusBarFontIconDark(true, this@WebViewActivity)
        CommonUtils.setColor(
            this@WebViewActivity as Activity,
            CommonConfig.colorTitlebar
        )

        binding.toolbar.backTv.setOnClickListener {
            finish()
        }
        binding.toolbar.backIv.setOnClickListener {
            finish()
        }
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        binding.toolbar.toolbarTitle.text = title
        // The client is set before loadUrl, so later navigations from the page go through it.
        binding.webview.webViewClient = MyWebViewClient()
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl(url)
    }

    class MyWebViewClient : WebViewClient() {
        /**
         * Always returns true, so the WebView never navigates by itself. This method loads the URL
         * itself, and a null URL loads nothing.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null) {
                if (url.contains("weixin://wap/pay?")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        view?.context?.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app on the device handles this scheme; the navigation is dropped.
                    }
                } else if (url.contains("https://wx.tenpay.com")) {
                    //在调用weixin://wap/pay?页的时候，这个页面带上了referer
                    // 需要把这个referer传到下一个h5页面，不然腾讯会认为没有来源非法访问！
                    val extraHeader: MutableMap<String, String> = HashMap()
                    extraHeader["Referer"] = "http://www.referer-host.example"
                    // The header map goes with this one request only.
                    view?.loadUrl(url, extraHeader)
                } else {
                    view?.loadUrl(url)
                }
            }
            return true
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Cancelling stops loading the page that had the certificate error, and no prompt is
            // shown to the user.
            handler?.cancel()
        }
    }
}
