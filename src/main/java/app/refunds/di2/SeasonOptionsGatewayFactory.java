/*
 * Dagger factory producing an Analytics2: each get pulls an Analytics2Impl from its provider and
 * passes it to AppModule.analytics, returning the result. A null from the module throws a
 * NullPointerException with the provides message, so callers never receive null.
 */
package app.refunds.di2;

import analytics.Analytics2;
import analytics.Analytics2Impl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SeasonOptionsGatewayFactory implements Factory<Analytics2> {
    private final AppModule module;
    private final Provider<Analytics2Impl> configProvider;

    public SeasonOptionsGatewayFactory(AppModule module, Provider<Analytics2Impl> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static SeasonOptionsGatewayFactory create(AppModule module, Provider<Analytics2Impl> configProvider) {
        return new SeasonOptionsGatewayFactory(module, configProvider);
    }

    public static Analytics2 provideInstance(AppModule module, Provider<Analytics2Impl> configProvider) {
        // The provider is read at call time, so whether the Analytics2Impl is shared depends on
        // how that provider is scoped.
        return provideSeasonOptions(module, configProvider.get());
    }

    public static Analytics2 provideSeasonOptions(AppModule instance, Analytics2Impl config) {
        return Preconditions.checkNotNull(instance.analytics(config), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Analytics2 get() {
        return provideInstance(module, configProvider);
    }
}
