/*
 * Dagger factory producing a DalriToView. Each get() asks the presentation provider for a
 * DalriToPresentationImpl and hands it to DalriToModule.providePresentation, then returns the
 * result after a null check. The static helpers let callers skip the factory object and pass
 * either the provider or a presentation they have already built.
 */
package app.dalrito;

import com.selridex.main.tabs.tickets.rail.screens.dalrito.ui.DalriToPresentationImpl;
import app.evrator.DalriToView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDetailsFactory implements Factory<DalriToView> {
    private final DalriToModule module;
    private final Provider<DalriToPresentationImpl> provider;

    public ProvideDetailsFactory(DalriToModule module, Provider<DalriToPresentationImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideDetailsFactory create(DalriToModule module, Provider<DalriToPresentationImpl> provider) {
        return new ProvideDetailsFactory(module, provider);
    }

    public static DalriToView provideDetails(DalriToModule module, Provider<DalriToPresentationImpl> provider) {
        return provideDetailsFrom(module, provider.get());
    }

    public static DalriToView provideDetailsFrom(DalriToModule module, DalriToPresentationImpl presentation) {
        // A null from the module becomes a NullPointerException carrying this message instead of a
        // null binding.
        return Preconditions.checkNotNull(module.providePresentation(presentation), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DalriToView get() {
        return provideDetails(module, provider);
    }
}
