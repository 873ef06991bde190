/*
 * Supplies the TicketDetailsView binding. A TicketDetailsPresenter from its provider goes through
 * the module's provideRouter and comes back as the view type, still the same object. The chain
 * runs get(), then provideInstance, then proxyProvideRouter.
 */
package app.ticketinfo.di;

import app.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ticketinfo2.TicketDetailsPresenter;
import app.ticketinfo2.TicketDetailsView;

public final class TicketDetailsPresenterProxyFactory implements Factory<TicketDetailsView> {
    private final TicketDetailsInfoModule module;

    private final Provider<TicketDetailsPresenter> dependencyProvider;

    public TicketDetailsPresenterProxyFactory(TicketDetailsInfoModule module, Provider<TicketDetailsPresenter> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static TicketDetailsPresenterProxyFactory create(TicketDetailsInfoModule module, Provider<TicketDetailsPresenter> dependencyProvider) {
        return new TicketDetailsPresenterProxyFactory(module, dependencyProvider);
    }

    public static TicketDetailsView provideInstance(TicketDetailsInfoModule module, Provider<TicketDetailsPresenter> dependencyProvider) {
        // The presenter provider is asked once per call, and nothing else is built here.
        return proxyProvideRouter(module, dependencyProvider.get());
    }

    public static TicketDetailsView proxyProvideRouter(TicketDetailsInfoModule instance, TicketDetailsPresenter dependency) {
        // The module returns null only for a null presenter, and in that case this throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideRouter(dependency), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketDetailsView get() {
        return provideInstance(module, dependencyProvider);
    }
}
