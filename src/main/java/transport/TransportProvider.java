/*
 * Injection factory for the Dispatcher binding. get resolves the context, event store, uploader
 * and clock providers in that order and hands them to provide, which delegates to
 * TransportModule.provideDispatcher. Each get() calls that module method again, so it constructs a
 * new DefaultDispatcher every time.
 */
package transport;

import android.content.Context;
import inject.InjectFactory;
import inject.NullChecks;
import javax.inject.Provider;
import persistence.EventStore;
import scheduling.Dispatcher;
import scheduling.Uploader;
import com.google.android.datatransport.runtime.time.Clock;

public final class TransportProvider implements InjectFactory<Dispatcher> {
  private final Provider<Context> context;

  private final Provider<EventStore> eventStore;

  private final Provider<Uploader> uploader;

  private final Provider<Clock> clock;

  public TransportProvider(Provider<Context> context, Provider<EventStore> eventStore,
      Provider<Uploader> uploader, Provider<Clock> clock) {
    this.context = context;
    this.eventStore = eventStore;
    this.uploader = uploader;
    this.clock = clock;
  }

  public static TransportProvider create(Provider<Context> context, Provider<EventStore> eventStore,
      Provider<Uploader> uploader, Provider<Clock> clock) {
    return new TransportProvider(context, eventStore, uploader, clock);
  }

  public static Dispatcher provide(Context context, EventStore eventStore, Uploader uploader,
      Clock clock) {
    // A null return from the module is rejected with this message rather than injected.
    return NullChecks.requireNonNull(TransportModule.provideDispatcher(context, eventStore, uploader, clock), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Dispatcher get() {
    return provide(context.get(), eventStore.get(), uploader.get(), clock.get());
  }
}
