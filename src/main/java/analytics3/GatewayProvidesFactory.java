/*
 * Passes a NectarAnalyticsImpl to AnalyticsModule.provideNectarAnalytics and returns the result as
 * NectarAnalytics; checkNotNull throws with the shown message when it is null.
 */
package analytics3;

import app.analytics.nectar.NectarAnalytics;

public abstract class GatewayProvidesFactory implements dagger.internal.Factory<NectarAnalytics> {
    public static NectarAnalytics provideNectarAnalytics(AnalyticsModule instance, app.analytics.nectar.NectarAnalyticsImpl analytics) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideNectarAnalytics(analytics), "Cannot return null from a non-@Nullable @Provides method");
    }
}
