/*
 * Builds intents for dialling a number, launching the companion tickets app and opening its store
 * listing. The app counts as missing when the package manager returns no launch intent for its
 * package.
 */
package com.selridex.app.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ExternalAppIntents {

    public static Intent dialIntent(String callTo) {
        // ACTION_DIAL only fills in the dialer and does not place the call. Uri.fromParts encodes
        // the number as the scheme-specific part.
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", callTo, null));
    }

    public static Intent getLaunchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage("com.selridex.first.mtickets");
    }

    public static Intent marketIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.selridex.first.mtickets"));
    }

    public static boolean isTicketsAppMissing(Context context) {
        return getLaunchIntent(context) == null;
    }

}
