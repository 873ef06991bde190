/*
 * Supplies a TicketsTracker by taking an AnalyticsTicketsTracker from its provider and passing it
 * through FragmentModule.bindInteractor, which returns it unchanged under the interface type.
 * get() runs provideInteractor, which resolves the provider, and then proxyProvideInteractor,
 * which calls the module.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tickets.analytics.AnalyticsTicketsTracker;
import app.tickets.analytics.TicketsTracker;

public final class InteractorFactory implements Factory<TicketsTracker> {
  private final FragmentModule module;

  private final Provider<AnalyticsTicketsTracker> providerProvider;

  public InteractorFactory(FragmentModule module,
      Provider<AnalyticsTicketsTracker> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TicketsTracker get() {
    return provideInteractor(module, providerProvider);
  }

  public static InteractorFactory create(FragmentModule module,
      Provider<AnalyticsTicketsTracker> providerProvider) {
    return new InteractorFactory(module, providerProvider);
  }

  public static TicketsTracker provideInteractor(FragmentModule instance,
      Provider<AnalyticsTicketsTracker> providerProvider) {
    // The provider is resolved again on every get(), because this class holds no instance.
    return proxyProvideInteractor(instance, providerProvider.get());
  }

  public static TicketsTracker proxyProvideInteractor(FragmentModule instance,
      AnalyticsTicketsTracker provider) {
    // bindInteractor returns its argument, so this throws NullPointerException with this message
    // only when the provider itself yields null.
    return Preconditions.checkNotNull(instance.bindInteractor(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
