/*
 * Extends AnalyticsLifecycle with attaching a Context plus start and stop callbacks.
 */
package analytics.payment;

import tracking.AnalyticsLifecycle;

import android.content.Context;

public interface AccountComponent extends AnalyticsLifecycle {
    void attach(Context context);
    void onStart();
    void onStop();
}
