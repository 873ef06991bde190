/*
 * Listener contract in which implementers supply only the tracking call; onRouteSelected forwards
 * to it by default.
 */
package app.journey.analytics;

/**
 * Told when the user picks one of the planned route options; the tracker sends it to analytics.
 */
public interface JourneyRouteOptionListener {

    void trackRouteOptionSelected();

    /** A route chosen from the results list counts as a route option selected. */
    default void onRouteSelected() {
        trackRouteOptionSelected();
    }
}
