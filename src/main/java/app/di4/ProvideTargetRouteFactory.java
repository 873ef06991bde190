/*
 * Static helper that gets a TargetRoute from AppModule.provideInitialFeatureFlags.
 */
package app.di4;

import app.myaccount.injection.TargetRoute;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideTargetRouteFactory implements Factory<TargetRoute> {
    public static TargetRoute provideTargetRoute(AppModule appModule) {
        TargetRoute targetRoute = appModule.provideInitialFeatureFlags();
        // A null result from the module throws NullPointerException with this message.
        Preconditions.checkNotNull(targetRoute, "Cannot return null from a non-@Nullable @Provides method");
        return targetRoute;
    }

}
