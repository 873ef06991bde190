/*
 * Tracker interface adding lifecycle hooks: start, stop, resume, pause, retry and destroy.
 */
package view;

import app.analytics.AnalyticsTracker;

public interface Analytics2 extends AnalyticsTracker {
    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onRetry();

    void onDestroy();
}
