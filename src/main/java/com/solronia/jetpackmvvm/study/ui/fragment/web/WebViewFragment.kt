package com.solronia.jetpackmvvm.study.ui.fragment.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebViewClient
import com.solronia.jetpackmvvm.base.AppContextHolder
import com.solronia.jetpackmvvm.ext.navController
import com.solronia.jetpackmvvm.ext.navigate as navigateAction
import com.solronia.jetpackmvvm.ext.parseState
import com.solronia.jetpackmvvm.ext.util.logError
import com.solronia.jetpackmvvm.ext.util.logException
import com.solronia.jetpackmvvm.study.app.DownloadRepository
import com.solronia.jetpackmvvm.study.app.base.BaseFragment1
import com.solronia.jetpackmvvm.study.app.ext.hideKeyboard
import com.solronia.jetpackmvvm.study.app.ext.setupToolbar
import com.solronia.jetpackmvvm.study.data.model.newbean.AndroidInterface
import com.solronia.jetpackmvvm.study.databinding.FragmentWebViewBinding
import com.solronia.jetpackmvvm.study.viewmodel.state.WebViewModel
import com.solronia.yitongjiaoyu.R
import dialog.showConfirmDialog
import cache.UserManager

class WebViewFragment : BaseFragment1<WebViewModel, FragmentWebViewBinding>() {
    private var agentWeb: AgentWeb? = null
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null
    private val webViewModel: WebViewViewModel by viewModels()
    private var url: String = ""
    private var title: String = ""
    private var firstLoad = true

    override fun initObserver() {
        webViewModel.versionLiveData.observe(viewLifecycleOwner) { state ->
            state.toString().logError("")
            parseState(state,
                onSuccess = { version ->
                    val serverEdition = version.edition
                    val savedEdition = UserManager.savedEdition()
                    // 网页版本变化时清除缓存
                    if (serverEdition != savedEdition) {
                        "".logError("")
                        AgentWebConfig.clearDiskCache(AppContextHolder.context())
                    }
                    val random = System.currentTimeMillis()
                    val goToUrl = "${url}token=${UserManager.token()}&random=$random"
                    agentWeb = preAgentWeb?.go(goToUrl)
                    agentWeb?.jsInterfaceHolder?.addJavaObject("android", AndroidInterface())
                },
                onError = {
                    ToastUtils.showShort(it.errorMsg)
                }
            )
        }

        DownloadRepository.instance().navigateUpEvent().observeInFragment(this) {
            navController(this).navigateUp()
        }

        DownloadRepository.instance().navigateToOrderEvent().observeInFragment(this) { isPay ->
            navController(this).navigateAction(R.id.action_to_myOrderFragment, Bundle().apply {
                putBoolean("pay", isPay)
            })
        }

        DownloadRepository.instance().showDownloadEvent().observeInFragment(this) { downloadUrl ->
            showDownloadDialog(downloadUrl)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            url = it.getString("url", "")
            title = it.getString("title", "")
        }

        val toolbar = mDatabind.toolbarBinding.toolbar
        mActivity.setSupportActionBar(toolbar)
        toolbar.setupToolbar(title) {
            hideKeyboard(activity)
            agentWeb?.let { web ->
                if (web.webCreator.webView.canGoBack()) {
                    web.webCreator.webView.goBack()
                } else {
                    navController(this).navigateUp()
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
                            e.toString().logException()
                        }
                    })
                    firstLoad = false
                }
            }
        }

        preAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mDatabind.webContent, LinearLayout.LayoutParams(-1, -1))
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
        showConfirmDialog("跳转到浏览器下载文件？", "", "", "", { openInBrowser(url) })
    }

    private fun openInBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        mActivity.setSupportActionBar(null)
        super.onDestroy()
    }

    companion object
}
