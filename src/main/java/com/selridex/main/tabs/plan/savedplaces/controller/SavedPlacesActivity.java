/*
 * Edits a saved place in three steps. onCreate takes the builder from the intent, or starts an
 * empty one, and shows it. The view then reports label and category choices through the navigator
 * methods, which write them into the builder, and done hands that builder on. The view and the
 * event tracker are injected in initContent, and onCreate calls the view, so they must be in place
 * by then.
 */
package com.selridex.main.tabs.plan.savedplaces.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.controller.BaseActivity;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;
import com.selridex.app.persistence.SavedPlaceExtrasSingleton;

import app.placenavigation.SavedPlacesNavigator;
import app.savedplaces.SavedPlacesView;
import dalsadex.FavouritePlaceEvents;
import savedplaces.di.SavedPlacesModule;

/**
 * Editor of a saved place's label and category. The place comes in as a SavedPlace.Builder; Done
 * hands it back to the caller through SavedPlaceExtrasSingleton with RESULT_OK.
 */
public class SavedPlacesActivity extends BaseActivity implements SavedPlacesNavigator {

    private static final String EXTRA_PLACE_BUILDER = "saved_place_builder";

    public SavedPlacesView view;
    public FavouritePlaceEvents events;

    /**
     * The one copy of the place being edited; nothing leaves this screen until done passes it on.
     */
    private SavedPlace.Builder builder;

    /**
     * Opened from the address search with FLAG_ACTIVITY_FORWARD_RESULT, so this screen's result
     * reaches the search's caller.
     */
    public static void startForwardingResult(Activity activity, SavedPlace.Builder builder) {
        Intent intent = new Intent(activity, SavedPlacesActivity.class);
        intent.putExtra(EXTRA_PLACE_BUILDER, builder);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        // A plain startActivity: Android rejects FLAG_ACTIVITY_FORWARD_RESULT when the caller also
        // asks for a result of its own.
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        builder = getIntent().getParcelableExtra(EXTRA_PLACE_BUILDER);
        // Without the extra an empty place is edited, so the builder is never null below.
        if (builder == null) {
            builder = new SavedPlace.Builder();
        }
        View root = getLayoutInflater().inflate(R.layout.activity_saved_place, null);
        setContentView(root);
        view.onViewCreated(root, savedInstanceState);
        view.showPlace(builder.build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        view.createMenu(menu, getMenuInflater());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        view.onMenuItemSelected(item);
        return true;
    }

    @Override
    public void applyCategory(SavedPlaceCategory category) {
        builder.category(category);
    }

    @Override
    public void searchPlaces(String label) {
        builder.label(label);
    }

    @Override
    public void done() {
        events.trackNameIconEntered();
        // Set before setResult and finish, since the result carries no intent data and the caller
        // reads the place from the singleton.
        SavedPlaceExtrasSingleton.INSTANCE.setOnActivityResultBuilder(builder);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void initContent() {
        App.getInstance().getAppComponent().savedPlacesComponent(new SavedPlacesModule(this)).inject(this);
    }
}
