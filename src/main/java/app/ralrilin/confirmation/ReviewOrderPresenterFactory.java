/*
 * Builds a RalriLinConfirmationPresenter for the rail confirmation screen from fourteen
 * Dagger-style providers, covering API, context, scheduling, storage, session, config and mapping
 * dependencies. Wiring code calls create once to store the providers. Each later get passes them
 * to newInstance, which resolves every provider and calls the presenter constructor. No state is
 * shared between calls beyond the stored providers.
 */
package app.ralrilin.confirmation;

import android.content.Context;

import com.selridex.app.persistence.SecureStorageManager;

import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.di.factories.AdditionalServicesView;
import javax.inject.Provider;
import app.rail.net.FirstGroupApi2;
import app.reviewyourorder.ReviewOrderConfig;
import app.rx.DispatcherProvider;
import app.rx.SchedulerProvider;
import app.styles.WebViewManager;
import app.ticket.mapping.TicketAttributesMapper;
import app.wallet.NetworkDao;
import app.wallet.usecase.GetTicketUseCase;

import auth.UserSession;

import dagger.internal.Factory;

/**
 * Builds a RalriLinConfirmationPresenter from fourteen providers, in this fixed order.
 * Several field names do not match the types they hold, for example dataProvider holds
 * FirstGroupApi2 and basketProvider holds ResourceProvider. Go by the declared type, not the name,
 * when wiring or changing these fields.
 */
public final class ReviewOrderPresenterFactory implements Factory<RalriLinConfirmationPresenter> {
    /**
     * Argument 1 of 14 in every list in this class. The fields below follow the same order, from
     * contextProvider at 2 down to ticketRepositoryProvider at 14.
     */
    private final Provider<FirstGroupApi2> dataProvider;
    private final Provider<Context> contextProvider;
    /**
     * Argument 3, holding an AdditionalServicesView, not a repository.
     */
    private final Provider<AdditionalServicesView> repositoryProvider;
    private final Provider<ResourceProvider> basketProvider;
    /**
     * Argument 5, holding the SchedulerProvider, not anything ticket-related.
     */
    private final Provider<SchedulerProvider> ticketProvider;
    private final Provider<SecureStorageManager> secureStorageProvider;
    /**
     * Argument 7, holding a NetworkDao, not an analytics object.
     */
    private final Provider<NetworkDao> analyticsProvider;
    /**
     * Argument 8, holding the UserSession; the field named sessionProvider holds something else.
     */
    private final Provider<UserSession> trackerProvider;
    /**
     * Argument 9, holding the FlavourProvider.
     */
    private final Provider<FlavourProvider> fareProvider;
    /**
     * Argument 10, holding the ReviewOrderConfig.
     */
    private final Provider<ReviewOrderConfig> journeyProvider;
    /**
     * Argument 11, holding the DispatcherProvider.
     */
    private final Provider<DispatcherProvider> timetableProvider;
    /**
     * Argument 12, holding the GetTicketUseCase.
     */
    private final Provider<GetTicketUseCase> paymentProvider;
    /**
     * Argument 13, holding a TicketAttributesMapper, not a session.
     */
    private final Provider<TicketAttributesMapper> sessionProvider;
    /**
     * Argument 14, the last one, holding a WebViewManager.
     */
    private final Provider<WebViewManager> ticketRepositoryProvider;

    /**
     * The parameter order must match the calls in create and newInstance. Providers of different
     * types give a compile error if swapped, but the order still has to stay in step with the
     * constructor of RalriLinConfirmationPresenter.
     */
    public ReviewOrderPresenterFactory(Provider<FirstGroupApi2> dataProvider,
                                       Provider<Context> contextProvider,
                                       Provider<AdditionalServicesView> repositoryProvider,
                                       Provider<ResourceProvider> basketProvider,
                                       Provider<SchedulerProvider> ticketProvider,
                                       Provider<SecureStorageManager> secureStorageProvider,
                                       Provider<NetworkDao> analyticsProvider,
                                       Provider<UserSession> trackerProvider,
                                       Provider<FlavourProvider> fareProvider,
                                       Provider<ReviewOrderConfig> journeyProvider,
                                       Provider<DispatcherProvider> timetableProvider,
                                       Provider<GetTicketUseCase> paymentProvider,
                                       Provider<TicketAttributesMapper> sessionProvider,
                                       Provider<WebViewManager> ticketRepositoryProvider) {
        // Each provider is stored as given, with no null check and nothing resolved yet. A null
        // provider therefore fails only later, when get calls newInstance.
        this.dataProvider = dataProvider;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.basketProvider = basketProvider;
        this.ticketProvider = ticketProvider;
        this.secureStorageProvider = secureStorageProvider;
        this.analyticsProvider = analyticsProvider;
        this.trackerProvider = trackerProvider;
        this.fareProvider = fareProvider;
        this.journeyProvider = journeyProvider;
        this.timetableProvider = timetableProvider;
        this.paymentProvider = paymentProvider;
        this.sessionProvider = sessionProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
    }

    @Override
    public RalriLinConfirmationPresenter get() {
        // Every call resolves all fourteen providers and builds a new presenter. Whether any
        // dependency is shared between presenters depends on how its Provider is scoped.
        return newInstance(dataProvider, contextProvider, repositoryProvider, basketProvider,
                ticketProvider, secureStorageProvider, analyticsProvider, trackerProvider,
                fareProvider, journeyProvider, timetableProvider, paymentProvider, sessionProvider,
                ticketRepositoryProvider);
    }

    /**
     * Only wraps the providers in a new factory and resolves none of them. The presenter is built
     * only when get is called.
     */
    public static ReviewOrderPresenterFactory create(Provider<FirstGroupApi2> dataProvider,
                                                     Provider<Context> contextProvider,
                                                     Provider<AdditionalServicesView> repositoryProvider,
                                                     Provider<ResourceProvider> basketProvider,
                                                     Provider<SchedulerProvider> ticketProvider,
                                                     Provider<SecureStorageManager> secureStorageProvider,
                                                     Provider<NetworkDao> analyticsProvider,
                                                     Provider<UserSession> trackerProvider,
                                                     Provider<FlavourProvider> fareProvider,
                                                     Provider<ReviewOrderConfig> journeyProvider,
                                                     Provider<DispatcherProvider> timetableProvider,
                                                     Provider<GetTicketUseCase> paymentProvider,
                                                     Provider<TicketAttributesMapper> sessionProvider,
                                                     Provider<WebViewManager> ticketRepositoryProvider) {
        return new ReviewOrderPresenterFactory(dataProvider, contextProvider, repositoryProvider, basketProvider,
                ticketProvider, secureStorageProvider, analyticsProvider, trackerProvider, fareProvider,
                journeyProvider, timetableProvider, paymentProvider, sessionProvider, ticketRepositoryProvider);
    }

    /**
     * Usable without a factory instance. It takes the same fourteen providers in the same order as
     * the constructor and returns a finished presenter.
     */
    public static RalriLinConfirmationPresenter newInstance(Provider<FirstGroupApi2> dataProvider,
                                                                   Provider<Context> contextProvider,
                                                                   Provider<AdditionalServicesView> repositoryProvider,
                                                                   Provider<ResourceProvider> basketProvider,
                                                                   Provider<SchedulerProvider> ticketProvider,
                                                                   Provider<SecureStorageManager> secureStorageProvider,
                                                                   Provider<NetworkDao> analyticsProvider,
                                                                   Provider<UserSession> trackerProvider,
                                                                   Provider<FlavourProvider> fareProvider,
                                                                   Provider<ReviewOrderConfig> journeyProvider,
                                                                   Provider<DispatcherProvider> timetableProvider,
                                                                   Provider<GetTicketUseCase> paymentProvider,
                                                                   Provider<TicketAttributesMapper> sessionProvider,
                                                                   Provider<WebViewManager> ticketRepositoryProvider) {
        // Java evaluates these get calls left to right. If, for example, the fifth provider
        // throws, providers six to fourteen are never asked and no presenter is built.
        return new RalriLinConfirmationPresenter(dataProvider.get(), contextProvider.get(),
                repositoryProvider.get(), basketProvider.get(), ticketProvider.get(),
                secureStorageProvider.get(), analyticsProvider.get(), trackerProvider.get(),
                fareProvider.get(), journeyProvider.get(), timetableProvider.get(),
                paymentProvider.get(), sessionProvider.get(), ticketRepositoryProvider.get());
    }
}
