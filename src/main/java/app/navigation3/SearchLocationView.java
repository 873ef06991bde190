/*
 * Contract between a location search controller and its screen. It covers permission and location
 * messages, menu and search-field handling, result display and the shown, paused, visible and
 * hidden display states. Through ViewCreatedListener it also receives the created view.
 */
package app.navigation3;

import app.sections.BaseSectionAdapter;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.List;

public interface SearchLocationView extends ViewCreatedListener {
    void showLocationDisabled();

    void showPermissionDisabled();

    void onMenuItemSelected(MenuItem item);

    void focusSearchField();

    void onCreateOptionsMenu(Menu menu, MenuInflater inflater);

    void clearSearchField();

    void setSearchText(String searchText);

    void onShown();

    void setSearchSource(String source);

    void release();

    void onBackPressed();

    void onPaused();

    void showResults(List<BaseSectionAdapter> results);

    void onVisible();

    void onHidden();

    void requestLocationPermissions();
}
