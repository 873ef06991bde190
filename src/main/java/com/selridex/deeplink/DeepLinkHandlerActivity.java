/*
 * Reads the link that started this screen and passes it to DeepLinkRouter, which routes it. When
 * the intent carries no link at all, the screen simply finishes.
 */
package com.selridex.deeplink;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.navigation4.DeepLinkRouter;

/**
 * Entry point of the app's links: a link to a tab opens the bottom bar on that tab, any other link
 * goes to the app that handles it. The router finishes this screen.
 */
public class DeepLinkHandlerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A link comes as the intent's data, or in its "url" extra (an inbox message's link).
        Uri data = getIntent().getData();
        // The data wins when both are present; the extra is read only when the intent has no data.
        String url = data != null ? data.toString() : getIntent().getStringExtra("url");
        if (url == null) {
            finish();
            return;
        }
        new DeepLinkRouter(this).handleUrl(url);
    }
}
