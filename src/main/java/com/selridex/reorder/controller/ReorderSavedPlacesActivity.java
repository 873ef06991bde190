/*
 * Reorders saved places: items are read from the secure storage manager, moves are written back to
 * it, and the title is the saved places card string. startForResult opens the screen from a
 * fragment, and the RESULT_OK it finishes with reaches that fragment under requestCode.
 */
package com.selridex.reorder.controller;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.persistence.SavedPlace;

import java.util.List;

import reordermodule.ReorderModule;

public class ReorderSavedPlacesActivity extends ReorderActivity {

    public static void startForResult(final Fragment fragment, final int requestCode) {
        final Intent intent = new Intent(fragment.getContext(), ReorderSavedPlacesActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showItems(final List items) {
        presenter.showItems(items);
    }

    @Override
    protected List<SavedPlace> loadItems() {
        return secureStorageManager.getSavedPlaceList();
    }

    @Override
    protected void moveItem(final int from, final int to) {
        secureStorageManager.reorderSavedPlaces(from, to);
    }

    @Override
    protected void showTitle() {
        presenter.setTitle(getString(R.string.saved_places_card));
    }

    /**
     * Injects through the app component with a ReorderModule built around this activity, filling
     * the fields inherited from ReorderActivity.
     */
    @Override
    protected void initContent() {
        App.getInstance().getAppComponent()
                .reorderModule(new ReorderModule(this))
                .inject(this);
    }
}
