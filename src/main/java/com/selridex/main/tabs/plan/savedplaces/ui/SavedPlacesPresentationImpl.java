/*
 * Drives the edit screen for one saved place: a label field, a list of category icons and a
 * toolbar with a done action. Views exist only after onViewCreated binds them, so showPlace and
 * the other callbacks rely on it having run first. Label edits and category clicks go to the
 * controller. The done item calls the controller, and any other menu item acts as back.
 */
package com.selridex.main.tabs.plan.savedplaces.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.firstgreatwestern.R;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;

import controller.SavedPlacesController;

import app.savedplaces.SavedPlacesPresentation;

public class SavedPlacesPresentationImpl implements SavedPlacesPresentation, SavedPlacesCategoriesAdapter.CategorySelectionListener {

    @BindView(R.id.savedPlaceLabelView)
    EditText mSavedPlaceLabelView;

    @BindView(R.id.savedPlaceToolbar)
    Toolbar mToolbar;

    @BindView(R.id.savedPlaceIconList)
    RecyclerView mRecyclerView;

    private SavedPlacesCategoriesAdapter adapter;
    private Activity activity;
    private SavedPlacesController controller;
    private RecyclerView.LayoutManager layoutManager;


    public SavedPlacesPresentationImpl(Activity activity, SavedPlacesController controller, RecyclerView.LayoutManager layoutManager, SavedPlacesCategoriesAdapter adapter) {
        this.activity = activity;
        this.controller = controller;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public void showPlace(SavedPlace place) {
        // A preset place always shows the default home label and ignores its own label. An empty
        // label leaves whatever text is already in the field.
        if (place.isPreset()) {
            mSavedPlaceLabelView.setText(R.string.saved_places_default_home_label);
        } else if (!TextUtils.isEmpty(place.getLabel())) {
            // setText also fires the text watcher, so the controller receives this label through
            // onLabelTextChanged.
            mSavedPlaceLabelView.setText(place.getLabel());
        }

        // Given a category, only the adapter highlight moves and the controller is not told.
        // Without one, the controller is given the category at defaultPosition, which is where the
        // adapter's highlight starts.
        if (place.getCategory() != null) {
            adapter.selectCategory(place.getCategory());
        } else {
            // select default category
            controller.selectCategory(adapter.getCategories()[SavedPlacesCategoriesAdapter.defaultPosition]);
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Every item other than done, including the toolbar's up arrow, behaves as back.
        if(item.getItemId() != R.id.action_done) {
            activity.onBackPressed();
        } else {
            controller.onDonePressed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must come first; until it runs, the view fields are null.
        ButterKnife.bind(this, view);

        // Requires the activity to be an AppCompatActivity; any other activity makes this cast
        // throw.
        AppCompatActivity activityContext = ((AppCompatActivity) activity);
        activityContext.setSupportActionBar(mToolbar);
        // The support action bar exists here because the toolbar was just installed as the action
        // bar.
        activityContext.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activityContext.getSupportActionBar().setDisplayShowTitleEnabled(false);

        mSavedPlaceLabelView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mSavedPlaceLabelView.requestFocus();

        // Without this the adapter ignores clicks, because its click handler checks for a
        // listener.
        adapter.setListener(this);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.saved_place_options_menu, menu);
    }

    @Override
    public void onCategorySelected(SavedPlaceCategory category) {
        controller.selectCategory(category);
    }

    @OnTextChanged(R.id.savedPlaceLabelView)
    public void onLabelTextChanged() {
        // The text is trimmed before it is passed on: "  Home " becomes "Home", and a label of
        // spaces only becomes "".
        controller.onLabelChanged(mSavedPlaceLabelView.getText().toString().trim());
    }
}
