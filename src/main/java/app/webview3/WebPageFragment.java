/*
 * Web page screen built on WebViewPresenter that loads pages, sets a toolbar title and back arrow,
 * and reports whether a page is loading. loadUrl picks the cache mode from the connectivity check
 * before loading, so offline visits only read cached content. One LoadingWebViewClient, created
 * lazily by createWebViewClient, tracks the loading flag from page start, finish and error
 * callbacks, and routes each URL to the presenter, which decides whether the WebView skips loading
 * it.
 */
package app.webview3;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.firstgreatwestern.R;

import app.ticketing.NetworkHelper;
import app.navigation3.WebViewPresenter;
import webpage.WebPagePresenter;

public class WebPageFragment extends WebViewPresenter implements WebPageView, View.OnClickListener {

    private final WebPagePresenter presenter;
    private final NetworkHelper connectivityChecker;

    private LoadingWebViewClient loadingClient;

    public WebPageFragment(Context context, WebPagePresenter presenter, NetworkHelper connectivityChecker) {
        super(context);
        this.presenter = presenter;
        this.connectivityChecker = connectivityChecker;
    }

    @Override
    public void loadUrl(String url) {
        // Online uses the default cache policy; offline forces LOAD_CACHE_ONLY, so a page that is
        // not cached fails to load.
        webView.getSettings().setCacheMode(connectivityChecker.isOnline() ?
                WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ONLY);
        // JavaScript is switched on before every load made through this method.
        webView.getSettings().setJavaScriptEnabled(true);
        super.loadUrl(url);
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void showBackButton() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        // The fragment itself is the click listener, so a tap on the navigation icon goes to
        // onClick and on to presenter.navigateBack.
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        presenter.navigateBack();
    }

    @Override
    public boolean isLoading() {
        // False before any client has been created.
        return loadingClient != null && loadingClient.isPageLoading();
    }

    @Override
    public WebViewClient createWebViewClient() {
        // Lazily creates one client and returns that same instance on later calls, so isLoading
        // reads the flag of the client handed out.
        if (loadingClient == null) {
            loadingClient = new LoadingWebViewClient();
        }
        return loadingClient;
    }

    private class LoadingWebViewClient extends NavigationWebViewClient {

        /**
         * Set on page start, cleared on finish or on either error callback.
         */
        private boolean loading = false;

        /**
         * Both the deprecated and the request-based error callbacks clear the flag, so a failed
         * load stops counting as loading whichever form the WebView calls.
         */
        @Deprecated
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loading = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            loading = false;
        }

        public boolean isPageLoading() {
            return loading;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loading = false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Set before calling super, so the flag is already true while super runs.
            loading = true;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the URL and leaves it to the
            // presenter; false lets it load.
            return presenter.handleUrl(url);
        }
    }
}
