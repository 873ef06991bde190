/*
 * Injection factory that builds TicketWalletRepository2 from four providers. The constructor and
 * create() only store them, and get() delegates to the static provide(). provide() resolves each
 * provider once, left to right, and passes the results by position to a new
 * TicketWalletRepository2, so each get() returns a separate instance. The produced type is
 * TicketWalletRepository2, not the TicketWalletRepository interface.
 */
package app.tickets.wallet;

import app.rail.net.NetworkManager;

import com.selridex.app.persistence.SecureStorageManager;

import app.analytics2.Analytics2;

import app.inject.Provider;

import app.util3.CrashReporter;

import dagger.internal.Factory;

public final class TicketWalletRepositoryFactory implements Factory<TicketWalletRepository2> {
  /**
   * Supplies the NetworkManager, the first constructor argument.
   */
  private final Provider<NetworkManager> walletProvider;

  /**
   * Supplies the SecureStorageManager, the second argument.
   */
  private final Provider<SecureStorageManager> secureStorageProvider;

  /**
   * Supplies an Analytics2 instance, the third argument.
   */
  private final Provider<Analytics2> ticketRepositoryProvider;

  /**
   * Supplies the CrashReporter, the fourth and last argument.
   */
  private final Provider<CrashReporter> preferencesProvider;

  public TicketWalletRepositoryFactory(Provider<NetworkManager> walletProvider,
                                       Provider<SecureStorageManager> secureStorageProvider,
                                       Provider<Analytics2> ticketRepositoryProvider,
                                       Provider<CrashReporter> preferencesProvider) {
    this.walletProvider = walletProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TicketWalletRepository2 get() {
    return provide(walletProvider, secureStorageProvider, ticketRepositoryProvider,
            preferencesProvider);
  }

  public static TicketWalletRepositoryFactory create(
          Provider<NetworkManager> walletProvider,
          Provider<SecureStorageManager> secureStorageProvider,
          Provider<Analytics2> ticketRepositoryProvider,
          Provider<CrashReporter> preferencesProvider) {
    return new TicketWalletRepositoryFactory(walletProvider, secureStorageProvider,
            ticketRepositoryProvider, preferencesProvider);
  }

  public static TicketWalletRepository2 provide(Provider<NetworkManager> walletProvider,
                                                Provider<SecureStorageManager> secureStorageProvider,
                                                Provider<Analytics2> ticketRepositoryProvider,
                                                Provider<CrashReporter> preferencesProvider) {
    // Argument order must match the TicketWalletRepository2 constructor parameters, since they are
    // matched by position.
    return new TicketWalletRepository2(walletProvider.get(), secureStorageProvider.get(),
            ticketRepositoryProvider.get(), preferencesProvider.get());
  }
}
