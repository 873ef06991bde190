/*
 * Supplies an Uploader from the injected clock, calling the module method again on each get().
 */
package transport;

import inject.InjectFactory;
import inject.NullChecks;
import javax.inject.Provider;
import scheduling.Uploader;
import com.google.android.datatransport.runtime.time.Clock;

public final class TransportFactoryProvider implements InjectFactory<Uploader> {
  private final Provider<Clock> clock;

  public TransportFactoryProvider(Provider<Clock> clock) {
    this.clock = clock;
  }

  public static Uploader provide(Clock clock) {
    // A null result from the module throws with this message instead of being injected.
    return NullChecks.requireNonNull(TransportFactoryModule.provideTransportFactory(clock), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TransportFactoryProvider create(Provider<Clock> clock) {
    return new TransportFactoryProvider(clock);
  }

  @Override
  public Uploader get() {
    return provide(clock.get());
  }
}
