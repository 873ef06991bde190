/*
 * Assigns SettingsFragment's five injected fields through one static setter per field, so it can
 * be used on an existing instance. injectMembers runs the setters in the order appState, session,
 * featureToggles, preferences, presenter.
 */
package settings;

import com.selridex.app.persistence.PreferencesManager;

import app.config2.FlavourProvider;
import app.feedback.tap.TapFeedbackActions;
import app.settings.feedback.SettingsFeedbackView;
import dagger.MembersInjector;
import settings2.SettingsView;

/**
 * Holds no state, so one instance can inject any number of fragments.
 */
public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {

    @Override
    public void injectMembers(SettingsFragment instance) {
        injectAppState(instance, instance.appState);
        injectSession(instance, instance.session);
        injectFeatureToggles(instance, instance.featureToggles);
        injectPreferences(instance, instance.preferences);
        injectPresenter(instance, instance.presenter);
    }

    /**
     * The setters write the fields directly, which works because this class shares the settings
     * package with the fragment.
     */
    public static void injectAppState(SettingsFragment instance, SettingsFeedbackView appState) {
        instance.appState = appState;
    }

    public static void injectSession(SettingsFragment instance, TapFeedbackActions session) {
        instance.session = session;
    }

    public static void injectFeatureToggles(SettingsFragment instance, FlavourProvider featureToggles) {
        instance.featureToggles = featureToggles;
    }

    public static void injectPreferences(SettingsFragment instance, PreferencesManager preferences) {
        instance.preferences = preferences;
    }

    public static void injectPresenter(SettingsFragment instance, SettingsView presenter) {
        instance.presenter = presenter;
    }

}
