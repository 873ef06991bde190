/*
 * Provides the LocationTextListener binding by passing a LocationSelectionNotifier to AppModule's
 * provideSetDeliveryLocation and using its return value as the listener. get hands the stored
 * module and provider to provideInstance. That method resolves the notifier and calls
 * provideLocationTextListener, which calls the module and checks the result.
 */
package app.di4;

import com.selridex.app.controller.LocationSelectionNotifier;
import com.selridex.app.controller.LocationTextListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationTextListenerFactory implements Factory<LocationTextListener> {
    private final AppModule module;
    private final Provider<LocationSelectionNotifier> provider;

    public LocationTextListenerFactory(AppModule appModule, Provider<LocationSelectionNotifier> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static LocationTextListenerFactory create(AppModule appModule, Provider<LocationSelectionNotifier> provider) {
        return new LocationTextListenerFactory(appModule, provider);
    }

    public static LocationTextListener provideInstance(AppModule appModule, Provider<LocationSelectionNotifier> provider) {
        // The notifier is resolved on every call, so whether two listeners share a notifier
        // depends on how its provider is scoped.
        return provideLocationTextListener(appModule, provider.get());
    }

    public static LocationTextListener provideLocationTextListener(AppModule appModule, LocationSelectionNotifier locationSelectionNotifier) {
        // A null listener stops injection here with a NullPointerException stating the
        // non-nullable rule.
        return Preconditions.checkNotNull(appModule.provideSetDeliveryLocation(locationSelectionNotifier), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocationTextListener get() {
        return provideInstance(this.module, this.provider);
    }
}
