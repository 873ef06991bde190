/*
 * Schedules events asynchronously: send hands the work to the executor and returns. On the
 * executor, the backend named by the context decorates the event. The event is then stored and a
 * dispatch is scheduled inside the synchronization guard's critical section. The callback receives
 * null on success or the exception that stopped scheduling.
 */
package transport;

import backends.BackendRegistry;
import backends.TransportBackend;
import callbacks.TransportCallback;
import java.util.concurrent.Executor;
import java.util.logging.Logger;
import persistence.EventStore;
import runtime.EventPayload;
import runtime.TransportContext;
import runtime.TransportLog;
import scheduling.Dispatcher;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class TransportEventScheduler implements EventSink {
  private static final Logger LOG = Logger.getLogger(TransportLog.class.getName());

  private final Executor executor;

  private final BackendRegistry backendRegistry;

  private final Dispatcher dispatcher;

  private final EventStore eventStore;

  private final SynchronizationGuard scheduler;

  public TransportEventScheduler(Executor executor, BackendRegistry backendRegistry,
      Dispatcher dispatcher, EventStore eventStore, SynchronizationGuard scheduler) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.dispatcher = dispatcher;
    this.eventStore = eventStore;
    this.scheduler = scheduler;
  }

  @Override
  public void send(TransportContext transportContext, EventPayload event,
      TransportCallback callback) {
    // Backend lookup, decoration and storage all run later on the executor, so their errors come
    // back through the callback rather than as exceptions from send.
    executor.execute(() -> this.scheduleEvent(transportContext, callback, event));
  }

  private void scheduleEvent(TransportContext transportContext, TransportCallback callback,
      EventPayload event) {
    try {
      TransportBackend backend = backendRegistry.get(transportContext.getBackendName());
      // An unknown backend name is reported as an IllegalArgumentException through the callback,
      // and nothing is stored or dispatched.
      if (backend == null) {
        String message = String.format("Transport backend '%s' is not registered",
            transportContext.getBackendName());
        LOG.warning(message);
        callback.onSchedule(new IllegalArgumentException(message));
      } else {
        EventPayload eventPayload = backend.decorate(event);
        // Storing and scheduling run together in one guarded section, so the dispatcher is asked
        // to send only after the event is persisted; persistAndDispatch returns null only to fit
        // the guard's value-returning call.
        scheduler.runCriticalSection(() -> this.persistAndDispatch(transportContext, eventPayload));
        callback.onSchedule(null);
      }
    } catch (Exception ex) {
      // An exception from lookup, decoration or the critical section is logged and passed to the
      // callback instead of escaping the executor task.
      LOG.warning("Error scheduling event " + ex.getMessage());
      callback.onSchedule(ex);
    }
  }

  private Object persistAndDispatch(TransportContext transportContext, EventPayload eventPayload) {
    eventStore.persist(transportContext, eventPayload);
    dispatcher.schedule(transportContext, 1);
    return null;
  }
}
