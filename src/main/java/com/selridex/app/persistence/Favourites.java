/*
 * Ordered list of saved Favourite places that Gson reads and writes under the "favourites" key,
 * newest first. Items match by getId, so adding an id that is already stored moves it to the top
 * instead of duplicating it.
 */
package com.selridex.app.persistence;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Favourites {

    @SerializedName("favourites")
    private List<Favourite> favourites = new ArrayList<>();

    public void addFavourite(@NonNull final Favourite favourite) {
        removeFavourite(favourite);
        favourites.add(0, favourite);
    }

    public boolean containsFavourite(final String id) {
        for(Favourite favourite : favourites) {
            if(favourite.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public List<Favourite> getFavourites() {
        return favourites;
    }

    public void removeFavourite(@NonNull final Favourite favourite) {
        for(Favourite fav : favourites) {
            if(fav.getId().equals(favourite.getId())) {
                // The break is required: removing inside the for-each loop would make the next
                // iteration throw ConcurrentModificationException.
                favourites.remove(fav);
                break;
            }
        }
    }

    public void reorder(int from, int to) {
        // Swaps rather than moves: with [a, b, c], reorder(0, 2) gives [c, b, a], not [b, c, a].
        Collections.swap(favourites, from, to);
    }

}
