/*
 * Shows a web page in an AgentWeb view that loads only after a server version check. initView
 * reads the url and title arguments, wires the toolbar and builds preAgentWeb without loading
 * anything; lazyLoadData starts the version request; the observer in createObserver then loads the
 * page. If the server edition differs from the one saved earlier, the disk cache is cleared before
 * loading. On the first page finish the page's getEdition result is saved, so the next visit
 * compares against it. Other observers navigate up, open the order screen or offer a browser
 * download.
 */
package com.solronia.jetpackmvvm.study.ui.fragment.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebViewClient
import com.solronia.jetpackmvvm.base.appContext
import com.solronia.jetpackmvvm.ext.nav
import com.solronia.jetpackmvvm.ext.navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.ext.util.logError
import com.solronia.jetpackmvvm.study.app.DownloadRepository
import com.solronia.jetpackmvvm.study.app.eventViewModel
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.hideKeyboard
import com.solronia.jetpackmvvm.study.app.ext.initClose
import com.solronia.jetpackmvvm.study.app.ext.showConfirm
import com.solronia.jetpackmvvm.study.data.model.newbean.AndroidInterface
import com.solronia.jetpackmvvm.study.databinding.FragmentWebViewBinding
import com.solronia.jetpackmvvm.study.viewmodel.state.WebViewModel
import com.solronia.yitongjiaoyu.R
import usercache.UserManager

class WebViewFragment : BaseFragment1<WebViewModel, FragmentWebViewBinding>() {
    /**
     * Stays null until the version request succeeds; until then the close handler does nothing and
     * the lifecycle forwarding is skipped.
     */
    private var agentWeb: AgentWeb? = null
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null
    private val webViewModel: WebViewViewModel by viewModels()
    private var url: String = ""
    private var title: String = ""
    /**
     * Limits the getEdition JavaScript call to the first page finish in this fragment instance;
     * later navigations inside the page do not resave the edition.
     */
    private var firstLoad = true

    override fun createObserver() {
        webViewModel.versionLiveData.observe(viewLifecycleOwner) { state ->
            state.toString().logError("")
            parseState(state,
                onSuccess = { version ->
                    val serverEdition = version.edition
                    val savedEdition = UserManager.savedEdition()
                    // 网页版本变化时清除缓存
                    if (serverEdition != savedEdition) {
                        "".logError("")
                        // Cleared before go so the new edition is fetched instead of cached files.
                        AgentWebConfig.clearDiskCache(appContext)
                    }
                    val random = System.currentTimeMillis()
                    val goToUrl = "${url}token=${UserManager.getToken()}&random=$random"
                    agentWeb = preAgentWeb?.go(goToUrl)
                    agentWeb?.jsInterfaceHolder?.addJavaObject("android", AndroidInterface())
                },
                onError = {
                    ToastUtils.showShort(it.errorMsg)
                }
            )
        }

        DownloadRepository.instance.navigateUpEvent.observeInFragment(this) {
            nav().navigateUp()
        }

        DownloadRepository.instance.navigateToOrderEvent.observeInFragment(this) { isPay ->
            nav().navigateAction(R.id.action_to_myOrderFragment, Bundle().apply {
                // Tells the order screen whether it was reached from a payment.
                putBoolean("pay", isPay)
            })
        }

        // The event payload is cast to String, so a non-String value throws here.
        eventViewModel.cancelEvent.observeInFragment(this) { downloadUrl ->
            showDownloadDialog(downloadUrl as String)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            url = it.getString("url", "")
            title = it.getString("title", "")
        }

        val toolbar = binding.toolbarBinding.toolbar
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        // Back in the web history first, leaving the screen only when the page has no history.
        toolbar.initClose(title) {
            hideKeyboard(activity)
            agentWeb?.let { web ->
                if (web.webCreator.webView.canGoBack()) {
                    web.webCreator.webView.goBack()
                } else {
                    nav().navigateUp()
                }
            }
        }

        val webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // 只在首次加载完成时读取网页版本号
                if (firstLoad) {
                    agentWeb?.jsAccessEntrace?.quickCallJs("getEdition", { value ->
                        value.toString().logError("")
                        try {
                            // 取第一对引号之间的内容
                            UserManager.saveEdition(value.split("\"")[1])
                        } catch (e: Exception) {
                            e.toString().logError()
                        }
                    })
                    firstLoad = false
                }
            }
        }

        // -1 fills the parent in both directions; ready() prepares the view without a URL, leaving
        // the load to the version observer.
        preAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.webContent, LinearLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
    }

    override fun lazyLoadData() {
        "".logError("")
        webViewModel.getVersion()
    }

    private fun showDownloadDialog(url: String) {
        showConfirm("跳转到浏览器下载文件？") { openInBrowser(url) }
    }

    private fun openInBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onResume() {
        // Forwarded so the WebView pauses and resumes with the fragment.
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        (requireActivity() as AppCompatActivity).setSupportActionBar(null)
        super.onDestroy()
    }

    companion object
}
