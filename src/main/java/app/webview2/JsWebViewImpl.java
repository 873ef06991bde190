/*
 * Web view that adds JavaScript features through its inherited webView.
 */
package app.webview2;

import android.content.Context;

import app.webconfig.WebViewConfig;

import app.web.BaseWebViewImpl;

import webview.bridge.WebViewBridge;

public class JsWebViewImpl extends BaseWebViewImpl implements JsWebView {

    public JsWebViewImpl(Context context, WebViewConfig config) {
        super(context, config);
    }

    @Override
    public void addJavascriptBridge(WebViewBridge webViewBridge) {
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is switched on first; the bridge object then shows up to page scripts as the
        // global nativeInterface.
        webView.addJavascriptInterface(webViewBridge, "nativeInterface");
    }

    @Override
    public void runFormScript(String script) {
        // The script is spliced in as raw argument text, e.g. "{a:1}" runs appendForm({a:1}) in
        // the current page.
        webView.loadUrl("javascript:appendForm(" + script + ")");
    }
}
