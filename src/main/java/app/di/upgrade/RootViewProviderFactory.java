/*
 * Supplies a RootView from an AppModule by first resolving an UpgradesAnalyticsTracker from its
 * provider and passing it to the module's rootView method. The result goes through
 * ProvisionChecks.checkNotNull with a message forbidding null. provideRootView resolves the
 * provider, while provideRootViewChecked takes a tracker that is already resolved.
 */
package app.di.upgrade;

import app.inject.Provider;

import dagger.internal.Factory;

import app.provision.ProvisionChecks;

import app.root.RootView;

import app.root.UpgradesAnalyticsTracker;

public final class RootViewProviderFactory implements Factory<RootView> {
  private final AppModule module;

  private final Provider<UpgradesAnalyticsTracker> provider;

  public RootViewProviderFactory(AppModule module, Provider<UpgradesAnalyticsTracker> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RootView get() {
    return provideRootView(module, provider);
  }

  public static RootViewProviderFactory create(AppModule module,
      Provider<UpgradesAnalyticsTracker> provider) {
    return new RootViewProviderFactory(module, provider);
  }

  public static RootView provideRootView(AppModule instance, Provider<UpgradesAnalyticsTracker> provider) {
    // The tracker is fetched anew on each call, so its lifetime follows the provider's scoping.
    return provideRootViewChecked(instance, provider.get());
  }

  public static RootView provideRootViewChecked(AppModule instance, UpgradesAnalyticsTracker provider) {
    return ProvisionChecks.checkNotNull(instance.rootView(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
