/*
 * Turns a KmmRemoteConfigProvider into the FeatureConfig binding through AppModule's
 * provideKmmRemoteConfig. The steps form one chain: get passes the stored module and provider,
 * provideInstance resolves the provider, and provideFeatureConfig calls the module and rejects a
 * null result.
 */
package app.di4;

import app.config.FeatureConfig;
import app.config.KmmRemoteConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureConfigFactory implements Factory<FeatureConfig> {
    private final AppModule module;
    /**
     * Kept as a Provider rather than an instance, so the remote config provider is resolved only
     * when a FeatureConfig is requested.
     */
    private final Provider<KmmRemoteConfigProvider> provider;

    public FeatureConfigFactory(AppModule appModule, Provider<KmmRemoteConfigProvider> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static FeatureConfigFactory create(AppModule appModule, Provider<KmmRemoteConfigProvider> provider) {
        return new FeatureConfigFactory(appModule, provider);
    }

    public static FeatureConfig provideInstance(AppModule appModule, Provider<KmmRemoteConfigProvider> provider) {
        return provideFeatureConfig(appModule, provider.get());
    }

    public static FeatureConfig provideFeatureConfig(AppModule appModule, KmmRemoteConfigProvider kmmRemoteConfigProvider) {
        // A null FeatureConfig stops injection here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(appModule.provideKmmRemoteConfig(kmmRemoteConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FeatureConfig get() {
        return provideInstance(this.module, this.provider);
    }
}
