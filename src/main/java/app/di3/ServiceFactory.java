/*
 * Supplies a TicketWalletRepository by resolving a TicketWalletRepository2 and passing it through
 * FragmentModule.bindService, which returns it unchanged under the interface type. get() runs
 * provideService for the provider lookup and proxyProvideService for the module call.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tickets.wallet.TicketWalletRepository;
import app.tickets.wallet.TicketWalletRepository2;

public final class ServiceFactory implements Factory<TicketWalletRepository> {
  private final FragmentModule module;

  private final Provider<TicketWalletRepository2> providerProvider;

  public ServiceFactory(FragmentModule module,
      Provider<TicketWalletRepository2> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TicketWalletRepository get() {
    return provideService(module, providerProvider);
  }

  public static ServiceFactory create(FragmentModule module,
      Provider<TicketWalletRepository2> providerProvider) {
    return new ServiceFactory(module, providerProvider);
  }

  public static TicketWalletRepository provideService(FragmentModule instance,
      Provider<TicketWalletRepository2> providerProvider) {
    // The provider is asked again on every get(), because this factory holds no instance of its
    // own.
    return proxyProvideService(instance, providerProvider.get());
  }

  public static TicketWalletRepository proxyProvideService(FragmentModule instance,
      TicketWalletRepository2 provider) {
    // Because bindService hands back its argument, a NullPointerException with this message arises
    // only if the provider yields null.
    return Preconditions.checkNotNull(instance.bindService(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
