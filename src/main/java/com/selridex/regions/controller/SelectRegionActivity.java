/*
 * Lets the user pick a region from a list that begins with a "no region" entry, saves the pick and
 * returns to the caller. initContent fills the dependencies through the app component and
 * SelectRegionModule, and they must be present before onCreate attaches the presenter and calls
 * dataLoader.load() and presenter.start(). The loaded list comes back through showRegions, and a
 * pick goes through showSelectedRegion, which saves it, runs the region updater, logs it and
 * finishes with RESULT_OK. The noRegion and fallbackSelected fields carry state from showRegions
 * to selectDefaultRegion, so leaving by back can save the "no region" entry.
 */
package com.selridex.regions.controller;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.controller.BaseActivity;
import com.selridex.app.model.regions.Region;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.net.models.UserFriendlyException;

import java.util.List;

import app.regions.RegionsView;
import app.ui.binding2.SelectRegionBinding;

import analytics.Analytics;
import regionupdate.RegionUpdater;
import regionsmodule.SelectRegionModule;
import regionsdata.DataLoader;
import regionspresenter.FlavourProvider;

public class SelectRegionActivity extends BaseActivity implements RegionsView {

    PreferencesManager preferencesManager;

    DataLoader dataLoader;

    FlavourProvider presenter;

    RegionUpdater regionUpdater;

    Analytics analytics;

    /**
     * Built in showRegions with the "no region" label and id "-1"; stays null until then.
     */
    private Region noRegion;
    /**
     * Set only when the saved region is absent from the loaded list, so that selectDefaultRegion
     * knows to save noRegion.
     */
    private boolean fallbackSelected = false;

    private SelectRegionBinding binding;

    /**
     * The caller's fragment receives the result in onActivityResult under requestCodeSelectRegion.
     */
    public static void start(final Fragment fragment, final int requestCodeSelectRegion) {
        final Intent intent = new Intent(fragment.getContext(), SelectRegionActivity.class);
        fragment.startActivityForResult(intent, requestCodeSelectRegion);
    }

    @Override
    public void showError(final Throwable error) {
        if (error instanceof UserFriendlyException) {
            showUserFriendlyError((UserFriendlyException) error);
        }
        presenter.showMessage(R.string.server_error_generic);
        presenter.hideLoading();
    }

    @Override
    public void showSelectedRegion(final Region region) {
        // The flag is set before saving, so the stored copy is marked as selected.
        region.setSelected(true);
        preferencesManager.saveSelectedRegion(region);
        regionUpdater.update();
        analytics.trackRegion(region.getName());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showRegions(List<Region> regionList) {

        Region region = preferencesManager.getRegionSelected();
        noRegion = new Region(getString(R.string.settings_text_no_region_selected), "-1");
        int selectedPosition = 0;

        // A saved "no region" entry is recognised by its name matching the same string resource,
        // not by its id.
        boolean noRegionSelected = region != null && region.getName().equals(getString(R.string.settings_text_no_region_selected));
        noRegion.setSelected(noRegionSelected);
        // Mutates the list passed in, so it must be modifiable; every loaded region moves down one
        // place, e.g. [A, B] becomes [none, A, B].
        regionList.add(0,noRegion);

        // Three cases: with nothing saved, or "no region" saved, the position stays 0. A saved
        // region found by Region's equals is selected at its shifted index, e.g. B in [none, A, B]
        // gives 2. A saved region that is not found selects the "no region" entry and sets
        // fallbackSelected.
        if (region != null && !noRegionSelected) {
            if (regionList.contains(region)) {
                selectedPosition = regionList.indexOf(region);
                // Replaces the matching entry with the instance read from preferences, so the list
                // shows that saved object.
                regionList.set(selectedPosition, region);
            } else {
                noRegion.setSelected(true);
                regionList.set(0,noRegion);
                fallbackSelected = true;
            }
        }

        presenter.hideLoading();
        presenter.showRegionList(regionList, selectedPosition);
    }

    @Override
    public void showLoading() {
        selectDefaultRegion();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        // If showRegions fell back to "no region", that choice is saved through showSelectedRegion
        // before the screen closes.
        selectDefaultRegion();
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectRegionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter.attach(binding.getRoot(), savedInstanceState);
        dataLoader.load();
        presenter.start();
        analytics.trackScreen();
    }

    @Override
    protected void initContent() {
        // Fills the package-private fields through the app component, using a module built around
        // this activity.
        App.getInstance().getAppComponent()
                .regionModule(new SelectRegionModule(this))
                .inject(this);
    }

    /**
     * Does nothing unless showRegions set fallbackSelected; otherwise no region is saved on
     * leaving.
     */
    private void selectDefaultRegion() {
        if (fallbackSelected) {
            showSelectedRegion(noRegion);
        }
    }
}
