package com.module.base.edittext.web;

/**
 * What a LoadingWebView reports while it loads a page.
 */
public interface WebLoadingListener {
    void onReceivedTitle(String title);

    void onProgressChanged(int progress);

    void onPageFinished();
}
