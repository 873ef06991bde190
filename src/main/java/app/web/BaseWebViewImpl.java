/*
 * Only adapts construction: it takes the screen out of a WebViewConfig and hands it, with the
 * context, to InternalUrlPresenter, adding no behaviour of its own.
 */
package app.web;

import android.content.Context;

import app.webconfig.WebViewConfig;
import webviewpresentation.InternalUrlPresenter;

/**
 * The page of an internal-URL screen, built for the screen that its configuration names; the
 * screen's own presenter, so what a subclass does to the web view reaches the page shown.
 */
public class BaseWebViewImpl extends InternalUrlPresenter implements BaseWebView {

    public BaseWebViewImpl(Context context, WebViewConfig config) {
        super(context, config.getScreen());
    }
}
