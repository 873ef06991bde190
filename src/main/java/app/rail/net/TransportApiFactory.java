package app.rail.net;

import app.config2.FlavourProvider;
import crash.CrashReporter;
import v60.d_2;
import app.inject.a_2;

// Builds RailTicketRepository instances from the injected providers.
public final class TransportApiFactory implements d_2<RailTicketRepository> {
  private final a_2<TransportApi> apiProvider;

  private final a_2<FlavourProvider> sessionProvider;

  private final a_2<CrashReporter> storeProvider;

  public TransportApiFactory(
      a_2<TransportApi> apiProvider,
      a_2<FlavourProvider> sessionProvider,
      a_2<CrashReporter> storeProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  public static TransportApiFactory create(
      a_2<TransportApi> apiProvider,
      a_2<FlavourProvider> sessionProvider,
      a_2<CrashReporter> storeProvider) {
    return new TransportApiFactory(apiProvider, sessionProvider, storeProvider);
  }

  /**
   * The three providers are read at call time, each once, and their values passed straight to the
   * constructor in api, flavour, crash-reporter order.
   */
  public static RailTicketRepository provideInstance(a_2<TransportApi> apiProvider,
      a_2<FlavourProvider> sessionProvider, a_2<CrashReporter> storeProvider) {
    return new RailTicketRepository(apiProvider.get(), sessionProvider.get(), storeProvider.get());
  }

  @Override
  public RailTicketRepository get() {
    return provideInstance(apiProvider, sessionProvider, storeProvider);
  }
}
