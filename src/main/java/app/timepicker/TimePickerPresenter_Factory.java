/*
 * Builds TimePickerPresenter objects for Dagger's Factory contract. It holds five providers and,
 * on each get call, asks them for their current values. These are passed to the presenter
 * constructor in this order: callback, context, feature flags, remote settings, preferences. Each
 * get builds a new presenter, and nothing is cached.
 */
package app.timepicker;

import android.content.Context;

import app.config2.RemoteConfigProvider;
import app.config4.FeatureFlags;
import dagger.internal.Factory;
import app.inject.Provider;
import app.presenter.TimePickerCallback;

import com.selridex.app.persistence.PreferencesManager;

public final class TimePickerPresenter_Factory implements Factory<TimePickerPresenter> {
    private final Provider<TimePickerCallback> listenerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<FeatureFlags> featureFlagsProvider;
    private final Provider<RemoteConfigProvider> settingsProvider;
    private final Provider<PreferencesManager> preferencesProvider;

    public TimePickerPresenter_Factory(Provider<TimePickerCallback> listenerProvider,
                                       Provider<Context> contextProvider,
                                       Provider<FeatureFlags> featureFlagsProvider,
                                       Provider<RemoteConfigProvider> settingsProvider,
                                       Provider<PreferencesManager> preferencesProvider) {
        this.listenerProvider = listenerProvider;
        this.contextProvider = contextProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static entry point that only wraps the providers. Nothing is resolved until get is called.
     */
    public static TimePickerPresenter_Factory create(Provider<TimePickerCallback> listenerProvider,
                                                     Provider<Context> contextProvider,
                                                     Provider<FeatureFlags> featureFlagsProvider,
                                                     Provider<RemoteConfigProvider> settingsProvider,
                                                     Provider<PreferencesManager> preferencesProvider) {
        return new TimePickerPresenter_Factory(listenerProvider, contextProvider, featureFlagsProvider, settingsProvider, preferencesProvider);
    }

    /**
     * Calls every provider's get at this moment, so each presenter receives whatever the providers
     * return now.
     */
    public static TimePickerPresenter newInstance(Provider<TimePickerCallback> listenerProvider,
                                                  Provider<Context> contextProvider,
                                                  Provider<FeatureFlags> featureFlagsProvider,
                                                  Provider<RemoteConfigProvider> settingsProvider,
                                                  Provider<PreferencesManager> preferencesProvider) {
        return new TimePickerPresenter(listenerProvider.get(), contextProvider.get(), featureFlagsProvider.get(), settingsProvider.get(),
                preferencesProvider.get());
    }

    @Override
    public TimePickerPresenter get() {
        // Delegates to newInstance with the stored providers, giving a new presenter on each call.
        return newInstance(listenerProvider, contextProvider, featureFlagsProvider, settingsProvider, preferencesProvider);
    }
}
