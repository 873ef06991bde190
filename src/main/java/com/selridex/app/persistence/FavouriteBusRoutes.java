package com.selridex.app.persistence;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of saved bus routes, newest first, where no two entries share the same id.
 */
public class FavouriteBusRoutes {

    @SerializedName("favouriteBusRoutes")
    private List<FavouriteBusRoute> favouriteBusRoutes = new ArrayList<>();

    /**
     * Any entry with the same id is removed first, so adding an existing route moves it to the top
     * instead of duplicating it.
     */
    public void addFavouriteBusRoute(@NonNull final FavouriteBusRoute busRoute) {
        removeFavouriteBusRoute(busRoute);
        favouriteBusRoutes.add(0, busRoute);
    }

    /**
     * @param uniqueFairStageIdentifier {@link FavouriteBusRoute#getId()}
     * @return true if any {@link FavouriteBusRoute} stored has the same
     * {@link FavouriteBusRoute#getId() id} that the one passed to the function, false otherwise
     */
    public boolean containsFavouriteBusRoute(final String uniqueFairStageIdentifier) {
        for (FavouriteBusRoute favouriteBusRoute : favouriteBusRoutes) {
            if (favouriteBusRoute.getId().equals(uniqueFairStageIdentifier)) {
                return true;
            }
        }

        return false;
    }

    @NonNull
    public List<FavouriteBusRoute> getFavouriteBusRoutes() {
        return favouriteBusRoutes;
    }

    public boolean isEmpty() {
        return favouriteBusRoutes.isEmpty();
    }

    public void removeFavouriteBusRoute(@NonNull final FavouriteBusRoute busRoute) {
        // Removes only the first match and breaks at once; leaving the loop right after the remove
        // avoids a concurrent modification error from the iterator.
        for (FavouriteBusRoute favouriteBusRoute : favouriteBusRoutes) {
            if (favouriteBusRoute.getId().equals(busRoute.getId())) {
                favouriteBusRoutes.remove(favouriteBusRoute);
                break;
            }
        }
    }

    /**
     * Swaps the two positions rather than moving one item; indexes outside the list throw
     * IndexOutOfBoundsException.
     */
    public void reorder(int from, int to) {
        Collections.swap(favouriteBusRoutes, from, to);
    }

    /**
     * Replaces the favourite in the list that has the same id as {@code newFavourite}.
     * If there is none, nothing is added.
     *
     * @param newFavourite The new favourite.
     */
    public void replaceFavouriteBusRoute(@NonNull final FavouriteBusRoute newFavourite) {
        int index = -1;
        for (FavouriteBusRoute favourite : favouriteBusRoutes) {
            if (favourite.getId().equals(newFavourite.getId())) {
                // indexOf finds the position by equals, not by id; for a class that keeps identity
                // equality this is the same element found in the loop.
                index = favouriteBusRoutes.indexOf(favourite);
                break;
            }
        }
        if (index != -1) {
            // Keeps the route's place in the list, unlike add, which moves it to the top.
            favouriteBusRoutes.set(index, newFavourite);
        }
    }
}
