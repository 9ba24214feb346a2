/*
 * Supplies LoadSir's loading, empty and error pages. Each page is built in code by statePage as a
 * centred TextView with fixed text, not from an XML layout.
 */
package com.solronia.jetpackmvvm.study.app.weight.loadCallBack

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.kingja.loadsir.callback.Callback

/** LoadSir's loading page. */
class LoadingCallback : Callback() {
    /**
     * Zero names no layout resource, so LoadSir takes the page from onBuildView.
     */
    override fun onCreateView(): Int = 0
    override fun onBuildView(context: Context): View = statePage(context, "加载中...")
}

/** LoadSir's page of an empty list. */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = 0
    override fun onBuildView(context: Context): View = statePage(context, "暂无数据")
}

/** LoadSir's error page; its text is the error's message. */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int = 0
    override fun onBuildView(context: Context): View = statePage(context, "加载失败，点击重试")
}

/**
 * Makes a new view on each call, so the pages never share one.
 */
private fun statePage(context: Context, text: String) = TextView(context).apply {
    this.text = text
    gravity = Gravity.CENTER
}
