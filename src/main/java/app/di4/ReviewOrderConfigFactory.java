/*
 * Dagger factory that builds a ReviewOrderConfig from four dependencies: resource, remote config
 * and flavour providers plus the config4 feature flags. Its get passes the stored module and
 * providers to resolve, which fetches each value once, in parameter order, and hands them to the
 * proxy. The proxy calls AppModule.provideScreenConfig and turns a null result into a
 * NullPointerException. Unlike the two builder factories, it takes no BaseViewModel.
 */
package app.di4;

import app.config2.FlavourProvider;
import app.config2.RemoteConfigProvider;
import app.config2.ResourceProvider;
import app.config4.FeatureFlags;
import app.reviewyourorder.ReviewOrderConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewOrderConfigFactory
implements Factory<ReviewOrderConfig> {
    private final AppModule module;
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<RemoteConfigProvider> remoteConfigProviderProvider;
    private final Provider<FlavourProvider> flavourProviderProvider;
    /**
     * This is the config4 FeatureFlags type, distinct from the myaccount FeatureFlags.
     */
    private final Provider<FeatureFlags> featureFlagsProvider;

    /**
     * Stores providers only; no dependency is created at construction.
     */
    public ReviewOrderConfigFactory(AppModule appModule, Provider<ResourceProvider> resourceProviderProvider, Provider<RemoteConfigProvider> remoteConfigProviderProvider, Provider<FlavourProvider> flavourProviderProvider, Provider<FeatureFlags> featureFlagsProvider) {
        this.module = appModule;
        this.resourceProviderProvider = resourceProviderProvider;
        this.remoteConfigProviderProvider = remoteConfigProviderProvider;
        this.flavourProviderProvider = flavourProviderProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static ReviewOrderConfigFactory create(AppModule appModule, Provider<ResourceProvider> resourceProviderProvider, Provider<RemoteConfigProvider> remoteConfigProviderProvider, Provider<FlavourProvider> flavourProviderProvider, Provider<FeatureFlags> featureFlagsProvider) {
        return new ReviewOrderConfigFactory(appModule, resourceProviderProvider, remoteConfigProviderProvider, flavourProviderProvider, featureFlagsProvider);
    }

    public static ReviewOrderConfig resolve(AppModule appModule, Provider<ResourceProvider> resourceProviderProvider, Provider<RemoteConfigProvider> remoteConfigProviderProvider, Provider<FlavourProvider> flavourProviderProvider, Provider<FeatureFlags> featureFlagsProvider) {
        // Provider calls run left to right; a throw in one stops the rest and no config is built.
        return ReviewOrderConfigFactory.proxyProvideReviewOrderConfig(appModule, resourceProviderProvider.get(), remoteConfigProviderProvider.get(), flavourProviderProvider.get(), featureFlagsProvider.get());
    }

    public static ReviewOrderConfig proxyProvideReviewOrderConfig(AppModule appModule, ResourceProvider resourceProvider, RemoteConfigProvider remoteConfigProvider, FlavourProvider flavourProvider, FeatureFlags featureFlags) {
        // The module method is provideScreenConfig, and its arguments keep this method's parameter
        // order.
        return Preconditions.checkNotNull(appModule.provideScreenConfig(resourceProvider, remoteConfigProvider, flavourProvider, featureFlags), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReviewOrderConfig get() {
        // Rebuilds on every call; the factory holds no ReviewOrderConfig.
        return ReviewOrderConfigFactory.resolve(this.module, this.resourceProviderProvider, this.remoteConfigProviderProvider, this.flavourProviderProvider, this.featureFlagsProvider);
    }
}
