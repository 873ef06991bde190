/*
 * Supplies a TicketListView by resolving a TicketListViewImpl and passing it through
 * FragmentModule.bindRouter, which returns it unchanged. get() calls provideRouter, which resolves
 * the provider, and then proxyProvideRouter, which calls the module.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tickets.adapter.TicketListView;
import app.tickets.adapter.TicketListViewImpl;

public final class RouterFactory implements Factory<TicketListView> {
  private final FragmentModule module;

  private final Provider<TicketListViewImpl> providerProvider;

  public RouterFactory(FragmentModule module,
      Provider<TicketListViewImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TicketListView get() {
    return provideRouter(module, providerProvider);
  }

  public static RouterFactory create(FragmentModule module,
      Provider<TicketListViewImpl> providerProvider) {
    return new RouterFactory(module, providerProvider);
  }

  public static TicketListView provideRouter(FragmentModule instance,
      Provider<TicketListViewImpl> providerProvider) {
    // The provider is consulted on each get(), and no instance is kept here.
    return proxyProvideRouter(instance, providerProvider.get());
  }

  public static TicketListView proxyProvideRouter(FragmentModule instance,
      TicketListViewImpl provider) {
    // bindRouter returns its argument, so this check fails only when the provider yields null,
    // throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindRouter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
