/*
 * Reorders saved stops and stations: items come from the preferences manager's favourites and
 * moves go to its reorderSavedStops, under the saved stops and stations card title. startForResult
 * launches the screen from a fragment for a result.
 */
package com.selridex.reorder.controller;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.firstgreatwestern.R;
import com.selridex.app.App;

import java.util.List;

import reordermodule.ReorderModule;

public class ReorderSavedStopsActivity extends ReorderActivity {

    public static void startForResult(final Fragment fragment, final int requestCode) {
        final Intent intent = new Intent(fragment.getContext(), ReorderSavedStopsActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showItems(final List items) {
        presenter.showItems(items);
    }

    @Override
    protected List loadItems() {
        return preferencesManager.getFavourites();
    }

    /**
     * Receives positions from onItemMoved and changes the stored order right away, so nothing is
     * left to save on back.
     */
    @Override
    protected void moveItem(final int from, final int to) {
        preferencesManager.reorderSavedStops(from, to);
    }

    @Override
    protected void showTitle() {
        presenter.setTitle(getString(R.string.saved_stops_and_stations_card));
    }

    @Override
    protected void initContent() {
        App.getInstance().getAppComponent()
                .reorderModule(new ReorderModule(this))
                .inject(this);
    }
}
