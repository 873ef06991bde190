/*
 * Hosts a WebView inside a view switcher that flips between content and an error page, with a
 * progress overlay during loads. When the view is created it keeps only selected cookies for the
 * ticket site, applies settings from remote config, and installs a client that routes every link.
 * Links go to payment callbacks when the controller implements PaymentWebViewContract, and to an
 * external browser otherwise. Load errors are flagged during a load and become the error view when
 * the page finishes. Collaborators come from WebViewInjector.
 */
package app.navigation3;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;

import app.config2.RemoteConfigProvider;
import app.config4.FeatureFlags;
import app.dialog.BrowserLauncher;
import logging.Logger;
import app.payment.webview.PaymentWebViewContract;

import com.firstgreatwestern.R;
import com.selridex.app.controller.Refreshable;

import java.util.ArrayList;

public abstract class WebViewPresenter implements WebContentView {

    private final Context context;
    /**
     * Non-null only when the controller given to the two-argument constructor implements
     * PaymentWebViewContract; it enables JavaScript and payment URL routing.
     */
    private PaymentWebViewContract paymentListener;
    protected WebView webView;
    protected Toolbar toolbar;
    protected View errorMessageView;
    ViewSwitcher viewSwitcher;
    View contentView;
    View errorView;
    View progressBarContainer;
    FeatureFlags config;
    BrowserLauncher urlRouter;
    RemoteConfigProvider featureFlags;
    /**
     * Names of cookies kept across the cookie reset, compared case-insensitively.
     */
    private final String[] cookieNames = new String[]{"ASP.Net_SessionId", "SecureToken", "WebTISPersonalisation",
            "WebTisLogin", "ExperienceCookie", "perm_track"};

    /**
     * Without a controller there is no payment listener, so every link opens in the browser.
     */
    public WebViewPresenter(Context context) {
        this.context = context;
    }

    public WebViewPresenter(Context context, Refreshable controller) {
        this.context = context;
        if (controller instanceof PaymentWebViewContract) {
            paymentListener = (PaymentWebViewContract) controller;
        }
    }

    // Clears all cookies except the whitelisted ones for the tickets site
    private void persistWhitelistedCookies() {
        CookieSyncManager.createInstance(context);
        final CookieManager cookieManager = CookieManager.getInstance();

        ArrayList cookiesToPersist = new ArrayList();

        if (!TextUtils.isEmpty("https://tickets.operator.example/")) {
            String cookiesList = cookieManager.getCookie("https://tickets.operator.example/");
            if (!TextUtils.isEmpty(cookiesList)) {
                // The cookie header is split on "; " and each part on "=", and the name is taken
                // before the first "=". Each kept name keeps at most its first match: for "A=1;
                // b=2" and a kept name "a", only "A=1" survives.
                String[] cookies = cookiesList.split("; ");
                for (String cookieToKeep : cookieNames) {
                    for (String cookie : cookies) {
                        String[] cookieParts = cookie.split("=");
                        String cookieName = cookieParts[0];
                        if (!TextUtils.isEmpty(cookieName) && cookieName.toLowerCase().equals(cookieToKeep.toLowerCase())) {
                            cookiesToPersist.add(cookie);
                            break;
                        }
                    }
                }
            }
        }

        // Clears every cookie for every site before the kept ones are written back to the ticket
        // site.
        cookieManager.removeAllCookies(null);

        if (!cookiesToPersist.isEmpty()) {
            for (Object cookieToPersist : cookiesToPersist) {
                // Each kept cookie is written back as its raw name=value pair.
                cookieManager.setCookie("https://tickets.operator.example/", (String) cookieToPersist);
            }
        }
    }

    public void showContent() {
        // showNext and showPrevious both just swap the switcher's two children, and the
        // current-view check stops repeated calls from flipping back.
        if (viewSwitcher.getCurrentView() != contentView) {
            viewSwitcher.showNext();
            errorMessageView.setVisibility(View.GONE);
        }
    }

    public void showError() {
        if (viewSwitcher.getCurrentView() != errorView) {
            errorMessageView.setVisibility(View.VISIBLE);
            viewSwitcher.showPrevious();
        }
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewSwitcher = (ViewSwitcher) view.findViewById(R.id.viewSwitcher);
        contentView = view.findViewById(R.id.contentView);
        errorView = view.findViewById(R.id.errorView);
        errorMessageView = view.findViewById(R.id.errorMessageView);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        webView = (WebView) view.findViewById(R.id.internalWebView);
        progressBarContainer = view.findViewById(R.id.progressBarContainer);

        persistWhitelistedCookies();

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);

        // featureFlags must already be injected here.
        if (featureFlags.isWebViewCacheDisabled()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        // JavaScript is enabled only when a payment listener exists.
        if (paymentListener != null) {
            webView.getSettings().setJavaScriptEnabled(true);
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        webView.setWebViewClient(createWebViewClient());
    }

    public WebViewClient createWebViewClient() {
        return new NavigationWebViewClient();
    }

    /**
     * hasError belongs to this client and is reset after each finished page.
     */
    public class NavigationWebViewClient extends WebViewClient {
        private boolean hasError = false;

        protected NavigationWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(request.getUrl().toString());
        }

        /**
         * Returns true, so the WebView never follows a link on its own. URLs are sent to a payment
         * handler, which loads unmatched ones explicitly, or handed to the browser.
         * config.isPicoEnabled() chooses between the two payment handlers.
         */
        private boolean handleUrl(String url) {
            if (paymentListener != null && config.isPicoEnabled()) {
                handlePaymentUrl(url);
            } else if (paymentListener != null) {
                handleBookingUrl(url);
            } else {
                urlRouter.startBrowser(webView.getContext(), url);
            }
            return true;
        }

        private void handlePaymentUrl(String url) {
            // Substring checks run in order: payment validation passes the whole URL to the
            // listener, enrolment validation asks for card confirmation, and anything else loads
            // in place.
            if (url.contains("/validatePayment.do")) {
                paymentListener.onPayerIdReceived(url);
            } else if (url.contains("/validateEnrollment.do")) {
                paymentListener.onConfirmCard();
            } else {
                loadUrl(url);
            }
        }

        private void handleBookingUrl(String url) {
            // The fail, success and back URLs are checked in that order; back navigates only when
            // history exists, and otherwise the URL loads like any other.
            if (url.contains("http://fail/")) {
                paymentListener.onCardPaymentComplete();
            } else if (url.contains("http://success/")) {
                paymentListener.onPayerIdReceived(url);
            } else if (url.contains("http://back/") && webView.canGoBack()) {
                webView.goBack();
            } else {
                loadUrl(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // A flagged error switches to the error view once the page ends, and a fail URL also
            // reports payment completion.
            if (hasError) {
                showError();
                if (url.contains("http://fail/")) {
                    paymentListener.onCardPaymentComplete();
                }
            }

            if (url.endsWith("/Timeout")) {
                paymentListener.onTimeout2();
            }
            progressBarContainer.setVisibility(View.GONE);

            // Cleared so the next load starts without a stale error.
            hasError = false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new page shows the overlay and switches back to content, replacing an earlier
            // error view.
            progressBarContainer.setVisibility(View.VISIBLE);
            showContent();
        }

        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This protocol error is logged and skipped without flagging, and remote config can
            // suppress all error flagging.
            if (error.getErrorCode() == WebViewClient.ERROR_UNKNOWN
                    && error.getDescription() != null
                    && error.getDescription().toString().contains("ERR_SPDY_PROTOCOL_ERROR")) {
                Logger.log("onReceivedError: Ignored ERR_SPDY_PROTOCOL_ERROR");
                return;
            }
            if (featureFlags.ignoreWebViewErrors()) return;
            hasError = true;
        }

        @Deprecated
        @Override
        public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
            // Older callback, where only the remote-config switch applies.
            if (featureFlags.ignoreWebViewErrors()) return;
            hasError = true;
        }
    }
}
