/*
 * Sends the StopsNearMeFullViewExit analytics event through AnalyticsTracker, using the Context
 * given at construction, each time onExit is called.
 */
package app.tracking.stopsnearme;

import android.content.Context;

import app.feedback.AnalyticsTracker;

public class StopsNearMeFullViewTracker implements OnboardingHelper {
    private AnalyticsTracker analytics;
    private Context context;

    public StopsNearMeFullViewTracker(AnalyticsTracker analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }

    @Override
    public void onExit() {
        analytics.trackEvent(context, "StopsNearMeFullViewExit");
    }
}
