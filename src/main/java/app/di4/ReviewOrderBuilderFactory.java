/*
 * Dagger factory that assembles a ReviewOrderBuilder from five dependencies: resource, remote
 * config and flavour providers, the config4 feature flags and a BaseViewModel. Its get forwards
 * the stored module and providers to resolve, which calls each provider's get once, left to right,
 * and hands the values to the proxy. The proxy calls AppModule.provideBasketViewModel, whose name
 * does not match the returned type, and rejects a null result. It takes the same inputs as
 * BasketItemsBuilderFactory except the LocationTextListener.
 */
package app.di4;

import app.config2.FlavourProvider;
import app.config2.RemoteConfigProvider;
import app.config2.ResourceProvider;
import app.config4.FeatureFlags;
import app.reviewyourorder.ReviewOrderBuilder;
import com.selridex.app.controller.BaseViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewOrderBuilderFactory
implements Factory<ReviewOrderBuilder> {
    private final AppModule module;
    private final Provider<ResourceProvider> resourceProviderProvider;
    private final Provider<RemoteConfigProvider> remoteConfigProviderProvider;
    private final Provider<FlavourProvider> flavourProviderProvider;
    /**
     * This is the config4 FeatureFlags type, not the myaccount one built by FeatureFlagsFactory.
     */
    private final Provider<FeatureFlags> featureFlagsProvider;
    private final Provider<BaseViewModel> baseViewModelProvider;

    /**
     * Only stores the providers; nothing is fetched until get runs.
     */
    public ReviewOrderBuilderFactory(AppModule appModule, Provider<ResourceProvider> resourceProviderProvider, Provider<RemoteConfigProvider> remoteConfigProviderProvider, Provider<FlavourProvider> flavourProviderProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<BaseViewModel> baseViewModelProvider) {
        this.module = appModule;
        this.resourceProviderProvider = resourceProviderProvider;
        this.remoteConfigProviderProvider = remoteConfigProviderProvider;
        this.flavourProviderProvider = flavourProviderProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.baseViewModelProvider = baseViewModelProvider;
    }

    public static ReviewOrderBuilderFactory create(AppModule appModule, Provider<ResourceProvider> resourceProviderProvider, Provider<RemoteConfigProvider> remoteConfigProviderProvider, Provider<FlavourProvider> flavourProviderProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<BaseViewModel> baseViewModelProvider) {
        return new ReviewOrderBuilderFactory(appModule, resourceProviderProvider, remoteConfigProviderProvider, flavourProviderProvider, featureFlagsProvider, baseViewModelProvider);
    }

    public static ReviewOrderBuilder resolve(AppModule appModule, Provider<ResourceProvider> resourceProviderProvider, Provider<RemoteConfigProvider> remoteConfigProviderProvider, Provider<FlavourProvider> flavourProviderProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<BaseViewModel> baseViewModelProvider) {
        // If a provider throws, the providers after it are not called and no builder is made.
        return ReviewOrderBuilderFactory.proxyProvideReviewOrderBuilder(appModule, resourceProviderProvider.get(), remoteConfigProviderProvider.get(), flavourProviderProvider.get(), featureFlagsProvider.get(), baseViewModelProvider.get());
    }

    public static ReviewOrderBuilder proxyProvideReviewOrderBuilder(AppModule appModule, ResourceProvider resourceProvider, RemoteConfigProvider remoteConfigProvider, FlavourProvider flavourProvider, FeatureFlags featureFlags, BaseViewModel baseViewModel) {
        // Arguments reach provideBasketViewModel in the same order as this method's parameters; a
        // null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(appModule.provideBasketViewModel(resourceProvider, remoteConfigProvider, flavourProvider, featureFlags, baseViewModel), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReviewOrderBuilder get() {
        // Follows the same path as the static resolve, using the stored fields.
        return ReviewOrderBuilderFactory.resolve(this.module, this.resourceProviderProvider, this.remoteConfigProviderProvider, this.flavourProviderProvider, this.featureFlagsProvider, this.baseViewModelProvider);
    }
}
