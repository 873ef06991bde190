package app.favourite;

/**
 * Listens for the user naming a favourite.
 */
public interface FavouriteNameListener {

    /**
     * Receives the name the user entered, already trimmed.
     */
    void onNameSaved(final String newName);
}
