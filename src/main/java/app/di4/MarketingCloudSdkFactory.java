/*
 * Static create passes an already built wrapper, not a provider, to
 * AppModule.provideMarketingCloudSdk and throws NullPointerException on a null result; the class
 * is abstract.
 */
package app.di4;

import marketing.MarketingCloudSdk2;
import marketing.MarketingCloudSdkWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MarketingCloudSdkFactory
implements Factory<MarketingCloudSdk2> {
    public static MarketingCloudSdk2 create(AppModule appModule, MarketingCloudSdkWrapper marketingCloudSdkWrapper) {
        return Preconditions.checkNotNull(appModule.provideMarketingCloudSdk(marketingCloudSdkWrapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
