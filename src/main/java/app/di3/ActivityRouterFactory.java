/*
 * Supplies a TicketListView by handing a TicketListViewImpl from its provider to
 * WalletModule.providePresenter. get() delegates to provideActivityRouter, which resolves the
 * provider, and then to proxyProvideActivityRouter, which makes the module call.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tickets.adapter.TicketListView;
import app.tickets.adapter.TicketListViewImpl;

public final class ActivityRouterFactory implements Factory<TicketListView> {
  private final WalletModule module;

  private final Provider<TicketListViewImpl> providerProvider;

  public ActivityRouterFactory(WalletModule module,
      Provider<TicketListViewImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TicketListView get() {
    return provideActivityRouter(module, providerProvider);
  }

  public static ActivityRouterFactory create(WalletModule module,
      Provider<TicketListViewImpl> providerProvider) {
    return new ActivityRouterFactory(module, providerProvider);
  }

  public static TicketListView provideActivityRouter(WalletModule instance,
      Provider<TicketListViewImpl> providerProvider) {
    // The provider is consulted on every get(), and nothing is cached here.
    return proxyProvideActivityRouter(instance, providerProvider.get());
  }

  public static TicketListView proxyProvideActivityRouter(WalletModule instance,
      TicketListViewImpl provider) {
    // A null returned by providePresenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
