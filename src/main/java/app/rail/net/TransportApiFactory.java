/*
 * Builds a RailTicketRepository by taking a BackendApi, a FlavourProvider and a CrashReporter from
 * injected providers and passing them to its constructor in that order. The factory does no
 * caching, so each call to get builds a new repository from fresh provider lookups.
 */
package app.rail.net;

import app.config2.FlavourProvider;
import api.BackendApi;
import app.util3.CrashReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

// Builds RailTicketRepository instances from the injected providers.
public final class TransportApiFactory implements Factory<RailTicketRepository> {
  /**
   * Supplies the BackendApi, which is the first constructor argument.
   */
  private final Provider<BackendApi> apiProvider;

  /**
   * Supplies a FlavourProvider, whatever the field name suggests.
   */
  private final Provider<FlavourProvider> sessionProvider;

  /**
   * Supplies a CrashReporter, whatever the field name suggests.
   */
  private final Provider<CrashReporter> storeProvider;

  public TransportApiFactory(
      Provider<BackendApi> apiProvider,
      Provider<FlavourProvider> sessionProvider,
      Provider<CrashReporter> storeProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  public static TransportApiFactory create(
      Provider<BackendApi> apiProvider,
      Provider<FlavourProvider> sessionProvider,
      Provider<CrashReporter> storeProvider) {
    return new TransportApiFactory(apiProvider, sessionProvider, storeProvider);
  }

  /**
   * Calls get() on each provider at every invocation, so the scoping of the providers decides
   * whether the dependencies are shared.
   */
  public static RailTicketRepository provideInstance(Provider<BackendApi> apiProvider,
      Provider<FlavourProvider> sessionProvider, Provider<CrashReporter> storeProvider) {
    return new RailTicketRepository(apiProvider.get(), sessionProvider.get(), storeProvider.get());
  }

  @Override
  public RailTicketRepository get() {
    // Delegates to provideInstance, so each call returns a new RailTicketRepository.
    return provideInstance(apiProvider, sessionProvider, storeProvider);
  }
}
