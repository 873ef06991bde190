package app.di4;

import app.config.FeatureConfig;
import app.config.KmmRemoteConfigProvider;

/**
 * Provides FeatureConfig from the remote config provider through AppModule.
 */
public final class FeatureConfigFactory implements v60.d_2<FeatureConfig> {
    private final AppModule module;
    private final w70.a_2<KmmRemoteConfigProvider> provider;

    public FeatureConfigFactory(AppModule appModule, w70.a_2<KmmRemoteConfigProvider> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static FeatureConfigFactory create(AppModule appModule, w70.a_2<KmmRemoteConfigProvider> provider) {
        return new FeatureConfigFactory(appModule, provider);
    }

    public static FeatureConfig provideInstance(AppModule appModule, w70.a_2<KmmRemoteConfigProvider> provider) {
        // The remote config provider is resolved before the module builds the FeatureConfig.
        return provideFeatureConfig(appModule, provider.get());
    }

    public static FeatureConfig provideFeatureConfig(AppModule appModule, KmmRemoteConfigProvider kmmRemoteConfigProvider) {
        // The message passed here names the non-@Nullable @Provides rule for the result.
        return v60.g_2.c(appModule.provideKmmRemoteConfig(kmmRemoteConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FeatureConfig get() {
        // Each get() repeats the whole lookup, since nothing is held between calls.
        return provideInstance(this.module, this.provider);
    }
}
