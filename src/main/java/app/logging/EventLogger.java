/*
 * Each event is stamped with the wall-clock time, the calling thread's name, the SubstituteLogger
 * it stands in for, and that logger's name. The name is read once in the constructor. The declared
 * error, info and warn overloads go through log, which passes no arguments. Every other overload
 * arrives with its argument array from the base class. Within this class the caller-supplied queue
 * is only added to, so draining it is up to whoever supplies it.
 */
package app.logging;

import java.util.Queue;

import org.slf4j.Marker;
import org.slf4j.helpers.LegacyAbstractLogger;
import org.slf4j.helpers.SubstituteLogger;
import org.slf4j.event.Level;

// Logger that records every call as a LogEvent in the queue instead of writing it out; every level
// is enabled, and the overloads it doesn't declare reach the queue through handleNormalizedLoggingCall.
public class EventLogger extends LegacyAbstractLogger {
    /**
     * getName returns this one-time copy of the delegate's name.
     */
    public EventLogger(SubstituteLogger delegate, Queue<LogEvent> events) {
        this.delegate = delegate;
        this.name = delegate.getName();
        this.events = events;
    }

    private void enqueue(Level level, Marker marker, String message, Object[] args, Throwable throwable) {
        LogEvent event = new LogEvent();
        // Milliseconds since the epoch, taken when the event is queued.
        event.setTimestamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setSource(delegate);
        event.setLoggerName(name);
        event.setMarker(marker);
        event.setMessage(message);
        // Captured on the logging thread itself, before the event reaches any consumer.
        event.setThreadName(Thread.currentThread().getName());
        event.setArguments(args);
        event.setThrowable(throwable);
        // Queue.add throws IllegalStateException on a full bounded queue, and that exception
        // reaches the logging caller.
        events.add(event);
    }

    /**
     * Used only by the explicitly overridden methods, which never carry arguments.
     */
    private void log(Level level, Marker marker, String message, Throwable throwable) {
        enqueue(level, marker, message, null, throwable);
    }

    @Override
    protected void handleNormalizedLoggingCall(Level level, Marker marker, String message, Object[] args, Throwable throwable) {
        enqueue(level, marker, message, args, throwable);
    }

    @Override
    protected String getFullyQualifiedCallerName() {
        return null;
    }

    @Override
    public boolean isTraceEnabled() {
        // Every level reports enabled, so level checks never filter a call out before it is
        // queued.
        return true;
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    /**
     * Set once in the constructor: the logger stood in for, and the queue events go to.
     */
    SubstituteLogger delegate;
    Queue<LogEvent> events;

    String name;

    /**
     * Maps the error(String, Throwable) call onto ERROR level with no marker.
     */
    @Override
    public void error(String message, Throwable throwable) {
        log(Level.ERROR, null, message, throwable);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void info(String message) {
        // Plain message at INFO with no marker, arguments or throwable.
        log(Level.INFO, null, message, null);
    }

    @Override
    public void warn(String message) {
        log(Level.WARN, null, message, null);
    }
}
