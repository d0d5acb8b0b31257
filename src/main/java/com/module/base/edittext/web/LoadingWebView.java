/*
 * A WebView whose own WebViewClient and WebChromeClient forward page finish, progress and title to
 * one WebLoadingListener.
 */
package com.module.base.edittext.web;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that reports the page's title, its loading progress and its end to one listener.
 */
public class LoadingWebView extends WebView {
    /**
     * Read on each callback, so a new listener takes effect from the next callback on. While it is
     * null, callbacks are dropped.
     */
    private WebLoadingListener mOnWebLoadingListener;

    public LoadingWebView(Context context) {
        super(context);
        // Installed in the constructor. Calling setWebViewClient or setWebChromeClient later
        // replaces these clients and ends the forwarding.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (mOnWebLoadingListener != null) {
                    mOnWebLoadingListener.onPageFinished();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mOnWebLoadingListener != null) {
                    mOnWebLoadingListener.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mOnWebLoadingListener != null) {
                    mOnWebLoadingListener.onReceivedTitle(title);
                }
            }
        });
    }

    public void setMOnWebLoadingListener(WebLoadingListener listener) {
        mOnWebLoadingListener = listener;
    }

    /** Stops loading and frees the view; it is not used afterwards. */
    public void release() {
        // Cleared before stopping, so any callback that still arrives finds no listener.
        mOnWebLoadingListener = null;
        stopLoading();
        // After destroy, no other method of this WebView may be called.
        destroy();
    }
}
