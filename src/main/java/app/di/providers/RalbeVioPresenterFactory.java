package app.di.providers;

import app.ralbevio.RalbeVioPresenter;
import app.ralbevio.TicketSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds RalbeVioPresenter by passing a TicketSearchPresenter to the module's bindPresenter.
 */
public final class RalbeVioPresenterFactory implements Factory<RalbeVioPresenter> {
    private final RailTicketsModule module;
    private final Provider<TicketSearchPresenter> provider;

    public RalbeVioPresenterFactory(RailTicketsModule module, Provider<TicketSearchPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The provider is resolved on every call, so each RalbeVioPresenter may wrap a fresh
     * TicketSearchPresenter unless that provider is scoped.
     */
    public static RalbeVioPresenter proxyProvideRalbeVioPresenter(RailTicketsModule instance, Provider<TicketSearchPresenter> presenter) {
        return provideRalbeVioPresenter(instance, presenter.get());
    }

    public static RalbeVioPresenterFactory create(RailTicketsModule module, Provider<TicketSearchPresenter> provider) {
        return new RalbeVioPresenterFactory(module, provider);
    }

    /**
     * A null from bindPresenter throws NullPointerException.
     */
    public static RalbeVioPresenter provideRalbeVioPresenter(RailTicketsModule instance, TicketSearchPresenter presenter) {
        return Preconditions.checkNotNull(instance.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RalbeVioPresenter get() {
        return proxyProvideRalbeVioPresenter(module, provider);
    }
}
