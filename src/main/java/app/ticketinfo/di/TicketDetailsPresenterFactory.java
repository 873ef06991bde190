/*
 * Supplies the TicketDetailsInfoPresenter binding. It takes a TicketDetailsInfoPresenterImpl from
 * its provider and passes it through the module's providePresenter, which returns it unchanged as
 * the interface. get() delegates to provideInstance, which delegates to proxyProvidePresenter.
 */
package app.ticketinfo.di;

import app.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ticketinfo.presenter.TicketDetailsInfoPresenter;
import app.ticketinfo.presenter.TicketDetailsInfoPresenterImpl;

public final class TicketDetailsPresenterFactory implements Factory<TicketDetailsInfoPresenter> {
    private final TicketDetailsInfoModule module;

    private final Provider<TicketDetailsInfoPresenterImpl> dependencyProvider;

    public TicketDetailsPresenterFactory(TicketDetailsInfoModule module, Provider<TicketDetailsInfoPresenterImpl> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    public static TicketDetailsPresenterFactory create(TicketDetailsInfoModule module, Provider<TicketDetailsInfoPresenterImpl> dependencyProvider) {
        return new TicketDetailsPresenterFactory(module, dependencyProvider);
    }

    public static TicketDetailsInfoPresenter provideInstance(TicketDetailsInfoModule module, Provider<TicketDetailsInfoPresenterImpl> dependencyProvider) {
        // The implementation provider is asked on each get(); whether that yields a new object
        // depends on that provider.
        return proxyProvidePresenter(module, dependencyProvider.get());
    }

    public static TicketDetailsInfoPresenter proxyProvidePresenter(TicketDetailsInfoModule instance, TicketDetailsInfoPresenterImpl dependency) {
        // Throws a NullPointerException with this message if the module hands back null.
        return Preconditions.checkNotNull(instance.providePresenter(dependency), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TicketDetailsInfoPresenter get() {
        return provideInstance(module, dependencyProvider);
    }
}
