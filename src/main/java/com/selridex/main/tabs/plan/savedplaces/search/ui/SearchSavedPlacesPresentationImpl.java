/*
 * Backs the search screen used to pick a place to save, filling in the hooks of the shared search
 * presentation it extends. It supplies its own adapter and hint, turns the current-location option
 * off and leaves the subtitle null. It shows the powered-by view only while the screen is resumed.
 * When a favourite is chosen, it rebuilds it as a location and hands it to the location search
 * interactor.
 */
package com.selridex.main.tabs.plan.savedplaces.search.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.firstgreatwestern.R;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.Favourite;

import search.BaseSearchPresentation;

import java.util.List;

import interactor.LocationSearchInteractor;

import adapter.SearchPlacesAdapter;

import navigation.ScreenNavigator;

import app.onboarding.presentation.SlideViewHolder;

public class SearchSavedPlacesPresentationImpl extends BaseSearchPresentation {

    @BindView(R.id.poweredByView)
    protected View mPoweredByView;


    protected SearchPlacesAdapter adapter;

    public SearchSavedPlacesPresentationImpl(Context context, LocationSearchInteractor locationSearch, RecyclerView.LayoutManager layoutManager,
                                             ScreenNavigator screenNavigator, Activity activity, SearchPlacesAdapter adapter) {
        super(context, locationSearch, layoutManager, screenNavigator, activity);
        this.adapter = adapter;
    }

    @Override
    public void setItems(List<SlideViewHolder> items) {
        // The previous results are dropped first, so each call replaces the list rather than
        // appending to it; an empty list leaves the adapter empty.
        adapter.clear();
        for (SlideViewHolder item : items) {
            // Each item is attached to this presentation before it is added, so its callbacks
            // reach this presentation.
            item.attach(this);
            adapter.addItem(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hidden on pause and shown again in onResume, so the view is visible only between resume
        // and pause.
        mPoweredByView.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hidden again on stop as well as on pause.
        mPoweredByView.setVisibility(View.GONE);
    }

    @Override
    protected boolean isCurrentLocationEnabled() {
        // Always false for the saved-place search.
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected String getSearchHint() {
        return context.getString(R.string.search_hint_search_for_place);
    }

    @Override
    protected String getSubtitle() {
        return null;
    }

    @Override
    public void onFavouriteSelected(Favourite favourite) {
        // The favourite's code fills both id and crs, and its id fills both title and value. The
        // type is fixed to "train-station", so every favourite becomes a train-station location.
        FirstGroupLocation location = new FirstGroupLocation.Builder()
                .setId(favourite.getCode())
                .setTitle(favourite.getId())
                .setValue(favourite.getId())
                .setCrs(favourite.getCode())
                .setNlc(favourite.getNlc())
                .setType("train-station")
                .setTod(favourite.isTod())
                .build();

        locationSearch.selectLocation(location);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Matches the hiding in onPause and onStop.
        mPoweredByView.setVisibility(View.VISIBLE);
    }
}
