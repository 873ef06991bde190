package app.evrator;

import app.config2.ResourceProvider;
import app.config4.FeatureFlags;
import app.dalrito.injection.DalriToScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that builds a DalriToPresenter on each get call from three providers.
 */
public final class DalriToPresenterFactory implements Factory<DalriToPresenter> {
  private final Provider<DalriToScreen> viewProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public DalriToPresenterFactory(Provider<DalriToScreen> viewProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.viewProvider = viewProvider;
    this.resourceProvider = resourceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static DalriToPresenterFactory create(
      Provider<DalriToScreen> viewProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new DalriToPresenterFactory(viewProvider, resourceProvider, featureFlagsProvider);
  }

  public static DalriToPresenter newInstance(
      Provider<DalriToScreen> viewProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    // Each provider is read once per presenter, so every presenter gets whatever instances the
    // providers return at that moment.
    return new DalriToPresenter(viewProvider.get(), resourceProvider.get(), featureFlagsProvider.get());
  }

  @Override
  public DalriToPresenter get() {
    return newInstance(viewProvider, resourceProvider, featureFlagsProvider);
  }
}
