package app.ticketinfo2;

import android.content.Context;

import config.FlavourProvider;
import reporting.CardRepository;
import app.ticketinfo.TicketInfoCallback;

import v60.d_2;
import app.inject.a_2;

/**
 * Injection factory that builds a new presenter on every get, reading each provider at that
 * moment.
 */
public final class TicketDetailsPresenterFactory implements d_2<TicketDetailsPresenter> {
    private final a_2<Context> contextProvider;

    private final a_2<TicketInfoCallback> navigatorProvider;

    private final a_2<CardRepository> loggerProvider;

    private final a_2<FlavourProvider> featureFlagsProvider;

    public TicketDetailsPresenterFactory(a_2<Context> contextProvider, a_2<TicketInfoCallback> navigatorProvider, a_2<CardRepository> loggerProvider, a_2<FlavourProvider> featureFlagsProvider) {
        this.contextProvider = contextProvider;
        this.navigatorProvider = navigatorProvider;
        this.loggerProvider = loggerProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    /**
     * Static entry point that only wraps the providers; nothing is read from them until get.
     */
    public static TicketDetailsPresenterFactory create(a_2<Context> contextProvider, a_2<TicketInfoCallback> navigatorProvider, a_2<CardRepository> loggerProvider, a_2<FlavourProvider> featureFlagsProvider) {
        return new TicketDetailsPresenterFactory(contextProvider, navigatorProvider, loggerProvider, featureFlagsProvider);
    }

    public static TicketDetailsPresenter newInstance(a_2<Context> contextProvider, a_2<TicketInfoCallback> navigatorProvider, a_2<CardRepository> loggerProvider, a_2<FlavourProvider> featureFlagsProvider) {
        // Each provider is read once per call, so a provider returning new objects gives each
        // presenter its own dependencies.
        return new TicketDetailsPresenter(contextProvider.get(), navigatorProvider.get(), loggerProvider.get(), featureFlagsProvider.get());
    }

    @Override
    public TicketDetailsPresenter get() {
        return newInstance(contextProvider, navigatorProvider, loggerProvider, featureFlagsProvider);
    }
}
