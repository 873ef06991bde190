/*
 * Static helper that builds InboxAnalytics through AppModule.provideInboxAnalytics from an
 * AnalyticsTracker.
 */
package app.di4;

import analytics.AnalyticsTracker;
import app.inbox.InboxAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideInboxAnalyticsFactory implements Factory<InboxAnalytics> {
    public static InboxAnalytics provideInboxAnalytics(AppModule appModule, AnalyticsTracker analyticsTracker) {
        InboxAnalytics inboxAnalytics = appModule.provideInboxAnalytics(analyticsTracker);
        // Throws NullPointerException with this message on a null module result.
        Preconditions.checkNotNull(inboxAnalytics, "Cannot return null from a non-@Nullable @Provides method");
        return inboxAnalytics;
    }

}
