/*
 * Dagger factory that assembles a BasketItemsBuilder from six dependencies: resource, remote
 * config and flavour providers, the config4 feature flags, a BaseViewModel and a
 * LocationTextListener. Its get passes the stored module and providers to resolve, which calls
 * each provider's get once, in declaration order, and hands the values to the proxy. The proxy
 * asks the module's provideBaseScreenViewModel to build the result and rejects null. Nothing is
 * cached, so every get pulls fresh values from all six providers.
 */
package app.di4;

import app.config2.FlavourProvider;
import app.config2.RemoteConfigProvider;
import app.config2.ResourceProvider;
import app.config4.FeatureFlags;
import app.reviewyourorder.BasketItemsBuilder;
import com.selridex.app.controller.BaseViewModel;
import com.selridex.app.controller.LocationTextListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BasketItemsBuilderFactory
implements Factory<BasketItemsBuilder> {
    private final AppModule module;
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<RemoteConfigProvider> remoteConfigProviderProvider;
    private final Provider<FlavourProvider> flavourProviderProvider;
    /**
     * This is app.config4.FeatureFlags, not the myaccount FeatureFlags type produced by
     * FeatureFlagsFactory.
     */
    private final Provider<FeatureFlags> featureFlagsProvider;
    private final Provider<BaseViewModel> baseViewModelProvider;
    private final Provider<LocationTextListener> locationTextListenerProvider;

    /**
     * Stores the providers without calling them; no dependency is built until get runs.
     */
    public BasketItemsBuilderFactory(AppModule appModule, Provider<ResourceProvider> resourceProviderProvider, Provider<RemoteConfigProvider> remoteConfigProviderProvider, Provider<FlavourProvider> flavourProviderProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<BaseViewModel> baseViewModelProvider, Provider<LocationTextListener> locationTextListenerProvider) {
        this.module = appModule;
        this.resourceProviderProvider = resourceProviderProvider;
        this.remoteConfigProviderProvider = remoteConfigProviderProvider;
        this.flavourProviderProvider = flavourProviderProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.baseViewModelProvider = baseViewModelProvider;
        this.locationTextListenerProvider = locationTextListenerProvider;
    }

    public static BasketItemsBuilderFactory create(AppModule appModule, Provider<ResourceProvider> resourceProviderProvider, Provider<RemoteConfigProvider> remoteConfigProviderProvider, Provider<FlavourProvider> flavourProviderProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<BaseViewModel> baseViewModelProvider, Provider<LocationTextListener> locationTextListenerProvider) {
        return new BasketItemsBuilderFactory(appModule, resourceProviderProvider, remoteConfigProviderProvider, flavourProviderProvider, featureFlagsProvider, baseViewModelProvider, locationTextListenerProvider);
    }

    public static BasketItemsBuilder resolve(AppModule appModule, Provider<ResourceProvider> resourceProviderProvider, Provider<RemoteConfigProvider> remoteConfigProviderProvider, Provider<FlavourProvider> flavourProviderProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<BaseViewModel> baseViewModelProvider, Provider<LocationTextListener> locationTextListenerProvider) {
        // The provider get calls run left to right, so if one of them throws, the later providers
        // are not asked and no builder is made.
        return BasketItemsBuilderFactory.proxyProvideBasketItemsBuilder(appModule, resourceProviderProvider.get(), remoteConfigProviderProvider.get(), flavourProviderProvider.get(), featureFlagsProvider.get(), baseViewModelProvider.get(), locationTextListenerProvider.get());
    }

    public static BasketItemsBuilder proxyProvideBasketItemsBuilder(AppModule appModule, ResourceProvider resourceProvider, RemoteConfigProvider remoteConfigProvider, FlavourProvider flavourProvider, FeatureFlags featureFlags, BaseViewModel baseViewModel, LocationTextListener locationTextListener) {
        // The module method called is provideBaseScreenViewModel, with arguments in the same order
        // as this method's parameters; a null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(appModule.provideBaseScreenViewModel(resourceProvider, remoteConfigProvider, flavourProvider, featureFlags, baseViewModel, locationTextListener), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BasketItemsBuilder get() {
        // Delegates to the static resolve, so the instance and static paths build the builder the
        // same way.
        return BasketItemsBuilderFactory.resolve(this.module, this.resourceProviderProvider, this.remoteConfigProviderProvider, this.flavourProviderProvider, this.featureFlagsProvider, this.baseViewModelProvider, this.locationTextListenerProvider);
    }
}
