/*
 * Presents the screen for editing a saved place: once the view exists it sets up the toolbar,
 * label field and category icon list, then forwards user actions to SavedPlacesNavigator. Edits to
 * the label become searchPlaces calls and category taps become applyCategory calls; showPlace
 * fills the screen from a stored SavedPlace. onViewCreated must run before showPlace or
 * onSearchTextChanged, since both read binding.
 */
package app.savedplaces;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;

import app.ui.binding2.SavedPlaceBinding;

import logging.Logger;

import app.placenavigation.SavedPlacesNavigator;

public class SavedPlacesPresentation implements SavedPlacesView, SavedPlacesCategoryAdapter.CategorySelectListener {

    private Activity activity;
    private SavedPlacesNavigator navigator;
    private SavedPlaceBinding binding;
    private RecyclerView.LayoutManager layoutManager;
    private SavedPlacesCategoryAdapter adapter;

    public SavedPlacesPresentation(Activity activity, SavedPlacesNavigator navigator, RecyclerView.LayoutManager layoutManager, SavedPlacesCategoryAdapter adapter) {
        this.activity = activity;
        this.navigator = navigator;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        // Only action_done finishes through the navigator; any other item, including the up arrow
        // enabled in onViewCreated, acts as back.
        if (menuItem.getItemId() == R.id.action_done) {
            navigator.done();
        } else {
            activity.onBackPressed();
        }
    }

    @Override
    public void createMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.saved_place_options_menu, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = SavedPlaceBinding.bind(view);

        // Assumes the activity is an AppCompatActivity; the cast throws otherwise.
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        // setSupportActionBar must come before the getSupportActionBar calls, which then return
        // the action bar for this toolbar.
        appCompatActivity.setSupportActionBar(binding.savedPlaceToolbar);

        appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.savedPlaceLabelView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.savedPlaceLabelView.requestFocus();
        // Registering this as the listener is what lets category taps reach onCategorySelected and
        // move the highlight.
        adapter.setListener(this);

        binding.savedPlaceIconList.setLayoutManager(layoutManager);
        binding.savedPlaceIconList.setAdapter(adapter);

        binding.savedPlaceLabelView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Logger.tag("SavedPlacesPresentationImpl").log("beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.tag("SavedPlacesPresentationImpl").log("onTextChanged: ");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including setText from showPlace, so filling the label
                // also starts a search.
                onSearchTextChanged();
            }
        });

    }

    @Override
    public void onCategorySelected(SavedPlaceCategory category) {
        navigator.applyCategory(category);
    }

    public void onSearchTextChanged() {
        String label = binding.savedPlaceLabelView.getText().toString().trim();
        // Trimmed first, so whitespace-only text searches for an empty string.
        navigator.searchPlaces(label);
    }

    @Override
    public void showPlace(SavedPlace place) {
        // A preset place always shows the default home label; otherwise a non-empty label is
        // copied in and an empty one leaves the field as it is.
        if (place.isPreset()) {
            binding.savedPlaceLabelView.setText(R.string.saved_places_default_home_label);
        } else if (!TextUtils.isEmpty(place.getLabel())) {
            binding.savedPlaceLabelView.setText(place.getLabel());
        }
        // A known category only moves the adapter's highlight, which does not call the listener;
        // with none, the first category goes to the navigator and the highlight stays put.
        if (place.getCategory() != null) {
            adapter.selectCategory(place.getCategory());
        } else {
            navigator.applyCategory(adapter.getCategories()[SavedPlacesCategoryAdapter.defaultPosition]);
        }
    }
}
