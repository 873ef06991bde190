package com.selridex.feature.calrenia.mvp

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Extends the default client, so navigation inside the seat map stays in the WebView.
 */
class SeatMapWebViewClient : WebViewClient() {

    // Nothing to do once the seat map page has loaded
    override fun onPageFinished(webView: WebView, url: String) {}
}
