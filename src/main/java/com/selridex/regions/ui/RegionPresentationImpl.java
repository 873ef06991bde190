/*
 * Drives the region picker screen for a RegionPresenter by switching between a progress bar, the
 * region list and an error message, and by forwarding user actions back to the presenter.
 * onViewCreated has to run first, because it binds the view fields and attaches the adapter and
 * layout manager that the other methods rely on. Selections arrive from RegionAdapter through
 * selectRegion, and the toolbar's close icon arrives through onClick.
 */
package com.selridex.regions.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.model.regions.Region;

import java.util.List;

import regionpresenter.RegionPresenter;

import regionview.RegionSelectionListener;
import regionview.RegionView;

public class RegionPresentationImpl implements RegionView, Toolbar.OnClickListener, RegionSelectionListener {

    @BindView(R.id.regionList)
    RecyclerView mRegionList;
    @BindView(R.id.regionProgressBar)
    ProgressBar mRegionProgressBar;
    @BindView(R.id.selectRegionErrorMessageTextView)
    TextView mRegionErrorMessageTextView;
    @BindView(R.id.selectRegionToolbar)
    Toolbar mSelectRegionToolbar;

    private final RegionAdapter adapter;
    private final RecyclerView.LayoutManager layoutManager;
    private final RegionPresenter presenter;

    RegionPresentationImpl(RegionPresenter presenter, RegionAdapter adapter,
                           RecyclerView.LayoutManager layoutManager) {
        this.presenter = presenter;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void showLoading() {
        // The list stays hidden after hideLoading; only showRegions makes it visible again.
        mRegionList.setVisibility(View.GONE);
        mRegionProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        mRegionProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRegions(List<Region> regions, int position) {
        // An empty result binds no rows; it hides the list and shows the empty-state string in the
        // same text view used for errors.
        if (!regions.isEmpty()) {
            hideErrorMessage();
            mRegionList.setVisibility(View.VISIBLE);
            adapter.setRegions(regions);
            adapter.notifyDataSetChanged();
            // Scrolls after the data change, so a position of 5 brings the sixth region into view.
            mRegionList.scrollToPosition(position);
        }
        else {
            mRegionList.setVisibility(View.GONE);
            showErrorMessage(R.string.regions_results_empty_state);
        }
    }

    @Override
    public void showErrorMessage(int errorMessageId) {
        mRegionErrorMessageTextView.setText(errorMessageId);
        mRegionErrorMessageTextView.setVisibility(View.VISIBLE);
    }

    public void hideErrorMessage() {
        mRegionErrorMessageTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mSelectRegionToolbar.setTitle(R.string.choose_region_title);
        mSelectRegionToolbar.setNavigationIcon(R.drawable.ic_close);
        mSelectRegionToolbar.setNavigationOnClickListener(this);
        // The screen itself is the adapter's listener, which is how row taps reach the presenter
        // through selectRegion.
        adapter.setListener(this);
        mRegionList.setAdapter(adapter);
        mRegionList.setLayoutManager(layoutManager);
    }

    @Override
    public void selectRegion(Region region) {
        presenter.onRegionSelected(region);
    }

    @Override
    public void onClick(View v) {
        presenter.onCloseClicked();
    }
}
