/*
 * Methods callable from page scripts in a WebView: opening the camera and closing the view.
 */
package webview.bridge;

import android.webkit.JavascriptInterface;

public interface WebViewBridge {
    @JavascriptInterface
    void openCamera();

    @JavascriptInterface
    void closeWebView();
}
