/*
 * Static helper that gets DetailAnalytics from AppModule.provideMarketingAnalytics using an
 * AnalyticsTracker.
 */
package app.di4;

import analytics.AnalyticsTracker;
import app.inbox.DetailAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideDetailAnalyticsFactory implements Factory<DetailAnalytics> {
    public static DetailAnalytics provideDetailAnalytics(AppModule appModule, AnalyticsTracker analyticsTracker) {
        DetailAnalytics detailAnalytics = appModule.provideMarketingAnalytics(analyticsTracker);
        // A null from the module raises NullPointerException instead of being returned.
        Preconditions.checkNotNull(detailAnalytics, "Cannot return null from a non-@Nullable @Provides method");
        return detailAnalytics;
    }

}
