/*
 * Creates SettingsPresenter instances for dependency injection from three providers. Each get call
 * fetches a fresh activity, navigator and preference screen and builds a new presenter, so nothing
 * is cached between calls.
 */
package settings2;

import android.app.Activity;

import androidx.preference.PreferenceScreen;

import settings.SettingsEvents;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
    private final Provider<Activity> activityProvider;

    private final Provider<SettingsEvents> navigatorProvider;

    private final Provider<PreferenceScreen> screenProvider;

    public SettingsPresenterFactory(Provider<Activity> activityProvider,
            Provider<SettingsEvents> navigatorProvider, Provider<PreferenceScreen> screenProvider) {
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
        this.screenProvider = screenProvider;
    }

    @Override
    public SettingsPresenter get() {
        return newInstance(activityProvider, navigatorProvider, screenProvider);
    }

    public static SettingsPresenterFactory create(Provider<Activity> activityProvider,
            Provider<SettingsEvents> navigatorProvider, Provider<PreferenceScreen> screenProvider) {
        return new SettingsPresenterFactory(activityProvider, navigatorProvider, screenProvider);
    }

    /**
     * The activity from activityProvider must be an AppCompatActivity, or the presenter
     * constructor's cast fails; this static method builds a presenter without a factory instance.
     */
    public static SettingsPresenter newInstance(Provider<Activity> activityProvider,
            Provider<SettingsEvents> navigatorProvider, Provider<PreferenceScreen> screenProvider) {
        return new SettingsPresenter(activityProvider.get(), navigatorProvider.get(), screenProvider.get());
    }
}
