/*
 * Shows course handouts in a web view inside the fragment and drives that page from app-wide
 * events. initView loads a blank handout page with the user token and registers a JavaScript
 * bridge. createObserver then reacts to the shared eventViewModel streams: it loads a courseware
 * page, pushes a playback time into the page through a script call, or offers to open a URL in the
 * browser. The lifecycle overrides forward pause, resume and destroy to the web view. onResume
 * also swaps the blank page for the handout of the latest completedCourses value.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.coursedetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.just.agentweb.AgentWeb
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.eventViewModel
import com.solronia.jetpackmvvm.study.app.ext.showMessage
import com.solronia.jetpackmvvm.study.data.model.newbean.AndroidInterface
import com.solronia.jetpackmvvm.study.databinding.FragmentCourseBookBinding
import usercache.UserManager

class CourseBookFragment : BaseFragment1<CourseBookViewModel, FragmentCourseBookBinding>() {

    /**
     * Read once when the fragment is constructed and reused in every page URL built below.
     */
    private val token = UserManager.getToken()


    /**
     * Assigned in initView; the lifecycle overrides and loaders all dereference it, so they rely
     * on initView having run first.
     */
    private lateinit var mAgentWeb: AgentWeb


    private fun loadHandout(courseWareId: String) {
        // The id is appended to the handout prefix, followed by the token parameter; for example,
        // id 42 ends the URL with courseWareId=42&token= and the token.
        mAgentWeb.urlLoader.loadUrl("${handoutUrl}$courseWareId&token=$token")
    }
    private fun sendHandoutTime(s: Long) {
        // Calls the page's setHandoutTime function, passing the value as a string argument.
        mAgentWeb.jsAccessEntrace.quickCallJs("setHandoutTime", s.toString())
    }
    private val handoutUrl = "https://m.handout-host.example/#/CourseHandout?courseWareId="
    private val blankHandoutUrl = "https://m.handout-host.example/#/CourseHandoutBlank"

    override fun onDestroy() {
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
        val currentUrl = mAgentWeb.webCreator.webView.url
        // Reloads only while the placeholder page is showing, so a handout that is already open is
        // not reloaded on every resume.
        if (currentUrl != null && currentUrl.contains(blankHandoutUrl)) {
            mAgentWeb.urlLoader.loadUrl("${handoutUrl}${eventViewModel.completedCourses.value}&token=$token")
        }

    }

    override fun createObserver() {
        eventViewModel.completedCourses.observeInFragment(this, Observer {
            loadHandout(it as String)
        })
        eventViewModel.resumeEvent.observeInFragment(this, Observer {
            sendHandoutTime(it as Long)
        })
        eventViewModel.cancelEvent.observeInFragment(this, Observer {
            showDownloadPrompt(it as String?)

        })
    }

    private fun showDownloadPrompt(it: String?) {
        showMessage(
        message="跳转到浏览器下载文件？",
        title = "下载提示",
        positiveButtonText = "跳转",
        negativeButtonText = "取消",
        positiveAction = { dialog ->
            openDownloadUrl(it!!, dialog)
        }
    )
    }

    private fun openDownloadUrl(url: String, dialog: AlertDialog) {
        val uri = Uri.parse(url)
        // 创建跳转到浏览器的 Intent
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // ACTION_VIEW with the parsed URI lets the system pick the app that opens it, typically a
        // browser.
        startActivity(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {

        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.webContent,
                LinearLayout.LayoutParams(-1, -1)
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go("${blankHandoutUrl}?token=${token}")
        // Page scripts can reach AndroidInterface under the name "android".
        mAgentWeb.jsInterfaceHolder.addJavaObject(
            "android",
            AndroidInterface()
        );




    }


}
