/*
 * Drives a bus route search screen. setUpViews binds the views, gives the results RecyclerView a
 * vertical LinearLayoutManager and the injected adapter, and installs the search toolbar as the
 * action bar. A search key press on the keyboard hides the keyboard and passes the typed text to
 * presenter.search. The presenter answers through showLoading, showResults, showNoResults or
 * showServerError, which switch between the list, the message text and the spinner, and through
 * showSections, which refills the adapter. Row taps come back through onBusServiceClicked; the
 * location and favourite callbacks do nothing.
 */
package com.selridex.main.tabs.busservices.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;

import com.firstgreatwestern.R;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.BusRouteSearchDataAttributes;
import com.selridex.app.persistence.Favourite;

import helpers.DialogHelper;

import resources.IconLoader;

import java.util.List;

import busservicespresenter.BusServicesPresenter;

import app.bussearch.BusServicesAdapter;
import busservicesui.BusServicesPresentation;

import sections.ListSection;

/**
 * Implementing the section listener lets this object go to each BusServicesSection.setListener,
 * which throws for any other listener type.
 */
public class BusServicesPresentationImpl implements BusServicesPresentation,
        BusServicesSection.OnBusServiceItemClickListener {

    @BindView(R.id.resultsList) RecyclerView mResultsList;
    @BindView(R.id.searchFieldValueEdit) AppCompatEditText mSearchFieldValueEdit;
    @BindView(R.id.noResultsMessageText) TextView mNoResultsMessageText;
    @BindView(R.id.loadingSpinner) View mLoadingSpinner;

    private final Context context;
    private final AppCompatActivity activity;
    private final BusServicesPresenter presenter;
    private final BusServicesAdapter adapter;

    public BusServicesPresentationImpl(Context context,
                                       Activity activity,
                                       BusServicesPresenter presenter,
                                       BusServicesAdapter adapter) {
        this.context = context;
        // The cast throws ClassCastException unless the activity is an AppCompatActivity, which
        // setSupportActionBar requires.
        this.activity = (AppCompatActivity)activity;
        this.presenter = presenter;
        this.adapter = adapter;
    }

    @Override
    public void setUpViews(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Tells the RecyclerView that adapter changes do not alter its own size.
        mResultsList.setHasFixedSize(true);
        mResultsList.setLayoutManager(new LinearLayoutManager(context));
        mResultsList.setAdapter(adapter);
        // After setSupportActionBar, getSupportActionBar returns this toolbar's action bar, so the
        // two calls below do not see null.
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.searchToolbar);
        activity.setSupportActionBar(toolbar);
        // With no up arrow and no title, the toolbar shows only its own content, such as the
        // search field.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Puts the search icon at the start edge; the three nulls leave the other edges empty.
        mSearchFieldValueEdit.setCompoundDrawablesWithIntrinsicBounds(IconLoader.getDrawable(context,R.drawable.ic_search),null,null,null);
    }

    @OnEditorAction(R.id.searchFieldValueEdit)
    boolean onSearchFieldValueEditEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            DialogHelper.hideKeyboard(mSearchFieldValueEdit);
            // The text goes as typed, so an empty field sends an empty string.
            presenter.search(mSearchFieldValueEdit.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void hideKeyboard() {
        DialogHelper.hideKeyboard(mSearchFieldValueEdit);
    }

    @Override
    public void showSections(List<ListSection> items) {
        // Clearing first means the sections replace the old ones instead of being appended. Each
        // listener is set before the section is added.
        adapter.clearSections();
        for (ListSection section : items) {
            section.setListener(this);
            adapter.addSection(section);
        }
    }

    @Override
    public void onLocationSelected(FirstGroupLocation location) {
    }

    @Override
    public void showResults() {
        // Exactly one of list, message and spinner is visible in the show states; hideResults
        // hides all three.
        mResultsList.setVisibility(View.VISIBLE);
        mNoResultsMessageText.setVisibility(View.GONE);
        mLoadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public void hideResults() {
        mResultsList.setVisibility(View.GONE);
        mNoResultsMessageText.setVisibility(View.GONE);
        mLoadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        mResultsList.setVisibility(View.GONE);
        mNoResultsMessageText.setVisibility(View.GONE);
        mLoadingSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void scrollToTop() {
        // Jumps to adapter position 0 without animation.
        mResultsList.scrollToPosition(0);
    }

    @Override
    public void onFavouriteSelected(Favourite favourite) {

    }

    @Override
    public void showNoResults() {
        mResultsList.setVisibility(View.GONE);
        // The same TextView holds both this message and the server error, so each method sets its
        // text before showing it.
        mNoResultsMessageText.setText(activity.getString(R.string.search_no_results));
        mNoResultsMessageText.setVisibility(View.VISIBLE);
        mLoadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public void showServerError() {
        mResultsList.setVisibility(View.GONE);
        mNoResultsMessageText.setText(activity.getString(R.string.server_error_generic));
        mNoResultsMessageText.setVisibility(View.VISIBLE);
        mLoadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public void onBusServiceClicked(BusRouteSearchDataAttributes attributes) {
        // Passes the tapped row's attributes, unchanged, from the section to the presenter.
        presenter.onBusServiceSelected(attributes);
    }
}
