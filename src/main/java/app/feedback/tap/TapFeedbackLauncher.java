/*
 * Carries out the two tap-feedback actions by passing the stored context to an AnalyticsTracker:
 * feedback goes to its feedback call and suggestions to a screen call.
 */
package app.feedback.tap;

import android.content.Context;

import app.feedback.AnalyticsTracker;

public class TapFeedbackLauncher implements TapFeedbackActions {

    private AnalyticsTracker analytics;
    private Context context;

    public TapFeedbackLauncher(AnalyticsTracker analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }

    @Override
    public void openFeedback() {
        analytics.showFeedback(context);
    }

    @Override public void openSuggestions() {
        // The screen name is a fixed string, so every suggestions tap opens the same screen.
        analytics.showScreen(context, "TapFeedbackSuggestions");
    }
}
