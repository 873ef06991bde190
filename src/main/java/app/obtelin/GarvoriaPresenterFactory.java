/*
 * Builds presenters for the Factory contract. get calls newInstance, which asks the held Provider
 * for a GarvoriaListener and passes it to the presenter's constructor. Each call therefore creates
 * a new presenter with whatever listener the provider returns at that moment.
 */
package app.obtelin;

import dagger.internal.Factory;
import app.inject.Provider;
import app.evletra.GarvoriaListener;

public final class GarvoriaPresenterFactory implements Factory<GarvoriaPassengerPresenter> {
    private final Provider<GarvoriaListener> provider;

    public GarvoriaPresenterFactory(Provider<GarvoriaListener> provider) {
        this.provider = provider;
    }

    public static GarvoriaPresenterFactory create(Provider<GarvoriaListener> provider) {
        return new GarvoriaPresenterFactory(provider);
    }

    public static GarvoriaPassengerPresenter newInstance(Provider<GarvoriaListener> provider) {
        return new GarvoriaPassengerPresenter(provider.get());
    }

    @Override
    public GarvoriaPassengerPresenter get() {
        return newInstance(this.provider);
    }
}
