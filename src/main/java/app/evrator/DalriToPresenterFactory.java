package app.evrator;

import app.config2.ResourceProvider;
import app.config4.FeatureFlags;
import app.dalrito.injection.DalriToScreen;

import v60.d_2;

import app.inject.a_2;

/**
 * Factory that builds a DalriToPresenter on each get call from three providers.
 */
public final class DalriToPresenterFactory implements d_2<DalriToPresenter> {
  private final a_2<DalriToScreen> viewProvider;

  private final a_2<ResourceProvider> resourceProvider;

  private final a_2<FeatureFlags> featureFlagsProvider;

  public DalriToPresenterFactory(a_2<DalriToScreen> viewProvider,
      a_2<ResourceProvider> resourceProvider,
      a_2<FeatureFlags> featureFlagsProvider) {
    this.viewProvider = viewProvider;
    this.resourceProvider = resourceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static DalriToPresenterFactory create(
      a_2<DalriToScreen> viewProvider,
      a_2<ResourceProvider> resourceProvider,
      a_2<FeatureFlags> featureFlagsProvider) {
    return new DalriToPresenterFactory(viewProvider, resourceProvider, featureFlagsProvider);
  }

  public static DalriToPresenter newInstance(
      a_2<DalriToScreen> viewProvider,
      a_2<ResourceProvider> resourceProvider,
      a_2<FeatureFlags> featureFlagsProvider) {
    // Each provider is read once per presenter, so every presenter gets whatever instances the
    // providers return at that moment.
    return new DalriToPresenter(viewProvider.get(), resourceProvider.get(), featureFlagsProvider.get());
  }

  @Override
  public DalriToPresenter get() {
    return newInstance(viewProvider, resourceProvider, featureFlagsProvider);
  }
}
