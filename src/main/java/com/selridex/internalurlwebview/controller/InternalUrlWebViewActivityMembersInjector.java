/*
 * Static setters that write the router and presenter straight into the activity's package-private
 * fields. These fields must be set before onCreate uses the presenter and before onDestroy uses
 * the router.
 */
package com.selridex.internalurlwebview.controller;

import webviewpresentation.InternalUrlPresenter;
import webviewrouting.WebViewRouter;

public final class InternalUrlWebViewActivityMembersInjector {

    public static void setRouter(InternalUrlWebViewActivity injectingTarget,
            WebViewRouter router) {
        injectingTarget.router = router;
    }

    public static void setPresenter(InternalUrlWebViewActivity injectingTarget,
            InternalUrlPresenter presenter) {
        injectingTarget.presenter = presenter;
    }
}
