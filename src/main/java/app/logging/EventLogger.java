package app.logging;

import java.util.Queue;

import ob0.a_2;
import ob0.d_2;
import qb0.f_2;

// Logger that records every call as a LogEvent in the queue instead of writing it out.
public class EventLogger implements a_2 {
    /**
     * Caches the delegate's name once, so getName never calls the delegate again; a delegate
     * renamed later is not reflected.
     */
    public EventLogger(f_2 delegate, Queue<LogEvent> events) {
        this.delegate = delegate;
        this.name = delegate.getName();
        this.events = events;
    }

    /**
     * Builds one event per call and appends it to the shared queue; nothing is written out here,
     * and args may be null.
     */
    private void enqueue(Level level, d_2 marker, String message, Object[] args, Throwable throwable) {
        LogEvent event = new LogEvent();
        event.setTimestamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setSource(delegate);
        event.setLoggerName(name);
        event.setMarker(marker);
        event.setMessage(message);
        event.setThreadName(Thread.currentThread().getName());
        event.setArguments(args);
        event.setThrowable(throwable);
        events.add(event);
    }

    /**
     * Plain-message path: no format arguments are ever recorded, so events from it carry null
     * arguments.
     */
    private void log(Level level, d_2 marker, String message, Throwable throwable) {
        enqueue(level, marker, message, null, throwable);
    }

    f_2 delegate;
    Queue<LogEvent> events;

    String name;

    /**
     * Maps the a(String, Throwable) call onto ERROR level with no marker.
     */
    @Override
    public void a(String message, Throwable throwable) {
        log(Level.ERROR, null, message, throwable);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void info(String message) {
        log(Level.INFO, null, message, null);
    }

    @Override
    public void warn(String message) {
        log(Level.WARN, null, message, null);
    }
}
