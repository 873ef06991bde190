/*
 * Injection factory that holds five providers and builds a new TransportEventScheduler on each
 * get(). get resolves the executor, registry, dispatcher, store and guard in that order and passes
 * them to newInstance. newInstance can also be called directly with ready-made objects, bypassing
 * the providers, and create is a static alternative to the constructor.
 */
package transport;

import backends.BackendRegistry;
import inject.InjectFactory;
import java.util.concurrent.Executor;
import javax.inject.Provider;
import persistence.EventStore;
import scheduling.Dispatcher;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class TransportEventSchedulerFactory implements InjectFactory<TransportEventScheduler> {
  private final Provider<Executor> executor;

  private final Provider<BackendRegistry> backendRegistry;

  private final Provider<Dispatcher> dispatcher;

  private final Provider<EventStore> eventStore;

  private final Provider<SynchronizationGuard> scheduler;

  public TransportEventSchedulerFactory(Provider<Executor> executor,
      Provider<BackendRegistry> backendRegistry, Provider<Dispatcher> dispatcher,
      Provider<EventStore> eventStore, Provider<SynchronizationGuard> scheduler) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.dispatcher = dispatcher;
    this.eventStore = eventStore;
    this.scheduler = scheduler;
  }

  public static TransportEventSchedulerFactory create(Provider<Executor> executor,
      Provider<BackendRegistry> backendRegistry, Provider<Dispatcher> dispatcher,
      Provider<EventStore> eventStore, Provider<SynchronizationGuard> scheduler) {
    return new TransportEventSchedulerFactory(executor, backendRegistry, dispatcher, eventStore, scheduler);
  }

  public static TransportEventScheduler newInstance(Executor executor,
      BackendRegistry backendRegistry, Dispatcher dispatcher, EventStore eventStore,
      SynchronizationGuard scheduler) {
    // The argument order must match the scheduler constructor, which takes the guard last.
    return new TransportEventScheduler(executor, backendRegistry, dispatcher, eventStore, scheduler);
  }

  @Override
  public TransportEventScheduler get() {
    // Every provider is resolved again on each call, so unscoped providers give each scheduler its
    // own dependencies while scoped ones are shared.
    return newInstance(executor.get(), backendRegistry.get(), dispatcher.get(), eventStore.get(), scheduler.get());
  }
}
