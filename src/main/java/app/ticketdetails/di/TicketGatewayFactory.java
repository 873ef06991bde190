/*
 * Produces a MyTicketsPresenter by asking the module to build one from a TicketDetailsPresenter.
 * get resolves the presenter through the stored provider on every call and passes it on to
 * provideInstance. provideInstance rejects a null result from the module with a
 * NullPointerException.
 */
package app.ticketdetails.di;

import app.reviewyourorder.MyTicketsPresenter;
import app.reviewyourorder.TicketDetailsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TicketGatewayFactory implements Factory<MyTicketsPresenter> {
    private final TicketDetailsModule module;

    private final Provider<TicketDetailsPresenter> presenterProvider;

    public TicketGatewayFactory(TicketDetailsModule module,
                                Provider<TicketDetailsPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MyTicketsPresenter get() {
        return provide(module, presenterProvider);
    }

    public static TicketGatewayFactory create(TicketDetailsModule module,
                                              Provider<TicketDetailsPresenter> presenterProvider) {
        return new TicketGatewayFactory(module, presenterProvider);
    }

    public static MyTicketsPresenter provide(TicketDetailsModule instance,
                                             Provider<TicketDetailsPresenter> presenterProvider) {
        // The provider is asked on each call, so whether the same presenter comes back depends on
        // that provider.
        return provideInstance(instance, presenterProvider.get());
    }

    /**
     * Takes an already resolved presenter, for callers that hold one and have no provider.
     */
    public static MyTicketsPresenter provideInstance(TicketDetailsModule instance,
                                                     TicketDetailsPresenter presenter) {
        return Preconditions.checkNotNull(instance.provideMyTicketsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
