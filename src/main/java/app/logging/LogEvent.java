/*
 * Mutable record of one logging call. It is filled in through setters and read back through
 * package-private fields; only source has a getter.
 */
package app.logging;

import org.slf4j.Marker;
import org.slf4j.helpers.SubstituteLogger;
import org.slf4j.event.Level;

public class LogEvent implements LogRecord {
    String loggerName;
    SubstituteLogger source;
    String threadName;
    Level level;
    String message;
    /**
     * Milliseconds as supplied by the caller; 0 if it was never set.
     */
    long timestamp;
    Throwable throwable;
    /**
     * Null when the logging call carried no arguments, as with EventLogger's own log path.
     */
    Object[] arguments;

    public SubstituteLogger getSource() {
        return source;
    }

    public void setArguments(Object[] arguments) {
        // The caller's array itself is stored, so later changes to it show in the event.
        this.arguments = arguments;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setSource(SubstituteLogger delegate) {
        this.source = delegate;
    }

    public void setLoggerName(String name) {
        this.loggerName = name;
    }

    // The marker is not kept.
    public void setMarker(Marker marker) {
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
