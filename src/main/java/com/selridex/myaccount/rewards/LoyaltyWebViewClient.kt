/*
 * Waits one second after each page finishes loading, then passes the WebView and its owning
 * WebViewActivity to WebViewHelper.
 */
package com.selridex.myaccount.rewards

import android.webkit.WebView
import android.webkit.WebViewClient
import xt.WebViewHelper

class LoyaltyWebViewClient(private val webView: WebView, private val activity: WebViewActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // Posted to the view's UI thread; uses the constructor's webView, not the callback's view.
        webView.postDelayed({
            applyWebViewFix(webView, activity)
        }, 1000)
    }

    companion object {
        private fun applyWebViewFix(webView: WebView, activity: WebViewActivity) {
            WebViewHelper.applyFix(webView, activity)
        }
    }
}
