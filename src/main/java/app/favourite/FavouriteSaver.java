package app.favourite;

import com.selridex.app.persistence.Favourite;

/**
 * Defines an interface for saving a Favourite.
 */
public interface FavouriteSaver {

    /**
     * Stores the favourite, including a changed custom name.
     */
    void saveFavourite(Favourite favourite);
}
