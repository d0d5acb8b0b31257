package com.peltarel.fire.jbf5009.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.webkit.WebView

import com.peltarel.fire.base.fragment.BaseFragment
import com.peltarel.fire.jbf5009.SimpleJbf5009Activity

import com.peltarel.fire.jbf5009.LayoutRes2
import com.peltarel.fire.jbf5009.TestMode
import com.peltarel.fire.jbf5009.ViewIds

class StatementFragment : BaseFragment() {

    /**
     * Looked up lazily from rootView, so the first access has to come after rootView is set.
     */
    val webView: WebView by lazy { rootView.findViewById<WebView>(ViewIds.web_view) }
    var fileUrl: String = ""

    override fun getLayoutId(): Int = LayoutRes2.fragment_statement

    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        bundle?.let { fileUrl = it.getString("fileUrl")!! }
    }

    override fun initWidget() {
        super.initWidget()

        val webSet = webView?.settings
        webSet?.javaScriptEnabled = true  // 启用 JavaScript
        webSet?.allowContentAccess = true   // 允许访问内容
        webView?.webChromeClient = StatementWebChromeClient()  // 自定义 Chrome 客户端
        webSet?.supportZoom = true          // 支持缩放
        webSet?.builtInZoomControls = true  // 启用缩放控制
        webSet?.loadWithOverviewMode = true // 页面整体加载
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webSet?.displayZoomControls = false  // 隐藏缩放控制按钮
            }
        } catch (e: NumberFormatException) {
        }
        webSet?.useWideViewPort = true  // 支持 viewport
        webView?.loadUrl("file:///android_asset/" + fileUrl)  // 加载 URL
    }

    companion object {
        fun start(context: Context?, fileUrl: String) {
            val bundle = Bundle()
            bundle.putString("fileUrl", fileUrl)
            SimpleJbf5009Activity.launcher.launch(context, TestMode.STATMENT, bundle)
        }
    }
}
