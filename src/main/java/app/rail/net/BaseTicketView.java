/*
 * Interface for presenters with a cancel hook that by default does nothing.
 */
package app.rail.net;

/**
 * A presenter of one network-backed screen part. cancel stops whatever request it still has
 * running; a presenter with nothing to stop keeps the default.
 */
public interface BaseTicketView {
    default void cancel() {
    }
}
