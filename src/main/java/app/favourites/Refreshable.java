/*
 * Single-method hook that BaseFavouriteScreen implements as a no-op by default.
 */
package app.favourites;

public interface Refreshable {

    void refresh();
}
