/*
 * Builds the BusTicketActions binding. Each get() asks the provider for a BusTicketActionsImpl and
 * passes it through GalreVanModule.provideDetails, which returns it unchanged, so the caller
 * receives the impl typed as its interface.
 */
package app.galrevan;

import app.busticketactions.BusTicketActions;
import app.busticketactions.BusTicketActionsImpl;
import app.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ProvideDetailsPresenterFactory implements Factory<BusTicketActions> {
  private final GalreVanModule module;

  private final Provider<BusTicketActionsImpl> provider;

  public ProvideDetailsPresenterFactory(GalreVanModule module,
      Provider<BusTicketActionsImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BusTicketActions get() {
    return provideInstance(module, provider);
  }

  public static ProvideDetailsPresenterFactory create(GalreVanModule module,
      Provider<BusTicketActionsImpl> provider) {
    return new ProvideDetailsPresenterFactory(module, provider);
  }

  public static BusTicketActions provideInstance(GalreVanModule module,
      Provider<BusTicketActionsImpl> provider) {
    // The impl is fetched before the module is called, so an exception from the provider leaves
    // get() before any null check.
    return proxyProvideDetails(module, provider.get());
  }

  public static BusTicketActions proxyProvideDetails(GalreVanModule instance,
      BusTicketActionsImpl impl) {
    // A null impl from the provider comes back unchanged and is rejected here with
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideDetails(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
