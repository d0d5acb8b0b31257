/*
 * Shows a web page in a fragment whose WebView is built in code and added to the layout's root.
 * The URL and an optional fixed title come from the argument bundle. The page loads only after
 * initWidget has created the view. The view's callbacks return to this fragment: progress drives
 * the bar and reveals the page, and page titles replace the toolbar title unless a fixed one was
 * given.
 */
package com.open.jack.componentlibrary.webview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.base.BaseSampleActivity
import app.base.BaseToolbarActivity
import app.params.ActivityParams
import com.peltarel.fire.sharelibrary.activity.IotSimpleActivity
import d.k.a.edittext.DialogStringIds
import com.open.jack.baselibrary.CommonViewModel
import com.open.jack.commonlibrary.fragment.BaseFragment
import com.open.jack.componentlibrary.databinding.CommonFragmentWebviewBinding
import com.module.base.edittext.web.LoadingWebView
import com.module.base.edittext.web.WebLoadingListener
import com.blankj.utilcode.util.FileUtils

open class ShareWebFragment : BaseFragment<CommonFragmentWebviewBinding, CommonViewModel>(),
    WebLoadingListener {

    companion object {
        const val WEBVIEW_TITLE = "WEBVIEW_TITLE"
        const val WEBVIEW_URL = "WEBVIEW_URL"

        /**
         * Opens one of the app's asset pages (the statements) in the page host.
         */
        fun start(context: Context, assetFile: String) {
            val bundle = Bundle()
            bundle.putString(WEBVIEW_URL, "file:///android_asset/$assetFile")
            val params = ActivityParams(ShareWebFragment::class.java, DialogStringIds.pageTitle)
            context.startActivity(BaseSampleActivity.Companion.createIntent(context, IotSimpleActivity::class.java, params, bundle))
        }
    }

    var url: String? = null
    open var autoTitle = true
    var mTitleString: String = ""
    lateinit var shareWebView: LoadingWebView

    private fun setTitleStr(title: String) {
        if (activity is BaseToolbarActivity<*>) {
            (activity as BaseToolbarActivity<*>).showTitle(title)
        }
    }

    override fun initBundle(bundle: Bundle) {
        super.initBundle(bundle)
        // A supplied title turns autoTitle off, so page titles never replace it. Otherwise the
        // default text shows until a page title arrives.
        mTitleString = if (bundle.containsKey(WEBVIEW_TITLE)) {
            autoTitle = false
            bundle.getString(WEBVIEW_TITLE, "加载中...")
        } else {
            "加载中..."
        }
        // Without WEBVIEW_URL, url stays null and nothing is loaded.
        if (bundle.containsKey(WEBVIEW_URL)) {
            url = bundle.getString(WEBVIEW_URL)
        }
    }

    override fun initDataAfterWidget() {
        super.initDataAfterWidget()
        url?.let {
            shareWebView.loadUrl(it)
        }
    }

    override fun initWidget(rootView: View) {
        super.initWidget(rootView)

        setTitleStr(mTitleString)

        shareWebView = LoadingWebView(requireContext())
        // Height 0 with weight 1 lets the view take the height left in llRoot when that is a
        // vertical LinearLayout.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        )
        params.weight = 1f
        shareWebView.isVerticalScrollBarEnabled = false
        // Hidden until progress passes 60, so a barely loaded page is not shown.
        shareWebView.visibility = View.INVISIBLE
        shareWebView.layoutParams = params
        binding.llRoot.addView(shareWebView)

        // Progress, title and finish events from the view come back to the listener methods below.
        shareWebView.setMOnWebLoadingListener(this)
        shareWebView.settings.setSupportZoom(true)
        shareWebView.settings.setBuiltInZoomControls(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The lateinit property throws here if initWidget never ran.
        shareWebView.release()
    }

    //WebLoadingListener
    override fun onReceivedTitle(title: String?) {
        if (!autoTitle) {
            return
        }
        // Only the last path segment is shown; a title of "docs/help.html" becomes "help.html".
        setTitleStr(FileUtils.getFileName(title))
    }

    override fun onProgressChanged(progress: Int) {
        if (isDetached) {
            return
        }
        binding.progressBar.progress = progress
        // At 45 the page stays hidden; at 61 it appears. Later calls set VISIBLE again with no
        // change.
        if (progress > 60) {
            shareWebView.visibility = View.VISIBLE
        }
    }

    override fun onPageFinished() {
        if (isDetached) {
            return
        }
        // Hidden, not removed; nothing here shows the bar again.
        binding.progressBar.visibility = View.INVISIBLE
    }
}
