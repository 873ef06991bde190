/*
 * Builds OrderConfirmationPresenter instances for Dagger from twelve providers. The constructor
 * and create only store the providers, so nothing is resolved until get(). get() delegates to
 * newInstance, where every provider's get() runs and the results go into the presenter constructor
 * by position. Each get() produces a new presenter, since no instance is kept here.
 */
package app.orderconfirmation;

import android.content.Context;

import com.selridex.app.persistence.SecureStorageManager;

import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.config4.FeatureFlags;
import app.di.factories.AdditionalServicesView;
import app.rx.DispatcherProvider;
import app.rx.SchedulerProvider;
import app.ticket.mapping.TicketAttributesMapper;
import app.wallet.NetworkDao;
import app.wallet.usecase.GetTicketUseCase;
import auth.UserSession;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The product type is the concrete OrderConfirmationPresenter, so that is what get() hands back.
 */
public final class BasketPresenterImplFactory implements Factory<OrderConfirmationPresenter> {
    private final Provider<Context> contextProvider;
    /**
     * Read each field by its generic type: presenterProvider supplies FeatureFlags,
     * mainViewProvider supplies UserSession and sessionManagerProvider supplies
     * TicketAttributesMapper. The type, not the name, decides where the value lands in
     * newInstance.
     */
    private final Provider<FeatureFlags> presenterProvider;
    private final Provider<UserSession> mainViewProvider;
    private final Provider<SecureStorageManager> networkManagerProvider;
    private final Provider<NetworkDao> additionalServicesHandlerProvider;
    private final Provider<SchedulerProvider> ticketAttributesMapperProvider;
    private final Provider<AdditionalServicesView> pdfDialogProvider;
    private final Provider<ResourceProvider> getTicketUseCaseProvider;
    private final Provider<FlavourProvider> navigatorProvider;
    private final Provider<DispatcherProvider> analyticsProvider;
    private final Provider<GetTicketUseCase> configurationProvider;
    private final Provider<TicketAttributesMapper> sessionManagerProvider;

    /**
     * Every parameter has a distinct Provider type, so a misordered call fails to compile rather
     * than wiring the wrong dependency; values are only stored here.
     */
    public BasketPresenterImplFactory(Provider<Context> contextProvider, Provider<FeatureFlags> presenterProvider, Provider<UserSession> mainViewProvider, Provider<SecureStorageManager> networkManagerProvider, Provider<NetworkDao> additionalServicesHandlerProvider, Provider<SchedulerProvider> ticketAttributesMapperProvider, Provider<AdditionalServicesView> pdfDialogProvider, Provider<ResourceProvider> getTicketUseCaseProvider, Provider<FlavourProvider> navigatorProvider, Provider<DispatcherProvider> analyticsProvider, Provider<GetTicketUseCase> configurationProvider, Provider<TicketAttributesMapper> sessionManagerProvider) {
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
        this.mainViewProvider = mainViewProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.additionalServicesHandlerProvider = additionalServicesHandlerProvider;
        this.ticketAttributesMapperProvider = ticketAttributesMapperProvider;
        this.pdfDialogProvider = pdfDialogProvider;
        this.getTicketUseCaseProvider = getTicketUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.configurationProvider = configurationProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    /**
     * Returns a new factory holding the given providers, equivalent to calling the constructor
     * with the same arguments.
     */
    public static BasketPresenterImplFactory create(Provider<Context> contextProvider, Provider<FeatureFlags> presenterProvider, Provider<UserSession> mainViewProvider, Provider<SecureStorageManager> networkManagerProvider, Provider<NetworkDao> additionalServicesHandlerProvider, Provider<SchedulerProvider> ticketAttributesMapperProvider, Provider<AdditionalServicesView> pdfDialogProvider, Provider<ResourceProvider> getTicketUseCaseProvider, Provider<FlavourProvider> navigatorProvider, Provider<DispatcherProvider> analyticsProvider, Provider<GetTicketUseCase> configurationProvider, Provider<TicketAttributesMapper> sessionManagerProvider) {
        return new BasketPresenterImplFactory(contextProvider, presenterProvider, mainViewProvider, networkManagerProvider, additionalServicesHandlerProvider, ticketAttributesMapperProvider, pdfDialogProvider, getTicketUseCaseProvider, navigatorProvider, analyticsProvider, configurationProvider, sessionManagerProvider);
    }

    /**
     * Resolves the providers at call time and returns a fresh presenter on each call. The
     * presenter constructor takes thirteen arguments from twelve providers, because
     * presenterProvider.get() is called twice, filling the second and eighth slots.
     */
    public static OrderConfirmationPresenter newInstance(Provider<Context> contextProvider, Provider<FeatureFlags> presenterProvider, Provider<UserSession> mainViewProvider, Provider<SecureStorageManager> networkManagerProvider, Provider<NetworkDao> additionalServicesHandlerProvider, Provider<SchedulerProvider> ticketAttributesMapperProvider, Provider<AdditionalServicesView> pdfDialogProvider, Provider<ResourceProvider> getTicketUseCaseProvider, Provider<FlavourProvider> navigatorProvider, Provider<DispatcherProvider> analyticsProvider, Provider<GetTicketUseCase> configurationProvider, Provider<TicketAttributesMapper> sessionManagerProvider) {
        // Argument order is Context, FeatureFlags, UserSession, SecureStorageManager, NetworkDao,
        // SchedulerProvider, AdditionalServicesView, FeatureFlags, ResourceProvider,
        // FlavourProvider, DispatcherProvider, GetTicketUseCase, TicketAttributesMapper, and it
        // must follow the presenter constructor's parameter list.
        return new OrderConfirmationPresenter(contextProvider.get(), presenterProvider.get(), mainViewProvider.get(), networkManagerProvider.get(), additionalServicesHandlerProvider.get(), ticketAttributesMapperProvider.get(), pdfDialogProvider.get(), presenterProvider.get(), getTicketUseCaseProvider.get(), navigatorProvider.get(), analyticsProvider.get(), configurationProvider.get(), sessionManagerProvider.get());
    }

    /**
     * Passes the stored providers rather than resolved values, so each dependency is fetched anew
     * from its provider on every call.
     */
    @Override
    public OrderConfirmationPresenter get() {
        return newInstance(contextProvider, presenterProvider, mainViewProvider, networkManagerProvider, additionalServicesHandlerProvider, ticketAttributesMapperProvider, pdfDialogProvider, getTicketUseCaseProvider, navigatorProvider, analyticsProvider, configurationProvider, sessionManagerProvider);
    }
}
