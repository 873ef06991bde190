package app.di4;

import com.selridex.app.controller.LocationSelectionNotifier;
import com.selridex.app.controller.LocationTextListener;

/**
 * Provides the LocationTextListener that AppModule builds from a LocationSelectionNotifier.
 */
public final class LocationTextListenerFactory implements v60.d_2<LocationTextListener> {
    private final AppModule module;
    private final w70.a_2<LocationSelectionNotifier> provider;

    public LocationTextListenerFactory(AppModule appModule, w70.a_2<LocationSelectionNotifier> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static LocationTextListenerFactory create(AppModule appModule, w70.a_2<LocationSelectionNotifier> provider) {
        return new LocationTextListenerFactory(appModule, provider);
    }

    public static LocationTextListener provideInstance(AppModule appModule, w70.a_2<LocationSelectionNotifier> provider) {
        // The notifier is taken from the provider on each call, before the module method runs.
        return provideLocationTextListener(appModule, provider.get());
    }

    public static LocationTextListener provideLocationTextListener(AppModule appModule, LocationSelectionNotifier locationSelectionNotifier) {
        // The provider method is named provideSetDeliveryLocation, yet it supplies the
        // LocationTextListener binding.
        return v60.g_2.c(appModule.provideSetDeliveryLocation(locationSelectionNotifier), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocationTextListener get() {
        // Each get() repeats the provider lookup and the module call.
        return provideInstance(this.module, this.provider);
    }
}
