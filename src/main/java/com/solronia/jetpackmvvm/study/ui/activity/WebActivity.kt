/*
 * Shows one web page in a WebView below a toolbar, both filled from the launching intent's extras;
 * the toolbar's back arrow finishes the activity.
 */
package com.solronia.jetpackmvvm.study.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.solronia.yitongjiaoyu.R

/** Shows the page of the `url` extra under the `title` extra. */
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        // The !! throws if activity_web has no Toolbar with this id.
        findViewById<Toolbar>(R.id.toolbar)!!.apply {
            title = intent.getStringExtra("title")
            setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { finish() }
        }
        findViewById<WebView>(R.id.web_view)!!.apply {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }
}
