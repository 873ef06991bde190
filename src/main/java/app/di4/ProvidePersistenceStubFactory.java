/*
 * Static helper that gets a LoginNavigator from AppModule.provideDirectoryAnalytics using an
 * AnalyticsTracker.
 */
package app.di4;

import app.account.ui.LoginNavigator;
import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvidePersistenceStubFactory implements Factory<LoginNavigator> {
    public static LoginNavigator provideLoginNavigator(AppModule appModule, AnalyticsTracker analyticsTracker) {
        LoginNavigator loginNavigator = appModule.provideDirectoryAnalytics(analyticsTracker);
        // A null result raises NullPointerException with this message.
        Preconditions.checkNotNull(loginNavigator, "Cannot return null from a non-@Nullable @Provides method");
        return loginNavigator;
    }

}
