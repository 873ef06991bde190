/*
 * Dagger factory that builds the myaccount FeatureFlags from three inputs: the config4
 * FeatureFlags, a ResourceProvider and a FlavourProvider. Its get hands the stored module and
 * providers to resolve, which fetches each input once and gives them to the proxy, where
 * AppModule.provideFeatureFlags combines them. The result type and the first input share a simple
 * name, so the input is written with its full package throughout.
 */
package app.di4;

import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.myaccount.injection.FeatureFlags;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureFlagsFactory
implements Factory<FeatureFlags> {
    private final AppModule module;
    /**
     * Fully qualified because the imported FeatureFlags is the myaccount type this factory
     * returns.
     */
    private final Provider<app.config4.FeatureFlags> featureFlagsProvider;
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<FlavourProvider> flavourProviderProvider;

    public FeatureFlagsFactory(AppModule appModule, Provider<app.config4.FeatureFlags> featureFlagsProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<FlavourProvider> flavourProviderProvider) {
        this.module = appModule;
        this.featureFlagsProvider = featureFlagsProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.flavourProviderProvider = flavourProviderProvider;
    }

    public static FeatureFlagsFactory create(AppModule appModule, Provider<app.config4.FeatureFlags> featureFlagsProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<FlavourProvider> flavourProviderProvider) {
        return new FeatureFlagsFactory(appModule, featureFlagsProvider, resourceProviderProvider, flavourProviderProvider);
    }

    public static FeatureFlags resolve(AppModule appModule, Provider<app.config4.FeatureFlags> featureFlagsProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<FlavourProvider> flavourProviderProvider) {
        // Provider calls run in parameter order: config4 flags, then resources, then flavour.
        return FeatureFlagsFactory.proxyProvideFeatureFlags(appModule, featureFlagsProvider.get(), resourceProviderProvider.get(), flavourProviderProvider.get());
    }

    public static FeatureFlags proxyProvideFeatureFlags(AppModule appModule, app.config4.FeatureFlags featureFlags, ResourceProvider resourceProvider, FlavourProvider flavourProvider) {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(appModule.provideFeatureFlags(featureFlags, resourceProvider, flavourProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FeatureFlags get() {
        return FeatureFlagsFactory.resolve(this.module, this.featureFlagsProvider, this.resourceProviderProvider, this.flavourProviderProvider);
    }
}
