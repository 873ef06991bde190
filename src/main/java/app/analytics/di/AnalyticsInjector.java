/*
 * Declares the hook that hands a BackendAnalytics instance to an analytics target.
 */
package app.analytics.di;

import com.selridex.app.model.analytics.BackendAnalytics;

import tracking.AnalyticsTarget;

public interface AnalyticsInjector extends AnalyticsTarget {
    void injectBackendAnalytics(BackendAnalytics backendAnalytics);
}
