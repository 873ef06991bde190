/*
 * A one-call contract that FavouriteEventTracker implements by sending an analytics event.
 */
package tracking;

/**
 * Reports a board saved as a favourite.
 */
public interface FavouriteTracker {

    void trackFavouriteAdd();
}
