/*
 * Each call logs one Firebase screen_view event. Its screen class is always BottomBarHostActivity,
 * and its screen name carries the tab index.
 */
package tabanalytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends a screen view for each bottom-bar tab that is opened.
 */
public class TabAnalytics {

    private final FirebaseAnalytics firebaseAnalytics;

    public TabAnalytics(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public void trackTab(int tab) {
        Bundle bundle = new Bundle();
        // The index is appended as it is, with no range check, so tab 2 is reported as
        // bottom_bar_tab_2.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "bottom_bar_tab_" + tab);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "BottomBarHostActivity");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
