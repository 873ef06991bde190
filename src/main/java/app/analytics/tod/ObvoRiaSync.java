/*
 * One no-argument call; what it records is left to the implementer.
 */
package app.analytics.tod;

/**
 * Tracks the choice of a collection station for a ticket on departure.
 */
public interface ObvoRiaSync {
    void trackStationSelected();
}
