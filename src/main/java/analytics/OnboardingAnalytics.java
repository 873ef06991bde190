/*
 * Sends two custom Firebase events, both tagged with event_category onboarding. One is sent per
 * slide viewed and carries the slide number as an int; the other marks onboarding closed.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Onboarding events: a slide shown (numbered from 1) and onboarding closed.
 */
public class OnboardingAnalytics {

    private final FirebaseAnalytics firebaseAnalytics;

    public OnboardingAnalytics(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public void trackTabSelected(int slide) {
        Bundle bundle = new Bundle();
        bundle.putString("event_category", "onboarding");
        // The slide number is stored exactly as the caller passes it; nothing here shifts or
        // checks it.
        bundle.putInt("slide", slide);
        firebaseAnalytics.logEvent("onboarding_slide_viewed", bundle);
    }

    public void trackClose() {
        Bundle bundle = new Bundle();
        bundle.putString("event_category", "onboarding");
        firebaseAnalytics.logEvent("onboarding_closed", bundle);
    }
}
