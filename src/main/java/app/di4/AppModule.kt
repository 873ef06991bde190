/*
 * Dagger module that tells the component how to satisfy many of the app's interface types. Most
 * methods take an implementation Dagger can already build and return it under its interface, so
 * the method only decides which class answers that interface. Other methods construct objects from
 * other bindings, and three fetch objects from the Koin container held by App. The Context binding
 * is the App itself, and the methods that cast Context to App or Application rely on that. No
 * method carries a scope, so each injection reruns its method; StateHolder is the exception, held
 * once per module instance.
 */
package app.di4

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.account.CustomerDetails
import app.account.SessionTokens
import app.analytics6.ConsentricAnalytics
import app.analytics6.DirectoryAnalytics
import app.analytics6.LoginAnalytics
import app.analytics6.RegistrationAnalytics
import app.auth.AuthDataProvider
import app.auth.AuthDataSource
import app.auth.AuthEndpoint
import app.auth.CookieHelper
import app.auth.CookieManagerHolder
import app.auth.RemoteCertificatePinnerProvider
import app.lorrimex.RalriLinManager
import app.config.FeatureConfig
import app.config.KmmRemoteConfigProvider
import app.config.RemoteConfigDefaults
import app.config.RemoteConfigFeatures
import app.config2.AndroidResourcesProvider
import app.config2.AndroidResourcesProviderImpl
import app.config2.BuildConfig
import app.config2.BuildConfigProvider
import app.config2.FirebaseConfigProvider
import app.config2.FlavourProvider
import app.config2.FlavourProviderImpl
import app.config2.RemoteConfigProvider
import app.config2.ResourceProvider
import app.config2.ResourceProviderImpl
import app.welvidex.analytics.WelviDexAnalytics
import app.dialog.BrowserLauncher
import app.feedback.ApptentiveFeedback
import app.feedback.AnalyticsTracker as ApptentiveTracker
import app.feedback.ApptentiveTracking
import app.feedback.ApptentiveTrackingOutput
import app.feedback.ApptentiveWrapper
import app.feedback.ApptentiveWrapperImpl
import app.image.BitmapUtils
import app.myaccount.injection.AppConfig
import app.myaccount.injection.EnabledCheck
import app.myaccount.injection.TargetRoute
import app.account.ui.LoginNavigator
import app.permissions.LocationPermissionAnalytics
import app.permissions.LocationPermissionPresenter
import app.rx.CalendarProvider
import app.rx.DispatcherProvider
import app.rx.DispatcherProviderImpl
import app.rx.RxSchedulers
import app.rx.SchedulerProvider
import app.rx.SeasonOptionsService
import app.styles.WebCallBack
import app.styles.WebViewManager
import app.tickets.ui.TicketsView
import app.ticket.mapping.TicketAttributesMapper
import app.util2.PasswordRules
import app.wallet.NetworkDao
import app.wallet.data2.WalletRepositoryImpl
import app.wallet.data.WalletTicketRepository
import app.wallet.usecase.ObserveTicketUseCase
import app.wallet.usecase.ObserveTicketsUseCase
import app.rail.net.NetworkManager
import app.rail.net.RailTicketRepository
import app.reviewyourorder.BasketItemsBuilder
import app.reviewyourorder.ReviewOrderBuilder
import app.reviewyourorder.ReviewOrderConfig
import app.journey.loading.StateHolder
import com.selridex.app.App
import com.selridex.app.controller.BaseViewModel
import com.selridex.app.controller.LocationSelectionNotifier
import com.selridex.app.controller.LocationTextListener
import com.selridex.app.persistence.AppDataHolder
import com.selridex.app.persistence.ConfigManagerImpl
import com.selridex.app.persistence.DataHolder
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.persistence.PreferencesManagerImpl
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.app.persistence.SecureStorageManagerImpl
import com.selridex.app.persistence.analytics.PersistenceAnalytics
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifierImpl
import postsales.PostSalesRepository
import postsales.PostSalesRepositoryImpl
import account.AccountService
import account.UserPreferences
import auth.AuthDaoImpl
import auth.UserSession
import marketing.MarketingCloudSdkWrapper
import app.marketing.MarketingCloudSdkWrapperAdapter
import app.inbox.analytics.InboxAnalyticsImpl
import app.inbox.analytics.MarketingAnalyticsImpl
import ef.CrashLogger
import tickets.TicketRepository
import app.myaccount.data.AccountRepository
import journey.BasketTracking
import journey.CachePolicyImpl
import cards.CardRepository
import app.state.StateStore
import analytics.AnalyticsTracker
import app.util3.CrashReporter
import app.notifications.RemoteConfigNotificationsImpl
import payment.BasketPaymentRepository
import payment.PaymentActions
import app.device.DeviceInfo
import app.inbox.DetailAnalytics
import app.inbox.InboxAnalytics
import app.analytics3.CombinedAnalytics
import app.analytics2.Analytics2
import wallet2.WalletReducer
import app.remoteconfig.RemoteConfigNotifications
import app.messaging.MarketingCloudService
import app.uuid.UuidGenerator
import app.uuid.UuidGeneratorImpl
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Declared open so it can be subclassed, but its provider methods are not open and cannot be
 * overridden. Only the protected isNonProductionFlavour helper is meant for a subclass.
 */
@Module
open class AppModule {

    /**
     * Binds the interface to PreferencesManagerImpl. The same class also answers UserPreferences
     * further down; whether both share one object depends on how PreferencesManagerImpl itself is
     * scoped.
     */
    @Provides
    fun providePreferencesManager(preferencesManager: PreferencesManagerImpl): PreferencesManager =
        preferencesManager

    @Provides
    fun provideSecureStorageManager(secureStorageManager: SecureStorageManagerImpl): SecureStorageManager =
        secureStorageManager

    /**
     * Built with no arguments on every injection, so two consumers receive separate StateStore
     * objects.
     */
    @Provides
    fun provideStateStore(): StateStore = StateStore()

    /**
     * The repository's apiService parameter is filled from the AccountService binding. Its secure
     * storage is the SecureStorageManager binding above, which is SecureStorageManagerImpl.
     */
    @Provides
    fun provideAccountRepository(
        myAccountDao: AccountService,
        flavorProvider: FlavourProvider,
        secureStorageManager: SecureStorageManager
    ): AccountRepository =
        AccountRepository(
            apiService = myAccountDao,
            flavorProvider = flavorProvider,
            secureStorageManager = secureStorageManager
        )

    @Provides
    fun providePostSalesRepository(postSalesRepository: PostSalesRepositoryImpl): PostSalesRepository =
        postSalesRepository

    @Provides
    fun provideSchedulerProvider(schedulerProvider: RxSchedulers): SchedulerProvider =
        schedulerProvider

    @Provides
    fun provideDispatcherProvider(dispatcherProvider: DispatcherProviderImpl): DispatcherProvider =
        dispatcherProvider

    @Provides
    fun provideRecentDepartureBoardNotifier(recentDepartureBoardChangedNotifier: OnRecentDepartureBoardChangedNotifierImpl): OnRecentDepartureBoardChangedNotifier =
        recentDepartureBoardChangedNotifier

    /**
     * Assembles a RalriLinManager from seven existing bindings passed by position, so their order
     * must match the constructor's parameter order. TicketRepository comes from
     * provideTicketRepository below.
     */
    @Provides
    fun provideSupportViewModel(
        preferences: PreferencesManager,
        postSalesRepository: PostSalesRepository,
        schedulerProvider: SchedulerProvider,
        resourceProvider: ResourceProvider,
        flavorProvider: FlavourProvider,
        dataHolder: DataHolder,
        ticketRepository: TicketRepository
    ): RalriLinManager {
        return RalriLinManager(
            preferences,
            postSalesRepository,
            schedulerProvider,
            resourceProvider,
            flavorProvider,
            dataHolder,
            ticketRepository,
        )
    }

    /**
     * LocationSelectionNotifier is exposed here as the listener interface and is also injected
     * under its concrete type in provideBaseViewModel. The view model and BasketItemsBuilder
     * therefore both reach a notifier of that class.
     */
    @Provides
    fun provideSetDeliveryLocation(setDeliveryLocation: LocationSelectionNotifier): LocationTextListener =
        setDeliveryLocation

    /**
     * configManager is the app.config4 FeatureFlags, which provideConfigManager answers with
     * ConfigManagerImpl. It is a different type from the app.myaccount.injection FeatureFlags
     * built in provideFeatureFlags.
     */
    @Provides
    fun provideScreenConfig(
        resources: ResourceProvider,
        remoteConfigProvider: RemoteConfigProvider,
        flavourProvider: FlavourProvider,
        configManager: app.config4.FeatureFlags
    ): ReviewOrderConfig {
        return ReviewOrderConfig(resources, remoteConfigProvider, flavourProvider, configManager)
    }

    /**
     * Takes the same four inputs as ReviewOrderConfig plus a BaseViewModel. Because
     * provideBaseViewModel is unscoped, this builder gets its own BaseViewModel, not the one
     * handed to BasketItemsBuilder.
     */
    @Provides
    fun provideBasketViewModel(
        resources: ResourceProvider,
        remoteConfigProvider: RemoteConfigProvider,
        flavourProvider: FlavourProvider,
        configManager: app.config4.FeatureFlags,
        baseViewModel: BaseViewModel
    ): ReviewOrderBuilder {
        return ReviewOrderBuilder(
            resources,
            remoteConfigProvider,
            flavourProvider,
            configManager,
            baseViewModel
        )
    }

    /**
     * Like ReviewOrderBuilder, with the LocationTextListener as an extra last argument, which
     * resolves through provideSetDeliveryLocation to a LocationSelectionNotifier.
     */
    @Provides
    fun provideBaseScreenViewModel(
        resources: ResourceProvider,
        remoteConfigProvider: RemoteConfigProvider,
        flavourProvider: FlavourProvider,
        configManager: app.config4.FeatureFlags,
        baseViewModel: BaseViewModel,
        setDeliveryLocation: LocationTextListener
    ): BasketItemsBuilder {
        return BasketItemsBuilder(
            resources,
            remoteConfigProvider,
            flavourProvider,
            configManager,
            baseViewModel,
            setDeliveryLocation
        )
    }

    /**
     * Every injection of BaseViewModel runs this method and creates a new instance. context is the
     * App from provideContext, and dao is the AccountService binding, the same type
     * AccountRepository receives.
     */
    @Provides
    fun provideBaseViewModel(
        context: Context,
        dao: AccountService,
        reducer: WalletReducer,
        webCallBack: WebCallBack,
        remoteConfigProvider: RemoteConfigProvider,
        setDeliveryLocationImpl: LocationSelectionNotifier
    ): BaseViewModel {
        return BaseViewModel(
            context,
            dao,
            reducer,
            webCallBack,
            remoteConfigProvider,
            setDeliveryLocationImpl,
        )
    }

    /**
     * Each of the three feedback bindings below maps one interface to its own implementation
     * class. ApptentiveTracker is the import alias for app.feedback.AnalyticsTracker, which keeps
     * it apart from the analytics.AnalyticsTracker used by the analytics bindings.
     */
    @Provides
    fun provideApptentiveWrapper(apptentiveTracking: ApptentiveWrapperImpl): ApptentiveWrapper {
        return apptentiveTracking
    }

    @Provides
    fun provideApptentiveTracker(apptentiveTracking: ApptentiveFeedback): ApptentiveTracker {
        return apptentiveTracking
    }

    @Provides
    fun provideApptentiveTrackingOutput(apptentiveTracking: ApptentiveTracking): ApptentiveTrackingOutput {
        return apptentiveTracking
    }

    /**
     * Combines the config manager, resources and flavour into the account module's FeatureFlags
     * interface through FeatureFlagsImpl, which reads each source on every call.
     */
    @Provides
    fun provideFeatureFlags(
        configManager: app.config4.FeatureFlags,
        resourceProvider: ResourceProvider,
        flavourProvider: FlavourProvider
    ): app.myaccount.injection.FeatureFlags {
        return FeatureFlagsImpl(
            configManager = configManager,
            resourceProvider = resourceProvider,
            flavourProvider = flavourProvider
        )
    }

    /**
     * Returns a new SchemeEnabledCheck on each injection, built with no inputs from the graph.
     */
    @Provides
    fun provideStubFeatureFlags(): EnabledCheck {
        return SchemeEnabledCheck()
    }

    /**
     * Every Context in this graph is the App instance. That is what lets the Koin lookups below
     * cast Context to App, and provideRemoteConfigNotifications cast it to Application, without
     * failing.
     */
    @Provides
    fun provideContext(application: App): Context {
        return application
    }

    protected fun isNonProductionFlavour(flavorProvider: FlavourProvider): Boolean =
        flavorProvider.isPrimaryFlavour ||
            flavorProvider.isSecondaryFlavour ||
            flavorProvider.isTertiaryFlavour

    /**
     * The PasswordRules binding is a new SchemePasswordRules on every injection.
     */
    @Provides
    fun provideRoutingService(): PasswordRules = SchemePasswordRules()

    /**
     * The endpoint is the API server's origin, whose host the pins apply to. The returned pinner
     * also consults remote config, so pinning behaviour can change without a rebuild.
     */
    @Provides
    fun provideAuthEndpoint(@Named("origin") endpoint: String, remoteConfigProvider: RemoteConfigProvider): AuthEndpoint {
        return RemoteCertificatePinnerProvider(endpoint, remoteConfigProvider)
    }

    /**
     * Wraps the analytics tracker in ConsentricAnalytics and hands it out as Analytics2, creating
     * a new wrapper per injection.
     */
    @Provides
    fun provideBookingAnalytics(analytics: AnalyticsTracker): Analytics2 {
        return ConsentricAnalytics(analytics)
    }

    @Provides
    fun provideCachePolicy() : BasketTracking {
        return CachePolicyImpl()
    }

    /**
     * LoginAnalytics is given both the general tracker and the feedback tracker alias, and is
     * returned as CombinedAnalytics.
     */
    @Provides
    fun provideCombinedAnalytics(analytics: AnalyticsTracker, apptentive: ApptentiveTracker): CombinedAnalytics {
        return LoginAnalytics(analytics, apptentive)
    }

    /**
     * Decides which class answers app.config4.FeatureFlags. ReviewOrderConfig, both builders and
     * FeatureFlagsImpl all receive ConfigManagerImpl through this binding.
     */
    @Provides
    fun provideConfigManager(configManager: ConfigManagerImpl): app.config4.FeatureFlags {
        return configManager
    }

    /**
     * Calls the imported DirectoryAnalytics by its full name and returns it as a LoginNavigator.
     */
    @Provides
    fun provideDirectoryAnalytics(analytics: AnalyticsTracker): LoginNavigator {
        return app.analytics6.DirectoryAnalytics(analytics)
    }

    @Provides
    fun provideCookieHelper(cookieHelper: CookieManagerHolder): CookieHelper {
        return cookieHelper
    }

    /**
     * RegistrationAnalytics is built from the same two trackers as LoginAnalytics and returned as
     * TicketsView.
     */
    @Provides
    fun provideRegistrationAnalytics(analytics: AnalyticsTracker, apptentive: ApptentiveTracker): TicketsView {
        return RegistrationAnalytics(analytics, apptentive)
    }

    /**
     * Wraps the MarketingCloudSdkWrapper in an adapter to satisfy MarketingCloudService, instead
     * of returning the injected object directly as most bindings here do.
     */
    @Provides
    fun provideMarketingCloudSdk(marketingCloudSdkWrapper: MarketingCloudSdkWrapper): MarketingCloudService {
        return MarketingCloudSdkWrapperAdapter(marketingCloudSdkWrapper)
    }

    /**
     * CardRepository answers both CrashLogger here and CrashReporter below, so one implementation
     * class serves both error interfaces.
     */
    @Provides
    fun provideErrorReporter(crashReporter: CardRepository): CrashLogger {
        return crashReporter
    }

    @Provides
    fun provideErrorLogger(crashReporter: CardRepository): CrashReporter {
        return crashReporter
    }

    @Provides
    fun provideAuthRepository(authDao: AuthDaoImpl): UserSession {
        return authDao
    }

    @Provides
    fun provideMarketingAnalytics(
        analytics: AnalyticsTracker
    ): DetailAnalytics {
        return MarketingAnalyticsImpl(analytics)
    }

    // Resolved from the application's dependency container
    @Provides
    fun provideNavigationService(context: Context): WelviDexAnalytics {
        // The cast holds because Context is bound to App above; the App's coordinator then holds
        // the Koin container that supplies the object.
        val app = context as App
        // A Koin lookup by class with no qualifier and no parameters, so it returns the default
        // definition for WelviDexAnalytics. If Koin has no such definition, the call throws when
        // the object is injected, not when the Dagger graph is built.
        return app.coordinator.koin.get(WelviDexAnalytics::class, null, null)
    }

    @Provides
    fun provideInboxAnalytics(
        analytics: AnalyticsTracker
    ): InboxAnalytics {
        return InboxAnalyticsImpl(analytics)
    }

    /**
     * AuthDataSource is exposed as CustomerDetails, while AuthDataProvider separately answers
     * SessionTokens below.
     */
    @Provides
    fun provideCustomerInfoProvider(customerInfoProvider: AuthDataSource): CustomerDetails {
        return customerInfoProvider
    }

    /**
     * Builds a new WebViewManager from the App context on each injection.
     */
    @Provides
    fun provideWebViewManager(context: Context): WebViewManager {
        return WebViewManager(context)
    }

    /**
     * AccountUrls here and GwrTargetRoute below take no dependencies from the graph and are
     * constructed fresh on each injection.
     */
    @Provides
    fun provideAppFeatureDefaults() : AppConfig = AccountUrls()

    @Provides
    fun provideInitialFeatureFlags() : TargetRoute {
        return GwrTargetRoute()
    }

    @Provides
    fun provideAuthTokenHolder(authTokenProvider: AuthDataProvider): SessionTokens {
        return authTokenProvider
    }

    /**
     * FirebaseConfigProvider answers both RemoteConfigProvider here and KmmRemoteConfigProvider
     * further down, so both remote-config interfaces are served by one implementation class.
     */
    @Provides
    fun provideRemoteConfigProvider(firebaseConfigProvider: FirebaseConfigProvider): RemoteConfigProvider {
        return firebaseConfigProvider
    }

    @Provides
    fun provideRemoteConfigNotifications(
        context: Context,
        kmmRemoteConfig: FeatureConfig
    ): RemoteConfigNotifications {
        // The Context-to-Application cast succeeds because Context is the App. kmmRemoteConfig is
        // the RemoteConfigFeatures built in provideKmmRemoteConfig.
        return RemoteConfigNotificationsImpl(context as Application, kmmRemoteConfig)
    }

    /**
     * Built on first use and then reused. Every injection of StateHolder from this module
     * instance receives the same object, unlike the other bindings here.
     */
    private val stateHolder : StateHolder by lazy {
        StateHolder()
    }

    /**
     * AndroidResourcesProvider gets a new AndroidResourcesProviderImpl around the App context.
     * ResourceProvider below is a separate binding to ResourceProviderImpl, which Dagger
     * constructs itself.
     */
    @Provides
    fun provideResourceProvider(context: Context): AndroidResourcesProvider {
        return AndroidResourcesProviderImpl(context)
    }

    @Provides
    fun provideResourceProviderImpl(resourceProvider: ResourceProviderImpl): ResourceProvider {
        return resourceProvider
    }
    /**
     * Two repository bindings made by upcasting: WalletRepositoryImpl answers NetworkDao, and
     * RailTicketRepository answers NetworkManager.
     */
    @Provides
    fun provideNetworkDao(networkDao: WalletRepositoryImpl): NetworkDao = networkDao

    @Provides
    fun provideNetworkManager(networkManager: RailTicketRepository): NetworkManager = networkManager

    /**
     * This is the TicketRepository that RalriLinManager above receives. The use case comes from
     * Koin through provideBookingDetailsUseCase, and the mapper is injected by Dagger; all five
     * arguments go by position into WalletTicketRepository.
     */
    @Provides
    fun provideTicketRepository(
        secureStorageManager: SecureStorageManager,
        getBookingDetailsUseCase: ObserveTicketUseCase,
        dispatcherProvider: DispatcherProvider,
        flavourProvider: FlavourProvider,
        getWalletResponseMapper: TicketAttributesMapper
    ): TicketRepository = WalletTicketRepository(
        secureStorageManager,
        getBookingDetailsUseCase,
        dispatcherProvider,
        flavourProvider,
        getWalletResponseMapper
    )

    @Provides
    fun provideBookingDetailsUseCase(context: Context): ObserveTicketUseCase {
        // Same Koin path as provideNavigationService: cast Context to App, then resolve by class
        // alone.
        val app = context as App
        return app.coordinator.koin.get(ObserveTicketUseCase::class, null, null)
    }

    @Provides
    fun provideGetJourneyUseCase(context: Context): ObserveTicketsUseCase {
        val app = context as App
        // The same class-only lookup for the plural use case, so a missing Koin definition throws
        // here at injection time.
        return app.coordinator.koin.get(
            ObserveTicketsUseCase::class,
            null,
            null
        )
    }

    @Provides
    fun providePackageManager(context: Context): PackageManager {
        // Read from the App context on each injection.
        return context.packageManager
    }

    @Provides
    fun provideAnalytics(analytics: LocationPermissionPresenter): LocationPermissionAnalytics {
        return analytics
    }

    /**
     * Builds a separate Picasso on every injection, with the debug source-colour indicators turned
     * off. Each instance built here has its own memory cache.
     */
    @Provides
    fun providePicasso(context: Context): Picasso = Picasso.Builder(context).indicatorsEnabled(false).build()

    /**
     * BasketPaymentRepository answers PaymentActions.
     */
    @Provides
    fun providePaymentRepository(paymentRepositoryImpl: BasketPaymentRepository): PaymentActions =
        paymentRepositoryImpl

    /**
     * Binds UserPreferences to PreferencesManagerImpl, the same class that answers
     * PreferencesManager.
     */
    @Provides
    fun provideUserPreferences(preferencesManager: PreferencesManagerImpl): UserPreferences {
        return preferencesManager
    }

    /**
     * FlavourProviderImpl answers FlavourProvider, which many bindings in this module consume.
     */
    @Provides
    fun provideFlavourProvider(flavourProvider: FlavourProviderImpl): FlavourProvider {
        return flavourProvider
    }

    @Provides
    fun provideDataHolder(appState: AppDataHolder): DataHolder {
        return appState
    }

    @Provides
    fun providePersistenceAnalytics(analytics: PersistenceAnalyticsImpl): PersistenceAnalytics =
        analytics

    /**
     * CalendarProvider is returned as SeasonOptionsService.
     */
    @Provides
    fun provideTimeProvider(timeProvider: CalendarProvider): SeasonOptionsService {
        return timeProvider
    }

    /**
     * A new BitmapUtils is built from the App context on each injection.
     */
    @Provides
    fun provideSessionManager(context: Context): BitmapUtils {
        return BitmapUtils(context)
    }

    /**
     * The component's only unqualified String binding (the tracking id and the API's base URL and
     * origin are named). The key is the stored device UUID with a fixed suffix appended, so a UUID
     * of "abc" gives "abcexampleoperatorProd".
     */
    @Provides
    fun provideDeviceUuidKey(prefs: PreferencesManager): String {
        // Because the method is unscoped, the stored UUID is read again every time the key is
        // injected.
        return "${prefs.getDeviceUUID()}exampleoperatorProd"
    }

    /**
     * A new DeviceInfo is built from the App context per injection.
     */
    @Provides
    fun provideDeviceInfo(context: Context): DeviceInfo = DeviceInfo(context)

    @Provides
    fun provideBuildConfig(buildConfigProvider: BuildConfigProvider): BuildConfig {
        return buildConfigProvider
    }

    @Provides
    fun provideUuidGenerator(uuidGenerator: UuidGeneratorImpl): UuidGenerator {
        return uuidGenerator
    }

    @Provides
    fun provideStateHolder(): StateHolder {
        // The backing lazy delegate uses Kotlin's default synchronized mode, so concurrent first
        // requests still build only one StateHolder.
        return stateHolder
    }

    /**
     * A new BrowserLauncher per injection, with no inputs.
     */
    @Provides
    fun provideAppSettings(): BrowserLauncher = BrowserLauncher()

    /**
     * Named, so it doesn't collide with the bare String binding of the device UUID key under the
     * same component.
     */
    @Provides
    @Named("trackingId")
    fun provideAnalyticsTrackingId(): String = "UA-XXXXXXXX-X"


    @Provides
    fun provideKmmRemoteConfigProvider(firebaseConfigProvider: FirebaseConfigProvider): KmmRemoteConfigProvider {
        return firebaseConfigProvider
    }

    /**
     * Wraps the KMM provider, which is FirebaseConfigProvider, in RemoteConfigFeatures to give the
     * FeatureConfig that provideRemoteConfigNotifications consumes.
     */
    @Provides
    fun provideKmmRemoteConfig(kmmRemoteConfigProvider: KmmRemoteConfigProvider): FeatureConfig {
        return RemoteConfigFeatures(kmmRemoteConfigProvider)
    }

    /**
     * A fresh defaults object per injection, built with no inputs.
     */
    @Provides
    fun provideKmmRemoteConfigDefaults(): RemoteConfigDefaults {
        return RemoteConfigDefaults()
    }
}
