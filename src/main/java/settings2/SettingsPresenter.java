/*
 * Drives a settings preference screen: onViewCreated installs the toolbar as the action bar, then
 * looks up each preference by its string-resource key and registers this as click listener on the
 * ones found. Clicks are matched by key and turned into SettingsEvents calls, including
 * walking-distance choices of 420, 840 or 1280. setVersionText, setToolbarTitle and showBackButton
 * use fields bound in onViewCreated, so they must come after it.
 */
package settings2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.firstgreatwestern.R;
import com.selridex.app.model.regions.Region;
import com.selridex.app.ui.settings.RadioButtonPreference;

import settings.SettingsEvents;

public class SettingsPresenter implements SettingsView,
        Preference.OnPreferenceClickListener, View.OnClickListener {

    SettingsPresenter(Activity activity, SettingsEvents navigator,
                      PreferenceScreen preferenceScreen) {
        // The cast throws ClassCastException unless the activity is an AppCompatActivity, which
        // setSupportActionBar needs.
        this.activity = (AppCompatActivity) activity;
        this.navigator = navigator;
        this.preferenceScreen = preferenceScreen;
    }

    private void bindPreferences() {
        // findPreference returns null for a key absent from this screen, so each listener below is
        // set only on a found preference. versionPreference gets no listener; it only shows a
        // summary.
        regionPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_region));
        searchPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_location));
        guidePreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_view_guide));
        feedbackPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_feedback));
        contactPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_contact));
        clearSearchesPreference = preferenceScreen
                .findPreference(activity.getString(R.string.settings_key_clear_searches));
        versionPreference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_version));
        distance420Preference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_distance_420));
        distance840Preference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_distance_840));
        distance1280Preference = preferenceScreen.findPreference(activity.getString(R.string.settings_key_distance_1280));

        if (regionPreference != null) {
            regionPreference.setOnPreferenceClickListener(this);
        }
        if (searchPreference != null) {
            searchPreference.setOnPreferenceClickListener(this);
        }
        if (guidePreference != null) {
            guidePreference.setOnPreferenceClickListener(this);
        }
        if (feedbackPreference != null) {
            feedbackPreference.setOnPreferenceClickListener(this);
        }
        if (contactPreference != null) {
            contactPreference.setOnPreferenceClickListener(this);
        }
        if (clearSearchesPreference != null) {
            clearSearchesPreference.setOnPreferenceClickListener(this);
        }
        if (distance420Preference != null) {
            distance420Preference.setOnPreferenceClickListener(this);
        }
        if (distance840Preference != null) {
            distance840Preference.setOnPreferenceClickListener(this);
        }
        if (distance1280Preference != null) {
            distance1280Preference.setOnPreferenceClickListener(this);
        }
    }

    /**
     * The walking distance is sent to the navigator only when propagate is true; with false, as
     * from clearDistanceSelection, no call is made.
     */
    private void selectDistance(int distance, boolean propagate) {
        if (propagate) {
            navigator.updateWalkingDistance(distance);
        }
    }

    @Override
    public void setVersionText(String version) {
        // Needs versionPreference to be bound by onViewCreated and present in the screen.
        versionPreference.setSummary(version);
    }

    @Override
    public void clearDistanceSelection(int distance) {
        selectDistance(distance, false);
    }

    @Override
    public void showRegion(Region region) {
        // Does nothing when the screen has no region preference; a null region shows the no-region
        // text instead of a name.
        if (regionPreference != null) {
            if (region != null) {
                regionPreference.setSummary(region.getName());
            } else {
                regionPreference.setSummary(activity.getString(R.string.settings_text_no_region_selected));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        toolbar = view.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);

        // Preferences are bound only once the view exists; until then every preference field is
        // null and no click finds a match.
        bindPreferences();
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Keys are compared in this order and the first match wins; the feedback key calls logout
        // and the contact key calls clearSession. A handled click returns true, and an unknown key
        // returns false so the preference's default handling can run. For example, the 840
        // preference key leads to selectDistance(840, true) and so to updateWalkingDistance(840).
        if (regionPreference != null && preference.getKey().equals(regionPreference.getKey())) {
            navigator.chooseRegion();
            return true;
        } else if (searchPreference != null && preference.getKey().equals(searchPreference.getKey())) {
            navigator.openLocationSettings();
            return true;
        } else if (guidePreference != null && preference.getKey().equals(guidePreference.getKey())) {
            navigator.openOnboarding();
            return true;
        } else if (feedbackPreference != null && preference.getKey().equals(feedbackPreference.getKey())) {
            navigator.logout();
            return true;
        } else if (contactPreference != null && preference.getKey().equals(contactPreference.getKey())) {
            navigator.clearSession();
            return true;
        } else if (clearSearchesPreference != null && preference.getKey().equals(clearSearchesPreference
                .getKey())) {
            navigator.clearSearchHistory();
            return true;
        } else if (distance420Preference != null && preference.getKey().equals(distance420Preference
                .getKey())) {
            selectDistance(420, true);
            return true;
        } else if (distance840Preference != null && preference.getKey().equals(distance840Preference
                .getKey())) {
            selectDistance(840, true);
            return true;
        } else if (distance1280Preference != null && preference.getKey().equals(
                distance1280Preference.getKey())) {
            selectDistance(1280, true);
            return true;
        }

        return false;
    }

    @Override
    public void showBackButton() {
        // Clicks on the navigation icon come back to onClick, which asks the navigator to go back.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        navigator.navigateBack();
    }

    private final AppCompatActivity activity;
    private final SettingsEvents navigator;
    /**
     * Package-private and null until onViewCreated.
     */
    Toolbar toolbar;
    private final PreferenceScreen preferenceScreen;
    /**
     * All preference fields stay null until bindPreferences, and each stays null if its key is
     * missing from the screen.
     */
    private Preference regionPreference;
    private Preference searchPreference;
    private Preference guidePreference;
    private Preference feedbackPreference;
    private Preference contactPreference;
    private Preference clearSearchesPreference;
    private Preference versionPreference;
    private RadioButtonPreference distance420Preference;
    private RadioButtonPreference distance840Preference;
    private RadioButtonPreference distance1280Preference;
}
