/*
 * Supplies the saved places screen's objects from one SavedPlacesActivity given at construction;
 * the factories in this package call its methods. Some methods return an object already held or
 * received (the activity, the logger, the presentation) under another type, while the adapter and
 * layout manager are built new per call.
 */
package savedplaces.di;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.savedplaces.SavedPlacesCategoryAdapter;
import app.savedplaces.SavedPlacesPresentation;
import app.savedplaces.SavedPlacesView;

import com.selridex.main.tabs.plan.savedplaces.controller.SavedPlacesActivity;

import dalsadex.FavouritePlaceEventLogger;
import dalsadex.FavouritePlaceEvents;

import app.placenavigation.SavedPlacesNavigator;

public class SavedPlacesModule {

    /**
     * Set once by the constructor, then returned both as Activity and as SavedPlacesNavigator.
     */
    SavedPlacesActivity activity;

    public SavedPlacesModule(SavedPlacesActivity activity) {
        this.activity = activity;
    }

    Activity provideActivity() {
        return activity;
    }

    SavedPlacesCategoryAdapter provideSavedPlacesAdapter() {
        return new SavedPlacesCategoryAdapter();
    }

    FavouritePlaceEvents provideSavedPlacesPresenter(FavouritePlaceEventLogger logger) {
        return logger;
    }

    RecyclerView.LayoutManager provideLayoutManager() {
        // Four spans per row, vertical scrolling, layout not reversed.
        return new GridLayoutManager(activity, 4, OrientationHelper.VERTICAL, false);
    }

    /**
     * The activity itself acts as the screen, so it has to implement SavedPlacesNavigator.
     */
    SavedPlacesNavigator provideSavedPlacesView() {
        return activity;
    }

    SavedPlacesView provideSavedPlacesItem(SavedPlacesPresentation presentation) {
        // Returns the given presentation as the view, so both types refer to one object.
        return presentation;
    }

}
