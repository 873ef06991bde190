package settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import javax.inject.Inject;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.controller.ToolbarFragment;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.controller.BaseBottomBarHostActivity;
import com.selridex.onboarding.controller.OnboardingActivity;
import com.selridex.regions.controller.SelectRegionActivity;

import app.config2.FlavourProvider;
import app.feedback.tap.TapFeedbackActions;
import app.settings.feedback.SettingsFeedbackView;
import settings2.SettingsView;
import settingsmodule.SettingsFragmentModule;

/**
 * Settings screen; the five injected fields must be set by injectDependencies before onViewCreated
 * runs, since every callback uses them.
 */
public class SettingsFragment extends ToolbarFragment implements SettingsEvents {

    @Inject TapFeedbackActions session;
    @Inject SettingsFeedbackView appState;
    @Inject SettingsView presenter;
    @Inject PreferencesManager preferences;
    @Inject FlavourProvider featureToggles;

    private String getVersionText() {
        // The version shown is a fixed literal passed into the format string, not read from the
        // package info.
        return String.format(getString(R.string.settings_text_version), "5.0.3");
    }

    /**
     * isModal is stored under "is_modal" and read back in onViewCreated to decide whether a back
     * button is shown.
     */
    public static SettingsFragment newInstance(boolean isModal) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_modal", isModal);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void navigateBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void openOnboarding() {
        OnboardingActivity.start(getActivity(), true, true);
    }

    @Override
    public void clearSearchHistory() {
        // Clears the in-memory list first, then each persisted recent list; all four preference
        // stores must be cleared for history to be fully gone.
        appState.clearRecentSearches();
        preferences.clearRecentSearches();
        preferences.clearRecentStationSearch();
        preferences.clearRecentDepartureBoardStations();
        preferences.clearRecentTicketSearches();
        // Refreshing the sibling tab only happens when the toggle is on and the host is a
        // bottom-bar activity; otherwise the stale tab keeps showing until it reloads itself.
        if (featureToggles.isEnabled() && getActivity() instanceof BaseBottomBarHostActivity) {
            ((BaseBottomBarHostActivity) getActivity()).refreshChildFragment();
        }
    }

    @Override
    public void openLocationSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @Override
    public void chooseRegion() {
        // Request code 130 must match the check in onActivityResult, or the chosen region is not
        // shown until the next resume.
        SelectRegionActivity.start(this, 130);
    }

    /**
     * The class name serves as the fragment tag, so every instance shares one tag.
     */
    public String getCustomTag() {
        return getClass().getName();
    }

    @Override
    protected void injectDependencies() {
        App.getInstance()
                .getAppComponent()
                .settingsModule(new SettingsFragmentModule(this))
                .inject(this);
    }

    @Override
    public void clearSession() {
        appState.openContactCentre();
        session.openFeedback();
    }

    @Override
    public void updateWalkingDistance(int distance) {
        preferences.setWalkingDistance(distance);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed region selection leaves the displayed region unchanged.
        if (requestCode == 130 && resultCode == Activity.RESULT_OK) {
            presenter.showRegion(preferences.getRegionSelected());
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a region changed elsewhere is shown.
        presenter.showRegion(preferences.getRegionSelected());
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // The presenter binds to the root view first; the setters below depend on that binding.
        presenter.onViewCreated(rootView, savedInstanceState);
        presenter.setToolbarTitle(getString(R.string.settings_title));
        presenter.clearDistanceSelection(preferences.getWalkingDistance());
        presenter.setVersionText(getVersionText());
        appState.trackScreenView();

        // Missing arguments throw here; instances should come from newInstance so "is_modal" is
        // present.
        if (getArguments().getBoolean("is_modal", false)) {
            presenter.showBackButton();
        }
    }

    @Override
    public void logout() {
        appState.openFeedbackForm();
        session.openSuggestions();
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        setPreferencesFromResource(R.xml.settings, rootKey);
    }
}
