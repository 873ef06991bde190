/*
 * Two callbacks: onSearchTextChanged for each change passed on, and onSearchSubmitted for a
 * keyboard submission.
 */
package app.search;

/**
 * Told what the user types in a search field: every change, and the text submitted from the
 * keyboard.
 */
public interface SearchQueryListener {
    void onSearchTextChanged(String query);

    void onSearchSubmitted(String query);
}
