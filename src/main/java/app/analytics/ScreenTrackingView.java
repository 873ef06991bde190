/*
 * One call with no arguments; each screen decides what view it reports.
 */
package app.analytics;

/**
 * A screen that reports its own view to analytics.
 */
public interface ScreenTrackingView {
    void trackScreenView();
}
