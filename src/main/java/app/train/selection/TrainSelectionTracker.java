/*
 * Implements both train selection callbacks by sending analytics events through the tracker, using
 * the context supplied at construction. Each call sends exactly one event, and the two event names
 * differ only in direction.
 */
package app.train.selection;

import android.content.Context;

import app.feedback.AnalyticsTracker;

public class TrainSelectionTracker implements TrainSelectionListener {

    private AnalyticsTracker analyticsTracker;

    private Context context;

    public TrainSelectionTracker(AnalyticsTracker analyticsTracker, Context context) {
        this.analyticsTracker = analyticsTracker;
        this.context = context;
    }

    @Override
    public void onOutwardTrainSelected() {
        this.analyticsTracker.trackEvent(this.context, "outwardTrainSelected");
    }

    @Override
    public void onReturnTrainSelected() {
        this.analyticsTracker.trackEvent(this.context, "returnTrainSelected");
    }
}
