/*
 * Dagger factory whose get passes the stored ControllerModule and PririRioViewImpl provider to
 * resolve. Resolve fetches one impl and gives it to the proxy, where adaptPririRioView returns it
 * typed as PririRioView. Nothing is cached, so each get takes a fresh value from the provider and
 * repeats the null check.
 */
package app.di4;

import app.priririo.PririRioView;
import app.priririo.PririRioViewImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds PririRioView to the impl object through ControllerModule.
 */
public final class PririRioViewFactory
implements Factory<PririRioView> {
    private final ControllerModule controllerModule;
    /**
     * Fetched on each get, never at construction.
     */
    private final Provider<PririRioViewImpl> pririRioViewImplProvider;

    public PririRioViewFactory(ControllerModule controllerModule, Provider<PririRioViewImpl> pririRioViewImplProvider) {
        this.controllerModule = controllerModule;
        this.pririRioViewImplProvider = pririRioViewImplProvider;
    }

    public static PririRioViewFactory create(ControllerModule controllerModule, Provider<PririRioViewImpl> pririRioViewImplProvider) {
        return new PririRioViewFactory(controllerModule, pririRioViewImplProvider);
    }

    public static PririRioView resolve(ControllerModule controllerModule, Provider<PririRioViewImpl> pririRioViewImplProvider) {
        return PririRioViewFactory.proxyProvidePririRioView(controllerModule, pririRioViewImplProvider.get());
    }

    public static PririRioView proxyProvidePririRioView(ControllerModule controllerModule, PririRioViewImpl pririRioViewImpl) {
        // adaptPririRioView hands back its argument, so the NullPointerException here fires only
        // if the provider gave null.
        return Preconditions.checkNotNull(controllerModule.adaptPririRioView(pririRioViewImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PririRioView get() {
        return PririRioViewFactory.resolve(this.controllerModule, this.pririRioViewImplProvider);
    }
}
