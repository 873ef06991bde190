package settings2;

import android.app.Activity;

import androidx.preference.PreferenceScreen;

import settings.SettingsEvents;
import v60.d_2;
import app.inject.a_2;

public final class SettingsPresenterFactory implements d_2<SettingsPresenter> {
    private final a_2<Activity> activityProvider;

    private final a_2<SettingsEvents> navigatorProvider;

    private final a_2<PreferenceScreen> screenProvider;

    public SettingsPresenterFactory(a_2<Activity> activityProvider,
            a_2<SettingsEvents> navigatorProvider, a_2<PreferenceScreen> screenProvider) {
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
        this.screenProvider = screenProvider;
    }

    @Override
    public SettingsPresenter get() {
        return newInstance(activityProvider, navigatorProvider, screenProvider);
    }

    public static SettingsPresenterFactory create(a_2<Activity> activityProvider,
            a_2<SettingsEvents> navigatorProvider, a_2<PreferenceScreen> screenProvider) {
        return new SettingsPresenterFactory(activityProvider, navigatorProvider, screenProvider);
    }

    /**
     * Takes each dependency from its provider once per presenter. The activity must be an
     * AppCompatActivity, or the constructor throws.
     */
    public static SettingsPresenter newInstance(a_2<Activity> activityProvider,
            a_2<SettingsEvents> navigatorProvider, a_2<PreferenceScreen> screenProvider) {
        return new SettingsPresenter(activityProvider.get(), navigatorProvider.get(), screenProvider.get());
    }
}
