/*
 * Dagger factory for the DalriTo presentation: create wraps three providers, and newInstance pulls
 * a view, a resource provider and feature flags from them to call the presentation constructor.
 */
package app.evrator;

import app.config2.ResourceProvider;
import app.config4.FeatureFlags;
import com.selridex.main.tabs.tickets.rail.screens.dalrito.ui.DalriToPresentationImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that builds a DalriToPresentationImpl on each get call from three providers.
 */
public final class DalriToPresenterFactory implements Factory<DalriToPresentationImpl> {
  private final Provider<app.dalrito.injection.DalriToView> viewProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  public DalriToPresenterFactory(Provider<app.dalrito.injection.DalriToView> viewProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.viewProvider = viewProvider;
    this.resourceProvider = resourceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Static entry that only wraps the constructor; nothing is pulled from the providers until get
   * runs.
   */
  public static DalriToPresenterFactory create(
      Provider<app.dalrito.injection.DalriToView> viewProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new DalriToPresenterFactory(viewProvider, resourceProvider, featureFlagsProvider);
  }

  /**
   * Calls get on each provider once per call, so whether the view, resources and flags are shared
   * between instances depends on how those providers are scoped.
   */
  public static DalriToPresentationImpl newInstance(
      Provider<app.dalrito.injection.DalriToView> viewProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new DalriToPresentationImpl(viewProvider.get(), resourceProvider.get(), featureFlagsProvider.get());
  }

  @Override
  public DalriToPresentationImpl get() {
    // Delegates to newInstance with the stored providers, so each get builds a new presentation.
    return newInstance(viewProvider, resourceProvider, featureFlagsProvider);
  }
}
