/*
 * Saved-place screen contract: the host delegates menu creation and item handling to it, and
 * showPlace loads a stored place.
 */
package app.savedplaces;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.selridex.app.persistence.SavedPlace;

import app.navigation3.ViewCreatedListener;

public interface SavedPlacesView extends ViewCreatedListener {

    void createMenu(Menu menu, MenuInflater inflater);

    void onMenuItemSelected(MenuItem menuItem);

    void showPlace(SavedPlace savedPlace);
}
