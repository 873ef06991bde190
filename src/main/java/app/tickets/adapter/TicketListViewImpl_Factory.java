/*
 * Dependency-injection factory that builds a TicketListViewImpl from five providers. create only
 * wraps the providers in a factory. get hands them to newInstance, which calls get() on each
 * provider once and passes the results to the constructor in its parameter order: context,
 * presenter, brand config, adapter and link source. Nothing is cached here, so every get() call
 * constructs a new view object.
 */
package app.tickets.adapter;

import android.content.Context;

import dagger.internal.Factory;
import app.inject.Provider;
import app.config.FeatureConfig;
import app.config2.FlavourProvider;
import wallet.WalletTicketCallbacks;

public final class TicketListViewImpl_Factory implements Factory<TicketListViewImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<WalletTicketCallbacks> presenterProvider;

  private final Provider<FlavourProvider> brandConfigProvider;

  private final Provider<TicketAdapter> adapterProvider;

  private final Provider<FeatureConfig> linkSourceProvider;

  public TicketListViewImpl_Factory(Provider<Context> contextProvider,
      Provider<WalletTicketCallbacks> presenterProvider,
      Provider<FlavourProvider> brandConfigProvider, Provider<TicketAdapter> adapterProvider,
      Provider<FeatureConfig> linkSourceProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.brandConfigProvider = brandConfigProvider;
    this.adapterProvider = adapterProvider;
    this.linkSourceProvider = linkSourceProvider;
  }

  public static TicketListViewImpl_Factory create(Provider<Context> contextProvider,
      Provider<WalletTicketCallbacks> presenterProvider,
      Provider<FlavourProvider> brandConfigProvider, Provider<TicketAdapter> adapterProvider,
      Provider<FeatureConfig> linkSourceProvider) {
    return new TicketListViewImpl_Factory(contextProvider, presenterProvider, brandConfigProvider, adapterProvider, linkSourceProvider);
  }

  public static TicketListViewImpl newInstance(Provider<Context> contextProvider,
      Provider<WalletTicketCallbacks> presenterProvider,
      Provider<FlavourProvider> brandConfigProvider, Provider<TicketAdapter> adapterProvider,
      Provider<FeatureConfig> linkSourceProvider) {
    // Providers are resolved at this point, not when the factory is built, so their values are
    // fetched afresh for each instance.
    return new TicketListViewImpl(contextProvider.get(), presenterProvider.get(), brandConfigProvider.get(), adapterProvider.get(), linkSourceProvider.get());
  }

  @Override
  public TicketListViewImpl get() {
    return newInstance(contextProvider, presenterProvider, brandConfigProvider, adapterProvider, linkSourceProvider);
  }
}
