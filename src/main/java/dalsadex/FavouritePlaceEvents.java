/*
 * Contract for recording favourite-place input steps, implemented by FavouritePlaceEventLogger.
 */
package dalsadex;

public interface FavouritePlaceEvents {
    void trackNameIconEntered();
    void trackAddressEntered();
}
