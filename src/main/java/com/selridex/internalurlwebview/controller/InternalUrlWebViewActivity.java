/*
 * Shows a web page inside the app and reports how it was closed. start packs the URL, title and
 * request code into the intent and launches the screen for a result. onCreate reads them back,
 * hands the URL and title to the presenter and pads the content below the system bars. When the
 * screen truly finishes, onDestroy tells the router to complete or cancel according to the request
 * code. presenter and router are filled by the injection in initContent and must be set before
 * onCreate and onDestroy use them.
 */
package com.selridex.internalurlwebview.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.controller.DefaultScreenFragment;
import webviewcontract.WebViewRefreshListener;
import webviewinjection.InternalUrlWebViewModule;
import webviewpresentation.InternalUrlPresenter;
import webviewrouting.WebViewRouter;

public class InternalUrlWebViewActivity extends DefaultScreenFragment implements WebViewRefreshListener {
    InternalUrlPresenter presenter;
    WebViewRouter router;
    private int requestCode;

    /**
     * Pads the top by the system-bar height so the page starts below the status bar, with no side
     * or bottom padding. It returns the insets unchanged so child views still receive them.
     */
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(0, systemBars.top, 0, 0);
        view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        return insets;
    }

    /**
     * The request code is sent twice: once to startActivityForResult, and once as an extra so that
     * onDestroy can read it back and choose the router call.
     */
    public static void start(Activity activity, int requestCode, String url, String title){
        Intent intent = new Intent(activity, InternalUrlWebViewActivity.class);
        intent.putExtra("internal_url_url", url);
        intent.putExtra("internal_url_title", title);
        intent.putExtra("internal_url_request_code", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void refresh() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_internal_web_view);

        String externalUrl = getIntent().getStringExtra("internal_url_url");
        String title = getIntent().getStringExtra("internal_url_title");
        // When the extra is missing this falls back to -1, which matches no case in onDestroy, so
        // no router call is made.
        requestCode = getIntent().getIntExtra("internal_url_request_code", -1);

        presenter.attachView(getWindow().getDecorView(), savedInstanceState);
        presenter.loadUrl(externalUrl);
        presenter.setTitle(title);

        View container = findViewById(android.R.id.content);
        presenter.attachView(container, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(container, this::applyWindowInsets);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A rotation also destroys the screen, which then stays open: only a real close is told.
        if (!isFinishing()) {
            return;
        }

        // Notify the router according to the request code this screen was opened with
        switch (requestCode) {
            // Only codes 41 and 42 reach the router; any other code closes the screen silently.
            case 41:
                router.complete();
                break;
            case 42:
                router.cancel();
                break;
            default:
                break;
        }

    }

    @Override
    protected void initContent() {
        // Builds the web-view component around this screen and injects presenter and router
        // through InternalUrlWebViewActivityMembersInjector.
        App.getInstance().getAppComponent()
                .internalUrlWebViewComponent(new InternalUrlWebViewModule(this))
                .inject(this);
    }
}
