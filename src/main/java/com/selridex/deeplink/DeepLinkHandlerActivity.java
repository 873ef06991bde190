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
        Uri data = getIntent().getData();
        if (data == null) {
            finish();
            return;
        }
        new DeepLinkRouter(this).handleUrl(data.toString());
    }
}
