/*
 * Exposes a TicketsTracker by taking an AnalyticsTicketsTracker from its provider and passing it
 * to WalletModule.provideWalletApptentiveTracking. get() calls the static
 * provideActivityInteractor, which resolves the provider, and proxyProvideActivityInteractor then
 * makes the module call.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tickets.analytics.AnalyticsTicketsTracker;
import app.tickets.analytics.TicketsTracker;

public final class ActivityInteractorFactory implements Factory<TicketsTracker> {
  private final WalletModule module;

  private final Provider<AnalyticsTicketsTracker> providerProvider;

  public ActivityInteractorFactory(WalletModule module,
      Provider<AnalyticsTicketsTracker> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TicketsTracker get() {
    return provideActivityInteractor(module, providerProvider);
  }

  public static ActivityInteractorFactory create(WalletModule module,
      Provider<AnalyticsTicketsTracker> providerProvider) {
    return new ActivityInteractorFactory(module, providerProvider);
  }

  public static TicketsTracker provideActivityInteractor(WalletModule instance,
      Provider<AnalyticsTicketsTracker> providerProvider) {
    // The provider is asked again on every get(), because this factory keeps no instance between
    // calls.
    return proxyProvideActivityInteractor(instance, providerProvider.get());
  }

  public static TicketsTracker proxyProvideActivityInteractor(WalletModule instance,
      AnalyticsTicketsTracker provider) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideWalletApptentiveTracking(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
