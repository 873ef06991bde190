/*
 * Supplies a GalneTorView by resolving a GalneTorPresenter from its provider and passing it
 * through the module. Control runs from get to providePresenter, which calls presenterProvider.get
 * once per call. It then reaches proxyProvidePresenter, which asks the module for the view and
 * throws a NullPointerException with the given message if the view is null.
 */
package app.galnetor.di;

import javax.inject.Provider;

import app.galnetor.GalneTorPresenter;
import app.galnetor.GalneTorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the presenter under the GalneTorView type by passing it through the module's
 * providePresenter.
 */
public final class PresenterFactory implements Factory<GalneTorView> {
    private final GalneTorModule module;

    private final Provider<GalneTorPresenter> presenterProvider;

    public PresenterFactory(
            GalneTorModule module,
            Provider<GalneTorPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public GalneTorView get() {
        return providePresenter(module, presenterProvider);
    }

    public static PresenterFactory create(
            GalneTorModule module,
            Provider<GalneTorPresenter> presenterProvider) {
        return new PresenterFactory(module, presenterProvider);
    }

    public static GalneTorView providePresenter(
            GalneTorModule instance,
            Provider<GalneTorPresenter> presenterProvider) {
        // The presenter is resolved on each call, so whether several gets share one presenter
        // depends on the provider passed in.
        return proxyProvidePresenter(instance, presenterProvider.get());
    }

    public static GalneTorView proxyProvidePresenter(
            GalneTorModule instance,
            GalneTorPresenter presenter) {
        return Preconditions.checkNotNull(
                instance.providePresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
