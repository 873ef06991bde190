/*
 * A single teardown call; what it releases is up to each implementation.
 */
package tracking;

/**
 * Tracking bound to a screen's life: detach is called once the screen no longer tracks.
 */
public interface AnalyticsLifecycle {
    void detach();
}
