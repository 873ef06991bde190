/*
 * Wraps one SettingsFragment and derives every binding from it: its host activity, the fragment
 * itself as the SettingsEvents navigator, and a SettingsView that SettingsPresenterFactory builds
 * from those two and the fragment's preference screen. The feedback view and the tap feedback
 * actions are bound to the presenter and launcher that Dagger already supplies.
 */
package settingsmodule;

import android.app.Activity;

import settings.SettingsEvents;
import settings.SettingsFragment;
import settings2.SettingsPresenter;
import settings2.SettingsPresenterFactory;
import settings2.SettingsView;

import app.analytics.AnalyticsTracker;
import app.feedback.tap.TapFeedbackActions;
import app.feedback.tap.TapFeedbackLauncher;
import app.settings.feedback.SettingsFeedbackPresenter;
import app.settings.feedback.SettingsFeedbackView;
import dagger.Module;
import dagger.Provides;

/**
 * Bindings of the settings screen; the fragment handles the events its preferences raise.
 */
@Module
public class SettingsFragmentModule {

    private final SettingsFragment fragment;

    public SettingsFragmentModule(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public Activity provideActivity() {
        // requireActivity throws when the fragment is not attached, so this binding can only be
        // resolved while the fragment has an activity.
        return fragment.requireActivity();
    }

    @Provides
    public SettingsEvents provideNavigator() {
        return fragment;
    }

    @Provides
    public SettingsView providePresenter(Activity activity, SettingsEvents navigator) {
        // The preference screen is passed as a method reference, so the fragment is asked for it
        // each time the supplier is called, not when this binding is made.
        return SettingsPresenterFactory.newInstance(() -> activity, () -> navigator, fragment::getPreferenceScreen);
    }

    @Provides
    public SettingsFeedbackView provideFeedbackView(SettingsFeedbackPresenter presenter) {
        return presenter;
    }

    @Provides
    public TapFeedbackActions provideFeedbackActions(TapFeedbackLauncher launcher) {
        return launcher;
    }
}
