/*
 * A BaseWebView that can also register a JavaScript bridge and run form scripts.
 */
package app.webview2;

import app.web.BaseWebView;

import webview.bridge.WebViewBridge;

public interface JsWebView extends BaseWebView {
    void addJavascriptBridge(WebViewBridge webViewBridge);

    void runFormScript(String script);
}
