/*
 * Dagger factory that builds TicketDetailsPresenter instances from four providers: context,
 * navigator, logger and feature flags. create only wraps the providers. get delegates to
 * newInstance, which reads each provider once, in constructor order, and passes the values to the
 * presenter's constructor. Nothing is cached, so each get returns a new presenter with freshly
 * fetched dependencies.
 */
package app.ticketinfo2;

import android.content.Context;

import app.config2.FlavourProvider;
import cards.CardRepository;
import app.ticketinfo.TicketInfoCallback;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketDetailsPresenterFactory implements Factory<TicketDetailsPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<TicketInfoCallback> navigatorProvider;

    private final Provider<CardRepository> loggerProvider;

    private final Provider<FlavourProvider> featureFlagsProvider;

    public TicketDetailsPresenterFactory(Provider<Context> contextProvider, Provider<TicketInfoCallback> navigatorProvider, Provider<CardRepository> loggerProvider, Provider<FlavourProvider> featureFlagsProvider) {
        this.contextProvider = contextProvider;
        this.navigatorProvider = navigatorProvider;
        this.loggerProvider = loggerProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static TicketDetailsPresenterFactory create(Provider<Context> contextProvider, Provider<TicketInfoCallback> navigatorProvider, Provider<CardRepository> loggerProvider, Provider<FlavourProvider> featureFlagsProvider) {
        return new TicketDetailsPresenterFactory(contextProvider, navigatorProvider, loggerProvider, featureFlagsProvider);
    }

    /**
     * This method takes providers rather than values and calls get on each, so the providers' own
     * scoping decides whether presenters share dependencies.
     */
    public static TicketDetailsPresenter newInstance(Provider<Context> contextProvider, Provider<TicketInfoCallback> navigatorProvider, Provider<CardRepository> loggerProvider, Provider<FlavourProvider> featureFlagsProvider) {
        return new TicketDetailsPresenter(contextProvider.get(), navigatorProvider.get(), loggerProvider.get(), featureFlagsProvider.get());
    }

    @Override
    public TicketDetailsPresenter get() {
        return newInstance(contextProvider, navigatorProvider, loggerProvider, featureFlagsProvider);
    }
}
