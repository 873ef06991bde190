/*
 * Wraps ActivityPresenter for the bottom-bar host. The constructor passes on the tab config and
 * sets the feature flags and flavour, attachView forwards view creation, and tab selection goes
 * through showMessage with a menu item id. Tab ids and indexes are checked against the menu of the
 * activity's bottom navigation view, which is looked up again on every call. The presenter also
 * switches the progress indicator and Firebase analytics collection.
 */
package bottombar;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.firstgreatwestern.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.config2.FlavourProvider;
import app.config4.FeatureFlags;
import app.navigation3.ActivityPresenter;
import app.tabs.TabConfig;

/**
 * The bottom bar of the host screen: builds the flavour's tab menu, selects tabs (which opens
 * their root screens through the tab config) and shows the loader over the content.
 */
public class BottomBarPresenter extends ActivityPresenter {

    private final Activity activity;
    private final FirebaseAnalytics firebaseAnalytics;

    public BottomBarPresenter(Activity activity, TabConfig tabConfig, FeatureFlags featureFlags,
                              FlavourProvider flavourProvider, FirebaseAnalytics firebaseAnalytics) {
        super(activity, tabConfig);
        this.activity = activity;
        this.firebaseAnalytics = firebaseAnalytics;
        setTabConfig(featureFlags);
        setFlavourProvider(flavourProvider);
    }

    public void attachView(View view, Bundle savedInstanceState) {
        onViewCreated(view, savedInstanceState);
    }

    /**
     * Selects the tab with the given menu id; a tab this flavour has no menu item for falls back
     * to the first tab.
     */
    public void selectTab(int tabId) {
        Menu menu = menu();
        // When a menu exists but has no item with this id, the first item's id is used instead.
        // With no menu, or an empty menu, the id passes through unchanged.
        if (menu != null && menu.findItem(tabId) == null && menu.size() > 0) {
            tabId = menu.getItem(0).getItemId();
        }
        showMessage(tabId);
    }

    /**
     * Selects the tab at the given position of the menu.
     */
    public void selectTabIndex(int index) {
        Menu menu = menu();
        // A missing menu or an out-of-range index is ignored, and no tab is selected.
        if (menu != null && index >= 0 && index < menu.size()) {
            showMessage(menu.getItem(index).getItemId());
        }
    }

    public void setLoading(boolean loading) {
        setProgressVisible(loading);
    }

    public void applyTrackingEnabled(Boolean enabled) {
        // A null Boolean counts as false, so collection is enabled only for an explicit true.
        firebaseAnalytics.setAnalyticsCollectionEnabled(Boolean.TRUE.equals(enabled));
    }

    private Menu menu() {
        // Returns null when the activity has no view with this id, for example before its content
        // view is set.
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottom_navigation);
        return bottomNav != null ? bottomNav.getMenu() : null;
    }
}
