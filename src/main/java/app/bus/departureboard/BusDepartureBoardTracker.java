/*
 * Analytics hooks for favouriting a bus stop and leaving the board.
 */
package app.bus.departureboard;

public interface BusDepartureBoardTracker {
    void trackFavourite();

    void trackExit();
}
