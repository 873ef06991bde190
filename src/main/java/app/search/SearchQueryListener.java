package app.search;

/** Told of the text typed into a search field, of its submission, and when location is wanted. */
public interface SearchQueryListener {
    void onSearchTextChanged(String query);

    void onSearchSubmitted(String query);

    void requestLocationPermissions();
}
