package app.di4;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selridex.app.App;
import com.selridex.app.controller.BaseActivity;
import com.selridex.app.controller.BaseActivityInjector;
import com.selridex.app.controller.BaseViewModel;
import com.selridex.app.controller.SearchBaseFragmentInjector;
import com.selridex.app.controller.ToolbarFragment;
import com.selridex.app.controller.ToolbarFragmentInjector;
import com.selridex.app.notifications.MarketingCloudInitializer;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.PreferencesManagerImpl;
import com.selridex.app.persistence.PreferencesManagerImpl_Factory;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.app.persistence.SecureStorageManagerImpl_Factory;
import com.selridex.app.persistence.analytics.PersistenceAnalytics;
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl_Factory;
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier;
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifierImpl_Factory;
import com.selridex.internalurlwebview.controller.InternalUrlWebViewActivityMembersInjector;
import com.selridex.main.controller.BaseBottomBarHostActivity;
import com.selridex.main.controller.BottomBarHostMembersInjector;
import com.selridex.onboarding.controller.OnboardingActivity;
import com.selridex.onboarding.controller.OnboardingActivity_MembersInjector;
import com.selridex.onboarding.model.slides.SlidesFactory;
import com.selridex.regions.controller.SelectRegionActivity;
import com.selridex.regions.controller.SelectRegionActivityInjector;
import com.selridex.regions.ui.RegionAdapter;
import com.selridex.regions.ui.RegionPresentationImpl;
import com.selridex.regions.ui.RegionPresentationImpl_Factory;
import com.selridex.reorder.controller.ReorderActivity;
import com.selridex.reorder.controller.ReorderActivityInjector;
import com.selridex.reorder.controller.ReorderSavedPlacesActivity;
import com.selridex.reorder.controller.ReorderSavedStopsActivity;
import com.selridex.splash.SplashActivity;
import com.selridex.splash.SplashActivity_MembersInjector;

import javax.inject.Provider;

import analytics.OnboardingAnalytics;
import app.common.callbacks.CallbackListener;
import app.config2.RemoteConfigProvider;
import app.config2.ResourceProvider;
import app.config4.FeatureFlags;
import app.dialog.BrowserLauncher;
import app.favourite.ContextProvider;
import app.favourite.EditFavouriteNamePresentationFactory;
import app.favourite.FavouriteListenerProvider;
import app.favourite.FavouriteStopDialogInjector;
import app.favourite.FavouriteStopInjector;
import app.favourite.FavouriteStopModule;
import app.feedback.ApptentiveFeedback;
import app.onboarding.presentation.OnboardingAdapter;
import app.onboarding.presentation.OnboardingPresentation;
import app.onboarding.presentation.OnboardingPresentationImpl;
import app.onboarding.presentation.OnboardingPresentationImpl_Factory;
import app.regions.RegionsView;
import app.rx.SchedulerProvider;
import app.settings.feedback.SettingsFeedbackPresenter;
import app.settings.feedback.SettingsFeedbackPresenterFactory;
import app.feedback.tap.TapFeedbackLauncher;
import app.feedback.tap.TapFeedbackLauncherFactory;
import app.tabs.TabConfig;
import auth.UserSession;
import bottombar.BottomBarPresenter;
import bottombarinjection.BottomBarHostModule;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import injection.ReceiverInjector;
import modules.OnboardingModule;
import regionpresenter.RegionPresenter;
import regionsdata.DataLoader;
import regionsmodule.SelectRegionModule;
import regionspresenter.FlavourProvider;
import regionupdate.RegionUpdater;
import regionview.RegionView;
import reordermodule.ReorderModule;
import settings.SettingsFragment;
import settings.SettingsFragmentMembersInjector;
import settingsmodule.SettingsFragmentModule;
import tabanalytics.TabAnalytics;
import tabtracking.TabController;
import views.OnboardingView;
import webviewinjection.InternalUrlWebViewModule;

/**
 * The app's component, written in the form Dagger generates it: app-wide bindings from AppModule
 * and ServiceModule, and one subcomponent per screen of the start path made from the module the
 * screen hands in.
 */
public final class DaggerAppComponent implements AppComponent {

    private final AppModule appModule;
    private final ServiceModule serviceModule;
    private final App application;

    private Provider<App> applicationProvider;
    private Provider<Context> contextProvider;
    private Provider<BrowserLauncher> browserLauncherProvider;
    private Provider<PersistenceAnalytics> persistenceAnalyticsProvider;
    private Provider<SecureStorageManager> secureStorageManagerProvider;
    private Provider<OnRecentDepartureBoardChangedNotifier> recentDepartureNotifierProvider;
    private Provider<PreferencesManagerImpl> preferencesManagerImplProvider;
    private Provider<PreferencesManager> preferencesManagerProvider;
    private Provider<FeatureFlags> featureFlagsProvider;
    private Provider<ApptentiveFeedback> apptentiveFeedbackProvider;
    private Provider<app.config2.FirebaseConfigProvider> firebaseConfigProvider;
    private Provider<RemoteConfigProvider> remoteConfigProvider;

    private DaggerAppComponent(AppModule appModule, ServiceModule serviceModule, App application) {
        this.appModule = appModule;
        this.serviceModule = serviceModule;
        this.application = application;
        initialize();
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    private void initialize() {
        this.applicationProvider = InstanceFactory.create(application);
        this.contextProvider = AppContextFactory.create(appModule, applicationProvider);
        this.browserLauncherProvider = BrowserLauncherFactory.create(appModule);
        this.persistenceAnalyticsProvider = PersistenceAnalyticsFactory.createFactory(appModule,
                PersistenceAnalyticsImpl_Factory.create(analyticsTrackerProvider()));
        this.secureStorageManagerProvider = DoubleCheck.provider(SecureStorageManagerFactory.create(appModule,
                SecureStorageManagerImpl_Factory.create(contextProvider, persistenceAnalyticsProvider)));
        this.recentDepartureNotifierProvider = DoubleCheck.provider(ProvideRecentDepartureNotifierFactory.create(appModule,
                OnRecentDepartureBoardChangedNotifierImpl_Factory.create()));
        this.preferencesManagerImplProvider = DoubleCheck.provider(PreferencesManagerImpl_Factory.create(contextProvider,
                recentDepartureNotifierProvider, secureStorageManagerProvider));
        this.preferencesManagerProvider = PreferencesManagerFactory.create(appModule, preferencesManagerImplProvider);
        this.featureFlagsProvider = ConfigManagerFactory.create(appModule,
                com.selridex.app.persistence.ConfigManagerImpl_Factory.create(contextProvider));
        this.apptentiveFeedbackProvider = DoubleCheck.provider(() -> new ApptentiveFeedback(preferencesManagerProvider.get()));
        this.firebaseConfigProvider = DoubleCheck.provider(() -> new app.config2.FirebaseConfigProvider(contextProvider.get(),
                appModule.provideBuildConfig(new app.config2.BuildConfigProvider()), new cards.CardRepository(),
                appModule.provideKmmRemoteConfigDefaults()));
        this.remoteConfigProvider = () -> appModule.provideRemoteConfigProvider(firebaseConfigProvider.get());
    }

    private Provider<analytics.AnalyticsTracker> analyticsTrackerProvider() {
        return () -> new app.analytics7.FirebaseTracker(FirebaseAnalytics.getInstance(contextProvider.get()));
    }

    private app.config2.FlavourProvider appFlavourProvider() {
        return appModule.provideFlavourProvider(new app.config2.FlavourProviderImpl(appModule.provideBuildConfig(new app.config2.BuildConfigProvider())));
    }

    private SchedulerProvider schedulerProvider() {
        return appModule.provideSchedulerProvider(new app.rx.RxSchedulers());
    }

    private ResourceProvider resourceProvider() {
        return appModule.provideResourceProviderImpl(new app.config2.ResourceProviderImpl(contextProvider.get()));
    }

    private app.rail.net.RailApi railApi() {
        return serviceModule.createRailApi(serviceModule.createRetrofitBuilder(okHttpClient(), serviceModule.provideModuleString()));
    }

    private okhttp3.OkHttpClient okHttpClient() {
        app.auth.OkHttpClientBuilder clientBuilder = serviceModule.provideOkHttpClientBuilder(new app.auth.ContentTypeInterceptor(),
                serviceModule.provideHttpClient(), serviceModule.provideBackupHttpClient(),
                new app.auth.AppVersionInterceptor(com.firstgreatwestern.BuildConfig.VERSION_NAME));
        auth.TokenStorage tokenStorage = serviceModule.createAuthStorage();
        app.auth.AuthInterceptor authInterceptor = new app.auth.AuthInterceptor(clientBuilder, featureFlagsProvider.get(),
                secureStorageManagerProvider.get(), new app.auth.SessionIdInterceptor(tokenStorage));
        return serviceModule.provideApiService(clientBuilder, serviceModule.provideHttpClient(), authInterceptor,
                serviceModule.createApiClient(clientBuilder, featureFlagsProvider.get(), secureStorageManagerProvider.get(), tokenStorage),
                serviceModule.createAuthClient(authInterceptor), new app.auth.AuthTokenInterceptor(secureStorageManagerProvider.get()),
                featureFlagsProvider.get(), appModule.provideAuthEndpoint(serviceModule.getConfigString(), remoteConfigProvider()),
                ProvideBooleanFactory.proxyProvide(appModule, appFlavourProvider()));
    }

    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivityInjector.injectIntentUtils(instance, browserLauncherProvider.get());
        BaseActivityInjector.injectDataStore(instance, new cards.CardRepository());
        BaseActivityInjector.injectGateway(instance, appModule.provideApptentiveWrapper(
                new app.feedback.ApptentiveWrapperImpl(contextProvider.get(), apptentiveFeedbackProvider.get())));
        return instance;
    }

    @Override
    public void inject(App instance) {
    }

    @Override
    public FavouriteStopInjector plus(FavouriteStopModule module) {
        return fragment -> FavouriteStopDialogInjector.injectPresentation(fragment,
                EditFavouriteNamePresentationFactory.newPresentation(ContextProvider.provideContext(module),
                        FavouriteListenerProvider.provideListener(module)));
    }

    @Override
    public ControllerInjector plus(ControllerModule module) {
        Preconditions.checkNotNull(module);
        return fragment -> {
            SearchBaseFragmentInjector.injectPresenter(fragment, PririRioViewFactory.proxyProvidePririRioView(module,
                app.priririo.PririRioViewFactory.provideInstance(() -> ControllerProviderFactory.provideControllerHost(module),
                        preferencesManagerProvider, () -> ActivityContextFactory.provideActivityContext(module))));
            SearchBaseFragmentInjector.injectNavigator(fragment, NotificationServiceFactory.proxyProvideNotificationService(module,
                    new app.notifications.NotificationServiceImpl(analyticsTrackerProvider().get())));
        };
    }

    @Override
    public void inject(SplashActivity activity) {
        injectBaseActivity(activity);
        SplashActivity_MembersInjector.injectPreferencesManager(activity, preferencesManagerProvider.get());
    }

    @Override
    public DeparturesComponent plus(modules.DeparturesFragmentModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            departures.ui.DeparturesFragmentMembersInjector.injectInitializer(target,
                    new analytics.FirstAnalytics(FirebaseAnalytics.getInstance(contextProvider.get())));
            departures.ui.DeparturesFragmentMembersInjector.injectDeparturesPresenter(target,
                    module.provideDeparturesPresenter(analyticsTrackerProvider().get()));
            departures.ui.DeparturesFragmentMembersInjector.injectSearchPresenter(target, module.provideSearchPresenter());
            departures.ui.DeparturesFragmentMembersInjector.injectPreferences(target, preferencesManagerProvider.get());
            departures.ui.DeparturesFragmentMembersInjector.injectRecentStationsPresenter(target, module.provideRecentStationsPresenter());
            departures.ui.DeparturesFragmentMembersInjector.injectRecentChangedNotifier(target, recentDepartureNotifierProvider.get());
        };
    }

    /**
     * The toolbar's headless sign-in fragment: only BaseFragment's members are injected.
     */
    @Override
    public void inject(com.selridex.app.controller.AuthFragment fragment) {
        detailsInjectBaseFragment(fragment);
    }

    @Override
    public OnboardingComponent plus(OnboardingModule module) {
        Preconditions.checkNotNull(module);
        return new OnboardingComponentImpl(module);
    }

    @Override
    public SelectRegionComponent regionModule(SelectRegionModule module) {
        Preconditions.checkNotNull(module);
        return new SelectRegionComponentImpl(module);
    }

    @Override
    public BottomBarHostComponent bottomBarHostComponent(BottomBarHostModule module) {
        Preconditions.checkNotNull(module);
        return new BottomBarHostComponentImpl(module);
    }

    @Override
    public SettingsComponent settingsModule(SettingsFragmentModule module) {
        Preconditions.checkNotNull(module);
        return new SettingsComponentImpl(module);
    }

    @Override
    public ReceiverComponent receiverComponent(ReceiverInjector module) {
        Preconditions.checkNotNull(module);
        return target -> app.injection5.NotificationDismissReceiver_MembersInjector.injectDismissHandler(target, analyticsTrackerProvider().get());
    }

    @Override
    public ReorderComponent reorderModule(ReorderModule module) {
        Preconditions.checkNotNull(module);
        return new ReorderComponentImpl(module);
    }

    @Override
    public InternalUrlWebViewComponent internalUrlWebViewComponent(InternalUrlWebViewModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            webviewpresentation.InternalUrlPresenter presenter = module.providePresenter();
            app.navigation3.WebViewInjector.setNavigator(presenter, featureFlagsProvider.get());
            app.navigation3.WebViewInjector.setUrlRouter(presenter, browserLauncherProvider.get());
            app.navigation3.WebViewInjector.setFeatureFlags(presenter, remoteConfigProvider.get());
            InternalUrlWebViewActivityMembersInjector.setPresenter(target, presenter);
            InternalUrlWebViewActivityMembersInjector.setRouter(target, module.provideRouter());
        };
    }

    /** One page presenter serves the screen as its internal-URL page and as the page the photo's file id goes to. */
    @Override
    public ModalWebViewComponent modalWebViewComponent(modalwebview.ModalWebViewModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            app.webview2.JsWebViewImpl page = app.webview2.JsWebViewFactory.provideJsWebView(() -> target, module::provideWebViewConfig,
                    featureFlagsProvider, remoteConfigProvider, browserLauncherProvider);
            InternalUrlWebViewActivityMembersInjector.setPresenter(target, page);
            InternalUrlWebViewActivityMembersInjector.setRouter(target, module.provideRouter());
            app.faultreport.FaultReportApi api = serviceModule.createRetrofitBuilder(okHttpClient(), serviceModule.provideModuleString())
                    .build().create(app.faultreport.FaultReportApi.class);
            com.selridex.main.tabs.info.modal.controller.ModalWebViewActivityInjector.injectUploadPresenter(target, page);
            com.selridex.main.tabs.info.modal.controller.ModalWebViewActivityInjector.injectPermissions(target, module.providePermissions());
            com.selridex.main.tabs.info.modal.controller.ModalWebViewActivityInjector.injectImageUploader(target,
                    app.faultreport.FaultReportPresenterFactory.newInstance(() -> module.provideUploader(api), module::provideCallback));
            com.selridex.main.tabs.info.modal.controller.ModalWebViewActivityInjector.injectTracker(target, analyticsTrackerProvider().get());
        };
    }

    /**
     * Bound per screen class: the injector of each screen that injects itself through
     * AndroidInjection/AndroidSupportInjection; each injection builds the screen's objects anew, as
     * its subcomponent would.
     */
    private java.util.Map<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>> androidInjectorFactories() {
        java.util.Map<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>> map = new java.util.HashMap<>();
        // The railcard purchase: its details, address and review-and-pay screens.
        map.put(app.obteza.ReviewAndPayFragment.class, injectorFactory((app.di.injectors.ReviewAndPayFragmentInjector) target ->
                app.obteza.BookingMembersInjector18.injectPresenter(target, garvoriaPurchasePresenter())));
        map.put(app.obteza.ReviewAndPayCardSelectionFragment.class, injectorFactory((app.di.injectors.ReviewAndPayCardSelectionFragmentInjector) target ->
                app.obteza.BookingMembersInjector20.injectPresenter(target, garvoriaPurchasePresenter())));
        map.put(app.obteza.PaymentStatusFragment.class, injectorFactory((app.di.injectors.PaymentStatusFragmentInjector) target ->
                app.obteza.BookingMembersInjector13.injectPresenter(target, garvoriaPurchasePresenter())));
        map.put(app.obteza.ExistingGarvoriaFragment.class, injectorFactory((app.di.injectors.ExistingGarvoriaFragmentInjector) target ->
                app.obteza.BookingMembersInjector2.injectPresenter(target, garvoriaPurchasePresenter())));
        map.put(app.obteza.ResidencyProofFragment.class, injectorFactory((app.di.injectors.ResidencyProofFragmentInjector) target ->
                app.obteza.BookingMembersInjector5.injectPresenter(target, garvoriaPurchasePresenter())));
        map.put(app.obteza.AddressEntryFragment.class, injectorFactory((app.di.injectors.AddressEntryFragmentInjector) target ->
                app.obteza.BookingMembersInjector8.injectPresenter(target, garvoriaPurchasePresenter())));
        map.put(app.obteza.AddressFragment.class, injectorFactory((app.di.injectors.AddressFragmentInjector) target ->
                app.obteza.BookingMembersInjector9.injectPresenter(target, garvoriaPurchasePresenter())));
        map.put(app.obteza.AddPurchaseDetailsFragment.class, injectorFactory((app.di.injectors.AddPurchaseDetailsFragmentInjector) target ->
                app.obteza.BookingMembersInjector10.injectPresenter(target, garvoriaPurchasePresenter())));
        map.put(app.obteza.AddGarvoriaDetailsFragment.class, injectorFactory((app.di.injectors.AddGarvoriaDetailsFragmentInjector) target ->
                app.obteza.BookingMembersInjector14.injectPresenter(target, garvoriaPurchasePresenter())));
        map.put(app.obteza.GarvoriaAddressFragment.class, injectorFactory((app.di.injectors.GarvoriaAddressFragmentInjector) target ->
                app.obteza.BookingMembersInjector16.injectPresenter(target, garvoriaPurchasePresenter())));
        // The railcard types and the documents asked for.
        map.put(app.obteza.ChooseGarvoriaFragment.class, injectorFactory((app.di.injectors.ChooseGarvoriaFragmentInjector) target ->
                app.obteza.BookingMembersInjector3.injectCallbacks(target, garvoriaTypesPresenter())));
        map.put(app.obteza.GarvoriaDeliveryFragment.class, injectorFactory((app.di.injectors.GarvoriaDeliveryFragmentInjector) target ->
                app.obteza.BookingMembersInjector15.injectCallbacks(target, garvoriaTypesPresenter())));
        map.put(app.obteza.GarvoriaDetailsFragment2.class, injectorFactory((app.di.injectors.GarvoriaDetailsFragment2Injector) target ->
                app.obteza.BookingMembersInjector1.injectRouter(target, garvoriaTypesPresenter())));
        map.put(app.obteza.GarvoriaDetailsFragment4.class, injectorFactory((dagger.android.AndroidInjector<app.obteza.GarvoriaDetailsFragment4>) target ->
                app.obteza.BookingMembersInjector19.injectRouter(target, garvoriaTypesPresenter())));
        map.put(app.obteza.PassportDetailsFragment.class, injectorFactory((app.di.injectors.PassportDetailsFragmentInjector) target ->
                app.obteza.BookingMembersInjector11.injectRouter(target, garvoriaTypesPresenter())));
        map.put(app.obteza.DrivingLicenceFragment.class, injectorFactory((app.di.injectors.DrivingLicenceFragmentInjector) target ->
                app.obteza.BookingMembersInjector4.injectRouter(target, garvoriaTypesPresenter())));
        map.put(app.obteza.GarvoriaInfoFragment.class, injectorFactory((app.di.injectors.GarvoriaInfoFragmentInjector) target ->
                app.obteza.BookingMembersInjector6.injectRouter(target, garvoriaTypesPresenter())));
        map.put(app.obteza.PhotoGuidelinesFragment.class, injectorFactory((app.di.injectors.PhotoGuidelinesFragmentInjector) target -> {
        }));
        map.put(app.obteza.GarvoriaDetailsFragment.class, injectorFactory((app.di.injectors.GarvoriaDetailsFragmentInjector) target ->
                app.obteza.BookingMembersInjector.injectPresenter(target, garvoriaPurchasePresenter())));
        map.put(app.obteza.GarvoriaDetailsFragment3.class, injectorFactory((app.di.injectors.GarvoriaDetailsFragment3Injector) target ->
                app.obteza.BookingMembersInjector12.injectRouter(target, garvoriaTypesPresenter())));
        map.put(app.obteza.NationalIdFragment.class, injectorFactory((dagger.android.AndroidInjector<app.obteza.NationalIdFragment>) target ->
                target.presenter = garvoriaTypesPresenter()));
        map.put(app.obteza.AddressDetailsFragment.class, injectorFactory((dagger.android.AndroidInjector<app.obteza.AddressDetailsFragment>) target -> {
        }));
        // The sign-in/registration pager: its pages are laid out on the fragment's own child manager.
        map.put(tabs.TabsFragment.class, injectorFactory((dagger.android.AndroidInjector<tabs.TabsFragment>) target -> {
            tabs.ScreenMembersInjector.injectPresenter(target, new tabs.Presenter());
            tabs.ScreenMembersInjector.injectNavigator(target, new app.tickets.tabs.TicketTabsAdapter(target.getChildFragmentManager(),
                    resourceProvider()));
        }));
        // The railcards on the device: adding one and viewing them.
        map.put(com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity.class, injectorFactory(
                (app.di.injectors.AddGarvoRiaViewsActivityInjector) target -> target.presenter = addGarvoriaPresenter()));
        map.put(com.selridex.myaccount.MyGarvoRiaViewActivity.class, injectorFactory((app.di.injectors.MyGarvoRiaViewActivityInjector) target -> {
            injectInjectionBaseActivity(target);
            app.myaccount.injection.MyGarvoRiaViewActivityInjector.injectGarvoRiaStore(target, addGarvoriaPresenter());
        }));
        map.put(com.selridex.myaccount.addrailcardmodule.MyGarvoRiaViewsActivty.class, injectorFactory(
                (app.di.injectors.MyGarvoRiaViewsActivityInjector) target -> {
                    injectInjectionBaseActivity(target);
                    target.presenter = addGarvoriaPresenter();
                }));
        map.put(app.obteza.NetworkMapFragment.class, injectorFactory((dagger.android.AndroidInjector<app.obteza.NetworkMapFragment>) target -> {
        }));
        // The account screens.
        map.put(app.account.ui.DirectoryFragment.class, injectorFactory((app.di.injectors.DirectoryFragmentInjector) target -> {
            app.account.ui.LoginActivityMembersInjector.injectSessionManager(target, accountService());
            app.account.ui.LoginActivityMembersInjector.injectTracker(target,
                    appModule.provideMarketingCloudSdk(new marketing.MarketingCloudSdkWrapper()));
            app.account.ui.LoginActivityMembersInjector.injectPresenter(target, new app.account.ui.AccountMenuPresenter(
                    appModule.provideAppFeatureDefaults(), accountService(), appModule.provideDirectoryAnalytics(analyticsTrackerProvider().get()),
                    accountFeatureFlags(), appModule.provideUserPreferences(preferencesManagerImplProvider.get()), remoteConfigProvider()));
            app.account.ui.LoginActivityMembersInjector.injectSecureStorage(target, secureStorageManagerProvider.get());
        }));
        map.put(app.account.ui.MyGarvoRiaFragment.class, injectorFactory((app.di.injectors.MyGarvoRiaFragmentInjector) target ->
                app.account.ui.AccountViewMembersInjector.injectPresenter(target, new app.util3.GarvoriaPresenter(accountService()))));
        map.put(app.ui.base.NewRegistrationFragment.class, injectorFactory((app.di.injectors.NewRegistrationFragmentInjector) target -> {
            app.ui.base.ViewModelMembersInjector.injectFlavourProvider(target, appFlavourProvider());
            app.ui.base.ViewModelMembersInjector.injectPresenter(target, new app.ui.base.NewRegistrationPresenter(
                    appModule.provideAppFeatureDefaults(), accountService(), appModule.provideDirectoryAnalytics(analyticsTrackerProvider().get()),
                    accountFeatureFlags(), appModule.provideUserPreferences(preferencesManagerImplProvider.get()), remoteConfigProvider()));
            app.ui.base.ViewModelMembersInjector.injectNavigator(target, rewardsPresenter());
            app.ui.base.ViewModelMembersInjector.injectSecureStorage(target, secureStorageManagerProvider.get());
        }));
        putRegistrationInjectorFactory(map);
        map.put(app.changepassword.presenter.ChangePasswordFragment.class, injectorFactory(
                (dagger.android.AndroidInjector<app.changepassword.presenter.ChangePasswordFragment>) target ->
                        app.changepassword.presenter.ChangePasswordInjector.injectPresenter(target,
                                new app.changepassword.presenter.ChangePasswordPresenter(accountService()))));
        // The inbox, opened from the account menu.
        map.put(app.messages.MessagesFragment.class, injectorFactory((dagger.android.AndroidInjector<app.messages.MessagesFragment>) target ->
                target.presenter = new app.messages.MessagesPresenter(new marketing.MarketingCloudSdk2(new marketing.MarketingCloudSdkWrapper()),
                        new app.ticketing.NetworkHelper(contextProvider.get()), appModule.provideInboxAnalytics(analyticsTrackerProvider().get()))));
        map.put(app.elnetra.SelectionPreferenceFragment.class, injectorFactory(
                (dagger.android.AndroidInjector<app.elnetra.SelectionPreferenceFragment>) target -> {
                }));
        map.put(com.selridex.myaccount.pushnotifications.messagedetail.MessageDetailActivity.class, injectorFactory(
                (dagger.android.AndroidInjector<com.selridex.myaccount.pushnotifications.messagedetail.MessageDetailActivity>) target ->
                        target.presenter = new app.messages.MessageLinkPresenter(
                                new marketing.MarketingCloudSdk2(new marketing.MarketingCloudSdkWrapper()),
                                appModule.provideInitialFeatureFlags(), appModule.provideMarketingAnalytics(analyticsTrackerProvider().get()))));
        map.put(app.elnetra.ElneTraFragment.class, injectorFactory((dagger.android.AndroidInjector<app.elnetra.ElneTraFragment>) target -> {
            // One presenter per screen: the form and its web view client share it.
            app.elnetra.WebFormPresenter webFormPresenter = presenter.ProvideBridgeFactory.proxyProvideBridge(new presenter.PresenterProvider(),
                    app.elnetra.TicketsPresenter_Factory.create(this::accountService,
                            () -> new analytics.Analytics2Impl(analyticsTrackerProvider().get()), this::resourceProvider));
            app.elnetra.SelvoDorFragment_MembersInjector.injectWebViewClient(target, new webview.CommunicationWebViewClient(webFormPresenter));
            app.elnetra.SelvoDorFragment_MembersInjector.injectFlavourProvider(target, appFlavourProvider());
            app.elnetra.SelvoDorFragment_MembersInjector.injectAdapter(target, webFormPresenter);
            app.elnetra.SelvoDorFragment_MembersInjector.injectSecureStorageManager(target, secureStorageManagerProvider.get());
        }));
        map.put(quanetix.QuaneTixFragment.class, injectorFactory((dagger.android.AndroidInjector<quanetix.QuaneTixFragment>) target ->
                target.presenter = new quanetix.QuaneTixPresenter()));
        // The rewards screens.
        map.put(rewards.ScanQrFragment.class, injectorFactory((app.di.injectors.ScanQrFragmentInjector) target -> {
            rewards.PaymentInjector.injectRepository(target, accountService());
            rewards.PaymentInjector.injectTracker(target, new marketing.MarketingCloudSdk2(new marketing.MarketingCloudSdkWrapper()));
            rewards.PaymentInjector.injectPresenter(target, rewardsPresenter());
        }));
        map.put(rewards.SingleRewardsFragment.class, injectorFactory((app.di.injectors.SingleRewardsFragmentInjector) target -> {
            rewards.ConfirmInjector.injectRepository(target, accountService());
            rewards.ConfirmInjector.injectPresenter(target, rewardsPresenter());
        }));
        map.put(rewards.RewardsApiFragment.class, injectorFactory((app.di.injectors.RewardsApiFragmentInjector) target -> {
            rewards.SettingsInjector.injectPresenter(target, rewardsPresenter());
            rewards.SettingsInjector.injectSettings(target, secureStorageManagerProvider.get());
        }));
        map.put(rewards.AccountSummaryFragment.class, injectorFactory((app.di.injectors.AccountSummaryFragmentInjector) target -> {
            rewards.CardInjector.injectRepository(target, accountService());
            rewards.CardInjector.injectTracker(target, new marketing.MarketingCloudSdk2(new marketing.MarketingCloudSdkWrapper()));
            rewards.CardInjector.injectPresenter(target, rewardsPresenter());
            rewards.CardInjector.injectStorage(target, secureStorageManagerProvider.get());
        }));
        map.put(rewards.RewardsFragment.class, injectorFactory((app.di.injectors.RewardsFragmentInjector) target -> {
            rewards.ReviewPresenterInjector.injectStorage(target, secureStorageManagerProvider.get());
            rewards.ReviewPresenterInjector.injectPresenter(target, rewardsPresenter());
        }));
        map.put(rewards.YourRewardsFragment.class, injectorFactory((app.di.injectors.YourRewardsFragmentInjector) target -> {
            rewards.ReviewInjector.injectPresenter(target, rewardsPresenter());
            rewards.ReviewInjector.injectRepository(target, accountService());
        }));
        map.put(rewards.TransactionFragment.class, injectorFactory((app.di.injectors.TransactionFragmentInjector) target -> {
            rewards.PdfInjector.injectTracker(target, new marketing.MarketingCloudSdk2(new marketing.MarketingCloudSdkWrapper()));
            rewards.PdfInjector.injectRepository(target, accountService());
            rewards.PdfInjector.injectPresenter(target, rewardsPresenter());
            rewards.PdfInjector.injectStorage(target, secureStorageManagerProvider.get());
        }));
        putAccountContainerInjectorFactories(map);
        return map;
    }

    private static <T> Provider<dagger.android.AndroidInjector.Factory<?>> injectorFactory(dagger.android.AndroidInjector<T> injector) {
        dagger.android.AndroidInjector.Factory<T> factory = instance -> injector;
        return () -> factory;
    }

    private <T> dagger.android.DispatchingAndroidInjector<T> dispatchingAndroidInjector() {
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(),
                java.util.Collections.emptyMap());
    }

    @Override
    public dagger.android.DispatchingAndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector();
    }

    private void injectInjectionBaseActivity(app.injection3.BaseActivity instance) {
        app.injection3.BaseActivity_MembersInjector.injectFrameworkInjector(instance, dispatchingAndroidInjector());
        app.injection3.BaseActivity_MembersInjector.injectSupportInjector(instance, dispatchingAndroidInjector());
    }

    private app.obteza.GarvoriaPurchasePresenter garvoriaPurchasePresenter() {
        return new app.obteza.GarvoriaPurchasePresenter(accountService(), authRepository());
    }

    private app.obteza.GarvoriaTypesPresenter garvoriaTypesPresenter() {
        return new app.obteza.GarvoriaTypesPresenter(authRepository(), accountService());
    }

    private com.selridex.myaccount.addrailcardmodule.AddGarvoriaPresenter addGarvoriaPresenter() {
        return new com.selridex.myaccount.addrailcardmodule.AddGarvoriaPresenter(accountService());
    }

    private rewards.RewardsPresenter rewardsPresenter() {
        return new rewards.RewardsPresenter(appModule.provideAppFeatureDefaults(), accountService(),
                appModule.provideDirectoryAnalytics(analyticsTrackerProvider().get()), accountFeatureFlags(),
                appModule.provideUserPreferences(preferencesManagerImplProvider.get()), remoteConfigProvider());
    }

    /** One for the app: the sign-in state and the refund reasons that ticket details keeps for the refund flow. */
    private BaseViewModel baseViewModel;

    @Override
    public BaseViewModel baseViewModel() {
        if (baseViewModel != null) return baseViewModel;
        return baseViewModel = appModule.provideBaseViewModel(contextProvider.get(), accountService(), walletReducer(),
                new app.styles.WebCallBack(), remoteConfigProvider(), new com.selridex.app.controller.LocationSelectionNotifier());
    }

    @Override
    public login.LoginPresenterContract loginPresenter() {
        return new login.LoginPresenter(accountService(), appModule.provideCombinedAnalytics(analyticsTrackerProvider().get(),
                appModule.provideApptentiveTracker(apptentiveFeedbackProvider.get())),
                FeatureFlagsFactory.proxyProvideFeatureFlags(appModule, featureFlagsProvider.get(), resourceProvider(), appFlavourProvider()),
                appModule.provideRoutingService(), contextProvider.get());
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
        return new wallet2.ViewModelFactory(() -> new wallet2.WalletViewModel(walletReducer(), userSession(),
                secureStorageManagerProvider.get(), ticketAttributesMapper(), accountService()));
    }

    @Override
    public RemoteConfigProvider remoteConfigProvider() {
        return remoteConfigProvider.get();
    }

    @Override
    public com.selridex.app.persistence.PreferencesManager preferencesManager() {
        return preferencesManagerProvider.get();
    }

    @Override
    public MarketingCloudInitializer marketingCloudInitializer() {
        marketing.MarketingCloudSdkWrapper sdkWrapper = new marketing.MarketingCloudSdkWrapper();
        return new MarketingCloudInitializer(contextProvider.get(), resourceProvider(), sdkWrapper,
                com.salesforce.marketingcloud.MarketingCloudConfig.builder(), new marketing.NotificationIntentProvider(),
                new marketing.UpdateContactKeyAction(userSession(), sdkWrapper));
    }

    @Override
    public ApptentiveFeedback apptentiveFeedback() {
        return apptentiveFeedbackProvider.get();
    }

    private UserSession userSession() {
        return appModule.provideAuthRepository(new auth.AuthDaoImpl(secureStorageManagerProvider.get(),
                appModule.provideCookieHelper(new app.auth.CookieManagerHolder(contextProvider.get()))));
    }

    private wallet2.WalletReducer walletReducer() {
        return new wallet2.WalletReducer(userSession());
    }

    private account.AccountService accountService() {
        Provider<app.myaccount.injection.FeatureFlags> accountFeatureFlags = this::accountFeatureFlags;
        Provider<account.AccountApiService> accountApi = this::authRepository;
        Provider<app.analytics7.AnalyticsManager> analyticsManager = () -> new app.analytics7.AnalyticsManager(userSession(),
                appFlavourProvider(), new app.analytics7.GoogleTracker(
                        com.google.android.gms.analytics.GoogleAnalytics.getInstance(contextProvider.get()),
                        appModule.provideAnalyticsTrackingId()),
                new app.analytics7.FirebaseTracker(FirebaseAnalytics.getInstance(contextProvider.get())));
        app.di.injectors.ProvidersModule providersModule = new app.di.injectors.ProvidersModule();
        Provider<app.config.FeatureConfig> featureConfig = () -> appModule.provideKmmRemoteConfig(
                appModule.provideKmmRemoteConfigProvider(firebaseConfigProvider.get()));
        return account.AccountServiceFactory.create(accountApi, secureStorageManagerProvider, analyticsManager,
                () -> appModule.provideCookieHelper(new app.auth.CookieManagerHolder(contextProvider.get())),
                app.di.injectors.SetOfApiResultsFactory.create(providersModule),
                app.di.injectors.SetOfObjectsFactory.create(providersModule), accountFeatureFlags, this::userSession,
                RemoteConfigNotificationsFactory.create(appModule, contextProvider, featureConfig)).get();
    }

    private app.myaccount.injection.FeatureFlags accountFeatureFlags() {
        return FeatureFlagsFactory.proxyProvideFeatureFlags(appModule, featureFlagsProvider.get(), resourceProvider(), appFlavourProvider());
    }

    private account.service.AuthRepository authRepository() {
        return account.service.RepositoryFactory.newInstance(this::schedulerProvider,
                () -> serviceModule.createRetrofitBuilder(okHttpClient(), serviceModule.provideModuleString()).build()
                        .create(account.service.TrainApi.class),
                this::userSession, () -> appModule.provideDeviceUuidKey(preferencesManagerProvider.get()),
                this::accountFeatureFlags, cards.CardRepository::new);
    }

    @Override
    public app.galrevan.GalreVanInjector galreVanComponent(app.galrevan.GalreVanModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanMembersInjector.injectPresenter(
                    target, app.galrevan.ProvideActionFactory.proxyProvideAction(module, new app.busticketpresenter.GalreVanPresenterImpl()));
            com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.GalreVanMembersInjector.injectActions(
                    target, app.galrevan.ProvideDetailsPresenterFactory.proxyProvideDetails(module, new app.busticketactions.BusTicketActionsImpl(
                            app.galrevan.ProvideAppCompatActivityFactory.proxyProvideAppCompatActivity(module))));
        };
    }

    @Override
    public app.galnetor.di.GalneTorMembersInjector plus(app.galnetor.di.GalneTorModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity_MembersInjector.injectPresenter(
                    target, app.galnetor.di.PresenterFactory.proxyProvidePresenter(module, new app.galnetor.GalneTorPresenter(
                            app.galnetor.di.RouterFactory.proxyProvideRouter(module), app.galnetor.di.ContextFactory.proxyProvideContext(module),
                            new app.journey.summary.GalneTorAdapter())));
        };
    }

    // demopage part (session 8): the feature demo page; its router hands confirm and close back to the
    // activity, its presenter builds the page's views.
    @Override
    public app.demopage.di.DemoPageActivityMembersInjector plus(app.demopage.di.DemoPageModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            demorouter.DemoPageRouterImpl router = new demorouter.DemoPageRouterImpl(
                    app.demopage.di.DemoPageModuleViewFactory.proxyProvideView(module));
            target.mPresentation = new demopagepresenter.DemoPagePresenterImpl(
                    app.demopage.di.DemoPageModuleRouterFactory.proxyProvideRouter(module, router));
            target.mPreferencesManager = preferencesManagerProvider.get();
        };
    }

    @Override
    public app.servicefilter.host.ServiceFilterInjector plus(app.servicefilter.host.ServiceFilterHost host) {
        Preconditions.checkNotNull(host);
        return target -> {
            injectBaseActivity(target);
            target.setPresenter(host.asView(new app.servicefilter.ServiceFilterPresenter(
                    host.getContext(), resourceProvider(), preferencesManagerProvider.get())));
            target.setPreferencesManager(preferencesManagerProvider.get());
            target.setAnalytics(resourceProvider());
        };
    }

    @Override
    public app.pidd.DependencyInjector add(app.pidd.PiddPlanModule module) {
        Preconditions.checkNotNull(module);
        return fragment -> {
            fragment.setParentController(module.provideParentController());
            fragment.setPiddDetailsViewModel(module.providePiddPresenter(module.provideGetPiddByIdUseCase(contextProvider.get()),
                    new app.tickets.fttresources.PiddResponseMapper(), module.providePiddAnalytics(contextProvider.get())));
        };
    }

    @Override
    public app.di.service.ServiceComponent plus(app.di.service.WordlinePlanModule module) {
        Preconditions.checkNotNull(module);
        return fragment -> {
            Context context = contextProvider.get();
            FeatureFlags featureFlags = featureFlagsProvider.get();
            ResourceProvider resources = resourceProvider();
            app.rail.net.FirstGroupApi2 firstGroupApi = firstGroupApi();
            selvodor.SelvoDorPresenter selvoDorPresenter = module.provideNetworkManager(networkDao(), firstGroupApi, schedulerProvider(),
                    new features.DeviceNetworkConnectivity(context, remoteConfigProvider()), secureStorageManagerProvider.get(), resources,
                    featureFlags, userSession());
            app.journey3.SearchTicketsRepository searchTicketsRepository = module.provideSearchTicketsRepository(featureFlags,
                    selvoDorPresenter, resources, module.provideSearchTicketsErrorMapper(resources),
                    module.provideAnalytics(new analytics.Analytics2Impl(analyticsTrackerProvider().get())),
                    module.provideTicketBookingAnalytics(), new analytics.FirstAnalytics(FirebaseAnalytics.getInstance(context)));
            fragment.setViewModel(module.provideViewModel(module.provideReducer(), preferencesManagerProvider.get(),
                    module.provideSearchAnalytics(new searchanalytics.SearchAnalyticsImpl(analyticsTrackerProvider().get())),
                    module.provideSearchTicketsUseCase(preferencesManagerProvider.get(), searchTicketsRepository,
                            module.provideJourneyParamsFactory(featureFlags)),
                    module.provideGetOfferUseCase(firstGroupApi, schedulerProvider()), new app.tickets.fttresources.PiddResponseMapper(),
                    module.provideObservePiddUseCase(context), module.provideRefreshPiddUseCase(context), module.providePiddConfig(context),
                    module.providePiddAnalytics(context), module.provideGetFttTicketsUseCase(context),
                    module.provideRefreshWalletUseCase(context), new app.tickets.fttresources.FttTicketMapper(),
                    appModule.provideBookingDetailsUseCase(context), dispatcherProvider(),
                    new app.tickets.fttresources.UnifiedTicketMapper(ticketAttributesMapper(), appFlavourProvider()),
                    module.provideFttTicketAnalytics(context), accountService(), new marketing.MarketingCloudSdkWrapper(),
                    module.provideFttConfig(context), baseViewModel(), module.provideClearDatabaseUseCase(context)));
            fragment.setParentController(module.provideParentController());
        };
    }

    @Override
    public app.di.controllers.ControllerInjector plus(app.di.controllers.ControllerModule module) {
        Preconditions.checkNotNull(module);
        return controller -> app.journey.RouteSearchControllerInjector.injectDelegate(controller,
                app.di.controllers.TrainViewProviderFactory.provideTrainView(module, app.journey.RouteSearchPresenterProvider.create(
                        featureFlagsProvider, () -> app.di.controllers.ControllerProviderFactory.provideController(module),
                        appModule::provideStateHolder)::get));
    }

    @Override
    public app.di3.FragmentSubcomponent fragmentModule(app.di3.FragmentModule module) {
        Preconditions.checkNotNull(module);
        return fragment -> {
            Context context = app.di3.FragmentContextFactory.proxyProvideContext(module);
            app.ticket.mapping.RefreshLabelSource refreshLabels = app.di3.ApiClientFactory.proxyProvideApiClient(module, context,
                    appFlavourProvider());
            wallet.WalletFragmentMembersInjector.setWalletPresenter(fragment, app.di3.RouterFactory.proxyProvideRouter(module,
                    ticketListView(context, app.di3.ViewFactory.proxyProvideView(module), refreshLabels)));
            wallet.WalletFragmentMembersInjector.setWalletService(fragment, app.di3.ReaderFactory.proxyProvideReader(module,
                    new app.wallet2.WalletPresenter(app.di3.FragmentRefFactory.proxyProvideFragmentRef(module), networkDao(),
                            appFlavourProvider(), secureStorageManagerProvider.get(), app.di3.ServiceFactory.proxyProvideService(module,
                                    new app.tickets.wallet.TicketWalletRepository2(networkManager(), secureStorageManagerProvider.get(),
                                            app.di3.NavigatorFactory.proxyProvideNavigator(module,
                                                    new app.analytics2.LoadTicketReporter(analyticsTrackerProvider().get())),
                                            new cards.CardRepository())))));
            wallet.WalletFragmentMembersInjector.setUserSession(fragment, userSession());
            wallet.WalletFragmentMembersInjector.setFeatureFlags(fragment, featureFlagsProvider.get());
            wallet.WalletFragmentMembersInjector.setFlavourProvider(fragment, appFlavourProvider());
            wallet.WalletFragmentMembersInjector.setController(fragment, app.di3.ControllerFactory.proxyProvideController(module));
            wallet.WalletFragmentMembersInjector.setAnalytics(fragment, app.di3.PresenterFactory.proxyProvidePresenter(module,
                    new analytics.WalletAnalyticsImpl(analyticsTrackerProvider().get())));
            wallet.WalletFragmentMembersInjector.setNavigator(fragment, app.di3.InteractorFactory.proxyProvideInteractor(module,
                    new app.tickets.analytics.AnalyticsTicketsTracker(apptentiveFeedbackProvider.get())));
            wallet.WalletFragmentMembersInjector.setPreferences(fragment, preferencesManagerProvider.get());
            wallet.WalletFragmentMembersInjector.setSecureStorage(fragment, secureStorageManagerProvider.get());
            wallet.WalletFragmentMembersInjector.setTabHost(fragment, app.di3.ParentFragmentFactory.proxyProvideParentFragment(module));
            wallet.WalletFragmentMembersInjector.setTicketRepository(fragment, refreshLabels);
        };
    }

    // service part (session 9): the service list of the journey in the data holder.
    @Override
    public di.FragmentComponent fragmentModule(di.FragmentModule module) {
        Preconditions.checkNotNull(module);
        return fragment -> {
            com.selridex.app.persistence.AppDataHolder dataHolder = applicationProvider.get().getDataHolder();
            selection.SelectionHolder<com.selridex.app.model.selvodor.SelvoDor> selection = new selection.SelectionHolder<>();
            selection.setData(dataHolder.getSelvoDor());
            app.selectservice.SelvoDorViewMembersInjector.injectPresenter(fragment, new app.selectservice.SelectServicePresenter(
                    resourceProvider(), preferencesManagerProvider.get(), new journey.JourneySelectionTracker(analyticsTrackerProvider().get()),
                    selection, new app.train.selection.TrainSelectionTracker(apptentiveFeedbackProvider.get(), contextProvider.get()),
                    featureFlagsProvider.get(), appFlavourProvider(), new journey.TicketSearchCallbacksImpl(), dataHolder));
            app.selectservice.SelvoDorViewMembersInjector.injectTracker(fragment, resourceProvider());
            app.selectservice.SelvoDorViewMembersInjector.injectNavigator(fragment, new app.basket.listeners.ServiceListAdapter(
                    featureFlagsProvider.get(), new app.notice.cache.InMemoryNoticeCache(), appFlavourProvider(), resourceProvider(),
                    java.util.Collections.emptyList()));
        };
    }

    @Override
    public app.di3.SecondarySubcomponent plus(app.di3.WalletModule module) {
        Preconditions.checkNotNull(module);
        return fragment -> {
            Context context = app.di3.ActivityContextFactory.proxyProvideActivityContext(module);
            fragment.view = app.di3.ActivityRouterFactory.proxyProvideActivityRouter(module, ticketListView(context,
                    app.di3.ActivityViewFactory.proxyProvideActivityView(module),
                    app.di3.ActivityApiClientFactory.proxyProvideActivityApiClient(module, context, appFlavourProvider())));
            fragment.buyTabNavigator = app.di3.ActivityParentFragmentFactory.proxyProvideActivityParentFragment(module);
            fragment.analytics = app.di3.ActivityPresenterFactory.proxyProvideActivityPresenter(module,
                    new analytics.WalletAnalyticsImpl(analyticsTrackerProvider().get()));
            fragment.loginNavigator = app.di3.ActivityInteractorFactory.proxyProvideActivityInteractor(module,
                    new app.tickets.analytics.AnalyticsTicketsTracker(apptentiveFeedbackProvider.get()));
            fragment.navigator = appFlavourProvider();
        };
    }

    private app.tickets.adapter.TicketListViewImpl ticketListView(Context context, wallet.WalletTicketCallbacks callbacks,
            app.ticket.mapping.RefreshLabelSource refreshLabels) {
        return new app.tickets.adapter.TicketListViewImpl(context, callbacks, appFlavourProvider(),
                app.tickets.adapter.TicketViewHolderFactory.provide(() -> refreshLabels, this::appFlavourProvider,
                        remoteConfigProvider, () -> appModule.provideResourceProvider(contextProvider.get())),
                appModule.provideKmmRemoteConfig(appModule.provideKmmRemoteConfigProvider(firebaseConfigProvider.get())));
    }

    private app.rail.net.NetworkManager networkManager() {
        return appModule.provideNetworkManager(new app.rail.net.RailTicketRepository(serviceModule.createRetrofitBuilder(okHttpClient(),
                serviceModule.provideModuleString()).build().create(api.BackendApi.class), appFlavourProvider(), new cards.CardRepository()));
    }

    @Override
    public PiddComponent piddComponent(pidd.PiddModule module) {
        Preconditions.checkNotNull(module);
        return fragment -> {
            Context context = contextProvider.get();
            fragment.setPiddListViewModel(module.providePiddPresenter(module.getRefreshPiddUseCase(context),
                    module.getPiddUseCase(context), new app.tickets.fttresources.PiddResponseMapper(), module.getPiddAnalytics(context)));
            fragment.setParentController(module.provideParentController());
        };
    }

    @Override
    public JalviTorComponent plus(app.fragment.FragmentHolder module) {
        Preconditions.checkNotNull(module);
        return controller -> controller.setAnalytics(new analytics.FirstAnalytics(FirebaseAnalytics.getInstance(contextProvider.get())));
    }

    @Override
    public ActivityComponent plus(app.di.ActivityModule module) {
        Preconditions.checkNotNull(module);
        return activity -> injectBaseActivity(module.provideActivity());
    }

    @Override
    public ChildPlanComponent childPlanComponent(childplaninject.ChildPlanModule module) {
        Preconditions.checkNotNull(module);
        return fragment -> app.planning.child.ChildPlanFragmentMembersInjector.setPresenter(fragment, module.providePresenter(
                flavour.TicketsPresenterFactory.newInstance(module::provideResultListener,
                        () -> flavour.TicketsPagerAdapterFactory.newInstance(module::provideFragmentManager, this::appFlavourProvider),
                        this::appFlavourProvider)));
    }

    private app.rail.net.FirstGroupApi2 firstGroupApi() {
        return serviceModule.createRetrofitBuilder(okHttpClient(), serviceModule.provideModuleString()).build()
                .create(app.rail.net.FirstGroupApi2.class);
    }

    private app.rx.DispatcherProvider dispatcherProvider() {
        return appModule.provideDispatcherProvider(new app.rx.DispatcherProviderImpl());
    }

    private tickets.TicketRepository ticketRepository() {
        return appModule.provideTicketRepository(secureStorageManagerProvider.get(),
                appModule.provideBookingDetailsUseCase(contextProvider.get()), dispatcherProvider(), appFlavourProvider(),
                ticketAttributesMapper());
    }

    private app.ticket.mapping.TicketAttributesMapper ticketAttributesMapper() {
        return new app.ticket.mapping.TicketAttributesMapper(new app.ticket.mapping.PortionMapper(), new cards.CardRepository());
    }

    /**
     * The wallet repository is the shared layer's (Koin) single; Dagger screens reach it as NetworkDao.
     */
    private app.wallet.NetworkDao networkDao() {
        return appModule.provideNetworkDao(
                org.koin.java.KoinJavaComponent.get(app.wallet.data2.WalletRepositoryImpl.class));
    }

    private static final class Builder implements AppComponent.Builder {
        private App application;

        @Override
        public Builder application(App app) {
            this.application = Preconditions.checkNotNull(app);
            return this;
        }

        @Override
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(application, App.class);
            return new DaggerAppComponent(new AppModule(), new ServiceModule(), application);
        }
    }

    private final class OnboardingComponentImpl implements OnboardingComponent {
        private Provider<Context> activityContextProvider;
        private Provider<CallbackListener> navigatorProvider;
        private Provider<OnboardingAdapter> adapterProvider;
        private Provider<OnboardingPresentation> presentationProvider;
        private Provider<OnboardingView> viewProvider;
        private Provider<SlidesFactory> slidesFactoryProvider;
        private Provider<OnboardingAnalytics> analyticsProvider;

        private OnboardingComponentImpl(OnboardingModule module) {
            this.activityContextProvider = module::provideActivityContext;
            this.navigatorProvider = module::provideNavigator;
            this.adapterProvider = module::provideAdapter;
            Provider<OnboardingPresentationImpl> presentationImplProvider = OnboardingPresentationImpl_Factory.create(
                    activityContextProvider, adapterProvider, navigatorProvider, DaggerAppComponent.this::userSession);
            // One presentation per screen: the pager and the final slide's button share it.
            this.presentationProvider = DoubleCheck.provider(() -> module.providePresentation(presentationImplProvider.get()));
            this.viewProvider = () -> module.provideView(presentationProvider.get());
            this.slidesFactoryProvider = () -> module.provideSlidesFactory(preferencesManagerProvider.get(), presentationProvider.get());
            this.analyticsProvider = module::provideAnalytics;
        }

        @Override
        public void inject(OnboardingActivity target) {
            injectBaseActivity(target);
            OnboardingActivity_MembersInjector.injectAnalytics(target, analyticsProvider.get());
            OnboardingActivity_MembersInjector.injectView(target, viewProvider.get());
            OnboardingActivity_MembersInjector.injectPreferencesManager(target, preferencesManagerProvider.get());
            OnboardingActivity_MembersInjector.injectSlidesFactory(target, slidesFactoryProvider.get());
        }
    }

    private final class SelectRegionComponentImpl implements SelectRegionComponent {
        private Provider<RegionsView> regionsViewProvider;
        private Provider<RegionAdapter> adapterProvider;
        private Provider<RecyclerView.LayoutManager> layoutManagerProvider;
        private Provider<RegionView> regionViewProvider;
        private Provider<FlavourProvider> presenterProvider;
        private Provider<RegionPresenter> regionPresenterProvider;
        private Provider<DataLoader> dataLoaderProvider;
        private Provider<RegionUpdater> regionUpdaterProvider;

        private SelectRegionComponentImpl(SelectRegionModule module) {
            this.regionsViewProvider = module::provideRegionsView;
            this.adapterProvider = module::provideAdapter;
            this.layoutManagerProvider = module::provideLayoutManager;
            // The presenter and the list view refer to each other; the view is reached through a
            // provider, so the cycle is closed with a delegate.
            DelegateFactory<RegionView> regionViewDelegate = new DelegateFactory<>();
            this.presenterProvider = DoubleCheck.provider(() -> module.providePresenter(regionsViewProvider.get(), regionViewDelegate));
            this.regionPresenterProvider = () -> module.provideRegionPresenter(presenterProvider.get());
            Provider<RegionPresentationImpl> presentationProvider = RegionPresentationImpl_Factory.create(
                    regionPresenterProvider, adapterProvider, layoutManagerProvider);
            this.regionViewProvider = DoubleCheck.provider(() -> module.provideRegionView(presentationProvider.get()));
            DelegateFactory.setDelegate(regionViewDelegate, regionViewProvider);
            this.dataLoaderProvider = () -> module.provideDataLoader(railApi(), schedulerProvider(), regionsViewProvider.get());
            this.regionUpdaterProvider = () -> module.provideRegionUpdater(apptentiveFeedbackProvider.get());
        }

        @Override
        public void inject(SelectRegionActivity target) {
            injectBaseActivity(target);
            SelectRegionActivityInjector.setPreferencesManager(target, preferencesManagerProvider.get());
            SelectRegionActivityInjector.setDataLoader(target, dataLoaderProvider.get());
            SelectRegionActivityInjector.setPresenter(target, presenterProvider.get());
            SelectRegionActivityInjector.setRegionUpdater(target, regionUpdaterProvider.get());
            SelectRegionActivityInjector.setAnalytics(target, new analytics.Analytics(FirebaseAnalytics.getInstance(target)));
        }
    }

    private final class BottomBarHostComponentImpl implements BottomBarHostComponent {
        private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
        private Provider<TabConfig> tabConfigProvider;
        private Provider<BottomBarPresenter> presenterProvider;
        private Provider<TabController> tabControllerProvider;
        private Provider<TabAnalytics> tabAnalyticsProvider;

        private BottomBarHostComponentImpl(BottomBarHostModule module) {
            this.firebaseAnalyticsProvider = DoubleCheck.provider(module::provideFirebaseAnalytics);
            this.tabConfigProvider = module::provideTabConfig;
            this.presenterProvider = () -> module.providePresenter(tabConfigProvider.get(), featureFlagsProvider.get(),
                    appFlavourProvider(), firebaseAnalyticsProvider.get());
            this.tabControllerProvider = module::provideTabController;
            this.tabAnalyticsProvider = () -> module.provideTabAnalytics(firebaseAnalyticsProvider.get());
        }

        @Override
        public void inject(BaseBottomBarHostActivity target) {
            injectBaseActivity(target);
            BottomBarHostMembersInjector.setAuthViewModel(target, baseViewModel());
            BottomBarHostMembersInjector.setAnalytics(target, tabAnalyticsProvider.get());
            BottomBarHostMembersInjector.setTabController(target, tabControllerProvider.get());
            BottomBarHostMembersInjector.setFeatureFlags(target, appFlavourProvider());
            BottomBarHostMembersInjector.setPresenter(target, presenterProvider.get());
        }
    }

    private final class SettingsComponentImpl implements SettingsComponent {
        private final SettingsFragmentModule module;

        private SettingsComponentImpl(SettingsFragmentModule module) {
            this.module = module;
        }

        private void injectToolbarFragment(ToolbarFragment instance) {
            ToolbarFragmentInjector.injectPreferences(instance, preferencesManagerProvider.get());
            ToolbarFragmentInjector.injectUserSession(instance, resourceProvider());
            ToolbarFragmentInjector.injectNavigationHelper(instance, schedulerProvider());
            ToolbarFragmentInjector.injectAuthManager(instance, userSession());
        }

        @Override
        public void inject(SettingsFragment target) {
            injectToolbarFragment(target);
            android.app.Activity activity = module.provideActivity();
            SettingsFragmentMembersInjector.injectPresenter(target, module.providePresenter(activity, module.provideNavigator()));
            SettingsFragmentMembersInjector.injectPreferences(target, preferencesManagerProvider.get());
            SettingsFragmentMembersInjector.injectFeatureToggles(target, appFlavourProvider());
            SettingsFragmentMembersInjector.injectAppState(target, module.provideFeedbackView(
                    SettingsFeedbackPresenterFactory.newInstance(() -> new app.analytics7.FirebaseTracker(FirebaseAnalytics.getInstance(contextProvider.get())))));
            SettingsFragmentMembersInjector.injectSession(target, module.provideFeedbackActions(
                    TapFeedbackLauncherFactory.provideInstance(apptentiveFeedbackProvider::get, () -> activity)));
        }
    }

    private final class ReorderComponentImpl implements ReorderComponent {
        private final ReorderModule module;

        private ReorderComponentImpl(ReorderModule module) {
            this.module = module;
        }

        private void injectReorderActivity(ReorderActivity target) {
            injectBaseActivity(target);
            ReorderActivityInjector.setPreferencesManager(target, preferencesManagerProvider.get());
            ReorderActivityInjector.setSecureStorageManager(target, secureStorageManagerProvider.get());
            ReorderActivityInjector.setPresenter(target, module.providePresenter());
        }

        @Override
        public void inject(ReorderSavedPlacesActivity target) {
            injectReorderActivity(target);
        }

        @Override
        public void inject(ReorderSavedStopsActivity target) {
            injectReorderActivity(target);
        }
    }

    // details part: the seat picker's subcomponent and what its screens need.
    private api.BackendApi detailsBackendApi() {
        return serviceModule.createRetrofitBuilder(okHttpClient(), serviceModule.provideModuleString()).build()
                .create(api.BackendApi.class);
    }

    private void detailsInjectBaseFragment(com.selridex.app.controller.BaseFragment instance) {
        com.selridex.app.controller.BaseFragmentInjector.injectIntentUtils(instance, browserLauncherProvider.get());
        com.selridex.app.controller.BaseFragmentInjector.injectConfigManager(instance, featureFlagsProvider.get());
        com.selridex.app.controller.BaseFragmentInjector.injectAuthDao(instance, userSession());
        com.selridex.app.controller.BaseFragmentInjector.injectSecureStorage(instance, secureStorageManagerProvider.get());
        com.selridex.app.controller.BaseFragmentInjector.injectDao(instance, accountService());
    }

    @Override
    public com.selridex.feature.calrenia.di.CalreNiaComponent plus(di.CalreNiaModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            target.presenter = module.providePresenter(detailsBackendApi(), schedulerProvider(), resourceProvider(),
                    remoteConfigProvider());
        };
    }

    // car parks part (session 13): the car park search and details screens, on the backend's car parks.
    @Override
    public carparkdi.CarParkSearchComponent plus(carparkdi.CarParkSearchModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            target.mPresenter = module.providePresenter(detailsBackendApi(), schedulerProvider());
        };
    }

    @Override
    public carparkdi.CarParkInfoComponent plus(carparkdi.CarParkInfoModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            target.mPresenter = module.providePresenter(detailsBackendApi(), schedulerProvider());
        };
    }

    // details part: the change-of-journey confirmation's subcomponent; the wallet repository is the
    // shared layer's (Koin) single.
    @Override
    public confirmation.di.ConfirmationComponent plus(confirmation.di.ConfirmationModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            Context context = module.provideContext();
            app.ralrilin.confirmation.RalriLinConfirmationPresenter presenter = app.ralrilin.confirmation.ReviewOrderPresenterFactory.newInstance(
                    this::railApi, () -> context,
                    () -> module.provideAnalytics(new app.di.factories.AdditionalServicesAnalytics(analyticsTrackerProvider().get())),
                    this::resourceProvider, this::schedulerProvider, secureStorageManagerProvider, () -> appModule.provideNetworkDao(
                            org.koin.java.KoinJavaComponent.get(app.wallet.data2.WalletRepositoryImpl.class)),
                    this::userSession, this::appFlavourProvider,
                    () -> appModule.provideScreenConfig(resourceProvider(), remoteConfigProvider(), appFlavourProvider(), featureFlagsProvider.get()),
                    () -> appModule.provideDispatcherProvider(new app.rx.DispatcherProviderImpl()),
                    () -> module.provideDependency(contextProvider.get()),
                    () -> new app.ticket.mapping.TicketAttributesMapper(new app.ticket.mapping.PortionMapper(), new cards.CardRepository()),
                    () -> appModule.provideWebViewManager(contextProvider.get()));
            app.ralrilin.confirmation.ReviewOrderMembersInjector.injectPresenter(target, module.providePresenter(presenter));
            app.ralrilin.confirmation.ReviewOrderMembersInjector.injectTracker(target, appFlavourProvider());
            app.ralrilin.confirmation.ReviewOrderMembersInjector.injectRepository(target, appModule.provideWebViewManager(contextProvider.get()));
        };
    }

    // refunds part: the change-of-journey activity, which clears the post-sales state of an earlier flow.
    @Override
    public app.ralrilin.RalriLinComponent ralriLinComponent(app.ralrilin.RalriLinHelper module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            target.preferencesManager = preferencesManagerProvider.get();
            target.postSalesRepository = new postsales.PostSalesRepositoryImpl(detailsBackendApi(), schedulerProvider());
            target.flavourProvider = appFlavourProvider();
        };
    }

    // coj part: the change-of-journey leg and date picker; presenter and screen share the module's store.
    @Override
    public brasarel.BrasaRelComponent withBrasaRelComponent(brasarel.BrasaRelModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            com.selridex.feature.ralrilin.brasarel.mvp.JourneyStore store = module.providePresenter(resourceProvider(), appFlavourProvider());
            app.lorrimex.RalriLinManager manager = ralriLinManager();
            target.presenter = module.bindPresenter(new com.selridex.feature.ralrilin.brasarel.mvp.BrasaRelPresenter(ticketRepository(),
                    module.provideAnalytics(new app.analytics3.CojAnalyticsTracker(analyticsTrackerProvider().get())),
                    resourceProvider(), schedulerProvider(), appFlavourProvider(), store, manager));
            target.reducer = store;
            target.controller = module.provideController();
            target.flavourProvider = appFlavourProvider();
        };
    }

    // coj part: the change-of-journey reason detail; its presenter sends the change through the manager.
    @Override
    public di.RalriLinReasonDetailComponent plus(di.RalriLinReasonDetailModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            app.ralrilin.reasondetail.RalriLinReasonDetailFragment_MembersInjector.injectPresenter(target, module.providePresenter(
                    new analytics.Analytics2Impl(analyticsTrackerProvider().get()), resourceProvider(), ralriLinManager()));
            app.ralrilin.reasondetail.RalriLinReasonDetailFragment_MembersInjector.injectTrackingHelper(target, module.provideController());
        };
    }

    // coj part: the change-of-journey reason screen; presenter and screen share the module's reducer.
    @Override
    public reasonmodule.RalriLinReasonComponent ralriLinReasonComponent(reasonmodule.RalriLinReasonModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            app.refunds.options.AmendmentOptionsReducer reducer = module.provideReducer();
            target.presenter = module.providePresenter(detailsBackendApi(), schedulerProvider(), resourceProvider(), reducer,
                    ralriLinManager(), new app.analytics3.CojAnalyticsTracker(analyticsTrackerProvider().get()));
            target.reducer = reducer;
            target.controller = module.provideController();
        };
    }

    // coj part: the fare upgrade screen; its presenter submits the chosen legs to the post-sales API.
    @Override
    public app.di.upgrade.UpgradeFragmentInjector plus(app.di.upgrade.AppModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            target.presenter = app.di.upgrade.UpgradePresenterProviderFactory.provideUpgradePresenter(module,
                    () -> new app.upgrade.selection.UpgradeSelectionPresenter(resourceProvider(),
                            new postsales.PostSalesRepositoryImpl(detailsBackendApi(), schedulerProvider()), schedulerProvider(),
                            app.di.upgrade.RootViewProviderFactory.provideRootView(module,
                                    () -> new app.root.UpgradesAnalyticsTracker(analyticsTrackerProvider().get()))));
            target.controller = app.di.upgrade.JourneyViewProviderFactory.provideJourneyView(module);
        };
    }

    // coj part: the change-of-journey searches and the ticket selection they store.
    private app.lorrimex.RalriLinManager ralriLinManager() {
        return appModule.provideSupportViewModel(preferencesManagerProvider.get(),
                new postsales.PostSalesRepositoryImpl(detailsBackendApi(), schedulerProvider()), schedulerProvider(),
                resourceProvider(), appFlavourProvider(), com.selridex.app.App.getInstance().getDataHolder(), ticketRepository());
    }

    // details part (session 6): the ticket info screen; its presenter is the module's router.
    @Override
    public app.ticketinfo.di.TicketDetailsInfoComponent plus(app.ticketinfo.di.TicketDetailsInfoModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            target.mPresentation = app.ticketinfo.di.TicketDetailsPresenterProxyFactory.proxyProvideRouter(module,
                    new app.ticketinfo2.TicketDetailsPresenter(app.ticketinfo.di.TicketDetailsContextFactory.proxyProvideContext(module),
                            app.ticketinfo.di.TicketDetailsNavigatorFactory.proxyProvideNavigation(module), new cards.CardRepository(),
                            appFlavourProvider()));
            target.mAnalytics = new analytics.TicketDetailsAnalytics(analyticsTrackerProvider().get());
            target.secureStorageManager = secureStorageManagerProvider.get();
            target.flavourProvider = appFlavourProvider();
            target.ticketRepository = ticketRepository();
        };
    }

    // details part (session 6): the ticket carousel.
    @Override
    public jalsator.di.JalsaTorMembersInjector plus(carouseldi.JalsaTorModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            target.presenter = module.providePresenter(detailsBackendApi(), schedulerProvider(), featureFlagsProvider.get());
            target.resourceProvider = resourceProvider();
        };
    }

    // details part (session 6): the ticket details screen; the presenter's use cases come from the module.
    @Override
    public app.ticketdetails.di.TicketDetailsInjector plus(app.ticketdetails.di.TicketDetailsModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            Context context = module.provideContext();
            app.reviewyourorder.TicketDetailsPresenter presenter = new app.reviewyourorder.TicketDetailsPresenter(resourceProvider(),
                    schedulerProvider(), new postsales.PostSalesRepositoryImpl(detailsBackendApi(), schedulerProvider()),
                    remoteConfigProvider(), appFlavourProvider(),
                    module.provideTicketDetailsView(new app.reviewyourorder.RefundAnalyticsTracker(analyticsTrackerProvider().get())),
                    appModule.provideResourceProvider(context),
                    appModule.provideBookingDetailsUseCase(contextProvider.get()), module.provideDeleteTicketUseCase(context),
                    module.provideAddTicketUseCase(context), dispatcherProvider(),
                    new app.tickets.fttresources.UnifiedTicketMapper(ticketAttributesMapper(), appFlavourProvider()),
                    module.provideGetWelviDexInfoUseCase(context), module.provideGetWelviDexTicketLinkUseCase(context),
                    module.provideInvalidateWelviDexActionsCacheUseCase(context), module.provideCleanWelviDexActionsCacheUseCase(context),
                    module.provideObserveTicketsUseCase(context), appModule.provideNavigationService(contextProvider.get()),
                    appModule.provideWebViewManager(contextProvider.get()), baseViewModel(), context);
            target.presenter = module.provideMyTicketsPresenter(presenter);
            target.myAccountConfigProviderImpl = new AccountUrls();
            target.resourceProvider = resourceProvider();
            target.flavourProvider = appFlavourProvider();
            target.presenter1 = new railcardsmvp.BrarozaPresenter(accountService());
            target.encryptedPrefs = appModule.provideWebViewManager(contextProvider.get());
        };
    }

    // obteza part: the add-railcard and journey-settings screens.
    @Override
    public wordline.garvoria.AddGarvoriaViewModel addGarvoriaViewModel() {
        return new wordline.garvoria.AddGarvoriaViewModel(detailsBackendApi(), resourceProvider());
    }

    @Override
    public wordline.garvoria.AddGarvoriaComponent plus(di.AddGarvoriaModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            wordline.garvoria.BaseMembersInjector.setSessionState(target, module.provideTracking(analyticsTrackerProvider().get()));
            wordline.garvoria.BaseMembersInjector.setConfigState(target, module.provideParentController());
        };
    }

    @Override
    public app.booking.garvoria.ZaltaVelViewModel zaltaVelViewModel() {
        return new app.booking.garvoria.ZaltaVelViewModel(new app.booking.garvoria.JourneyExtras(), featureFlagsProvider.get());
    }

    @Override
    public app.booking.garvoria.ZaltaVelComponent plus(journey.wordline.ParentControllerAccessor module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            target.seasonDateUtils = new app.booking.garvoria.SeasonDateLimits(featureFlagsProvider.get(), resourceProvider());
            target.flavourProvider = appFlavourProvider();
            target.parentController = module.getParentController();
        };
    }

    // plan part: the bus departures screen's subcomponent, built from PlanModule's factories; the
    // timetable is the bus stop's list, drawn in the host's activity.
    @Override
    public plan.di.PlanComponent plus(plan.di.PlanModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            Context context = plan.di.PlanContextFactory.provideContext(module);
            app.bus.realtime.BusRealTimeView callbacks = plan.di.PlanCallbacksFactory.provideCallbacks(module);
            zenlanex.ZenlaNexFragment timetable = new zenlanex.ZenlaNexFragment(callbacks,
                    plan.di.PlanActivityFactory.provideActivity(module), plan.di.PlanBinderFactory.provideBinder(module));
            com.selridex.main.tabs.plan.realtime.common.ui.FavouriteViewClickListenerInjector.injectFavouriteClickListener(timetable,
                    plan.di.PlanFavouriteViewFactory.provideFavouriteViewListenerNonNull(module));
            app.bus.realtime.BusRealTimeFragmentInjector.injectStopPresenter(target,
                    new app.bus.realtime.analytics.BusRealTimeAnalytics(apptentiveFeedbackProvider.get(), context));
            app.bus.realtime.BusRealTimeFragmentInjector.injectRefreshTimer(target, plan.di.PlanInteractorFactory.provideInteractorNonNull(
                    module, new app.bus.departureboard.BusDepartureBoardTrackerImpl(apptentiveFeedbackProvider.get(), context)));
            app.bus.realtime.BusRealTimeFragmentInjector.injectFeatureFlags(target, featureFlagsProvider.get());
            app.bus.realtime.BusRealTimeFragmentInjector.injectAnalytics(target, plan.di.PlanParentScreenFactory.provideParentScreen(module));
            app.bus.realtime.BusRealTimeFragmentInjector.injectLiveTimesPresenter(target, new app.bus.realtime.presenter.BusRealTimePresenter(
                    detailsBackendApi(), callbacks, plan.di.PlanMapperFactory.provideMapper(module),
                    plan.di.PlanFormatterFactory.provideFormatter(module)));
            zenlanex.ZenlaNexView view = plan.di.PlanViewModelFactory.provideViewModelNonNull(module, timetable);
            app.bus.realtime.BusRealTimeFragmentInjector.injectView(target, view);
            app.favourites.BaseFavouriteScreenMembersInjector.injectPreferences(target, preferencesManagerProvider.get());
            app.favourites.BaseFavouriteScreenMembersInjector.injectFavouriteToggle(target,
                    plan.di.PlanTimetableFactory.provideTimetableNonNull(module, view));
        };
    }

    // plan part: the disruption list's subcomponent.
    @Override
    public app.disruption.di.DisruptionsComponent fragmentComponent(app.disruption.di.DisruptionsModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            app.disruption.ui.DisruptionListFragment_MembersInjector.injectPresenter(target, module.providePresenter());
            app.disruption.ui.DisruptionListFragment_MembersInjector.injectDelegate(target, module.provideDelegate(analyticsTrackerProvider().get()));
        };
    }

    // plan part: the carriage availability screen's subcomponent; its presenter fills the same
    // train information holder that the screen draws.
    @Override
    public ui.BraleRiaComponent braleRiaComponent(ui.BraleRiaModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            app.journey.loading.StateHolder reducer = module.provideReducer();
            target.setReducer(reducer);
            target.setPresenter(module.providePresenter(detailsBackendApi(), schedulerProvider(), reducer));
            target.setMAnalytics(module.provideAnalytics(analyticsTrackerProvider().get()));
        };
    }

    // delay repay part: the journey selection's subcomponent; its use cases and analytics are the
    // shared layer's (Koin) singles.
    @Override
    public app.fenrifen.WelviDexJourneySelectionComponent addModule(app.fenrifen.WelviDexJourneySelectionModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            Context context = contextProvider.get();
            app.rx.DispatcherProvider dispatchers = dispatcherProvider();
            tickets.TicketRepository ticketRepository = ticketRepository();
            target.setWelviDexViewModel(module.provideViewModel(module.provideReducer(resourceProvider()), ticketRepository,
                    dispatchers, module.provideGetWelviDexLinkUseCase(context), module.provideCleanWelviDexActionsCacheUseCase(context),
                    module.provideInvalidateWelviDexActionsCacheUseCase(context), appModule.provideNavigationService(context)));
        };
    }

    // plan part: the rail departure board's subcomponent; one screen object draws the board and is
    // its favourite toggle, the board's presenter polls the live times service.
    @Override
    public app.rensaren.RensaRenComponent plus(di.RensaRenModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            footer.BoardFooter footer = module.provideFooterActions();
            departures.TrainDeparturesScreen screen = module.provideDeparturesView(footer);
            com.selridex.main.tabs.plan.realtime.common.ui.FavouriteViewClickListenerInjector.injectFavouriteClickListener(screen, target);
            app.departures.TrainDeparturesMapper mapper = new app.departures.TrainDeparturesMapper();
            app.rensaren.RensaRenFragment_MembersInjector.injectPresenter(target, new app.presenter.search.SearchPresenter(
                    remoteConfigProvider(), featureFlagsProvider.get(),
                    serviceModule.createRetrofitBuilder(okHttpClient(), serviceModule.provideModuleString()).build()
                            .create(app.rail.net.TravelApi.class),
                    module.provideView(), mapper, new app.departures.TrainCodeMapper(),
                    new app.departures.MultiLegTrainConverter(mapper)));
            app.rensaren.RensaRenFragment_MembersInjector.injectFooterActions(target, footer);
            app.rensaren.RensaRenFragment_MembersInjector.injectFavouriteTracker(target,
                    module.provideFavouriteTracker(analyticsTrackerProvider().get()));
            app.rensaren.RensaRenFragment_MembersInjector.injectFeatureFlags(target, featureFlagsProvider.get());
            app.rensaren.RensaRenFragment_MembersInjector.injectNavigator(target, module.provideNavigator());
            app.rensaren.RensaRenFragment_MembersInjector.injectPreferencesManager(target, preferencesManagerProvider.get());
            app.rensaren.RensaRenFragment_MembersInjector.injectDeparturesView(target, screen);
            app.favourites.BaseFavouriteScreenMembersInjector.injectPreferences(target, preferencesManagerProvider.get());
            app.favourites.BaseFavouriteScreenMembersInjector.injectFavouriteToggle(target, screen);
        };
    }

    // plan part: the dashboard's subcomponent; its router opens the journey plan on the tab's back
    // stack and the departures and bus screens through the route search's navigation there.
    @Override
    public dashboardinjection.DashboardComponent dashboardComponent(dashboardinjection.DashboardModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            plus(new ControllerModule(target)).injectController(target);
            Context context = contextProvider.get();
            com.selridex.app.controller.BackstackFragment controller =
                    (com.selridex.app.controller.BackstackFragment) target.getParentFragment();
            dashboard2.DashboardFragment_MembersInjector.injectJourneyRouter(target, new routing.JourneyRouterImpl(controller,
                    new app.journey.RouteSearchPresenter(featureFlagsProvider.get(), controller)));
            dashboard2.DashboardFragment_MembersInjector.injectDashboardPresenter(target, new app.dashboard.DashboardPresenter2(
                    preferencesManagerProvider.get(), secureStorageManagerProvider.get(), featureFlagsProvider.get(),
                    new app.dashboard.SavedPlacesAdapter(new app.dashboard.PlacesListAdapter()), new app.dashboard.FavouritesAdapter(),
                    new app.dashboard.BusRoutesAdapter(), new app.dashboard.RecentSearchesAdapter(), module.provideDashboardView(),
                    appModule.providePicasso(context)));
            dashboard2.DashboardFragment_MembersInjector.injectLocationUpdates(target, new app.location2.FusedLocationSource(context,
                    app.location2.LocationRequestFactory.provideLocationRequest(new app.location2.LocationModule())));
            permissions.PermissionManager permissionManager = new permissions.PermissionManagerImpl();
            permissionManager.attach(target);
            dashboard2.DashboardFragment_MembersInjector.injectPermissionHelper(target, permissionManager);
            dashboard2.DashboardFragment_MembersInjector.injectJourneyLocationController(target,
                    module.provideJourneyLocationController(detailsBackendApi()));
            dashboard2.DashboardFragment_MembersInjector.injectAnalyticsTracker(target,
                    new app.analytics.DefaultAnalyticsTracker(analyticsTrackerProvider().get()));
            dashboard2.DashboardFragment_MembersInjector.injectFeatureToggles(target, featureFlagsProvider.get());
            dashboard2.DashboardFragment_MembersInjector.injectPreferences(target, preferencesManagerProvider.get());
            dashboard2.DashboardFragment_MembersInjector.injectSecureStorage(target, secureStorageManagerProvider.get());
            dashboard2.DashboardFragment_MembersInjector.injectOnboardingHelper(target,
                    new app.tracking.stopsnearme.StopsNearMeFullViewTracker(apptentiveFeedbackProvider.get(), context));
            dashboard2.DashboardFragment_MembersInjector.injectNavigationHelper(target, new analytics.AppAnalytics() {
            });
        };
    }

    // review part: the review-and-pay card selection screen's subcomponent; the presenter's order and
    // payment calls go through Retrofit services on the backend's base URL.
    @Override
    public app.revieworder.di.ReviewAndPayCardSelectionInjector plus(app.revieworder.di.DependencyModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            retrofit2.Retrofit retrofit = serviceModule.createRetrofitBuilder(okHttpClient(), serviceModule.provideModuleString()).build();
            app.util3.CrashReporter crashReporter = appModule.provideErrorLogger(new cards.CardRepository());
            app.analytics7.AnalyticsManager analyticsManager = new app.analytics7.AnalyticsManager(userSession(),
                    appFlavourProvider(), new app.analytics7.GoogleTracker(
                            com.google.android.gms.analytics.GoogleAnalytics.getInstance(contextProvider.get()),
                            appModule.provideAnalyticsTrackingId()),
                    new app.analytics7.FirebaseTracker(FirebaseAnalytics.getInstance(contextProvider.get())));
            app.review.analytics.ReviewOrderAnalytics reviewAnalytics = new app.review.analytics.ReviewOrderAnalytics(analyticsManager,
                    analyticsTrackerProvider().get(), appModule.provideApptentiveTracker(new ApptentiveFeedback(preferencesManagerProvider.get())));
            com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderPresenter presenter =
                    app.reviewyourorder2.ReviewYourOrderPresenter_Factory.newInstance(this::firstGroupApi,
                            () -> retrofit.create(order.OrderService.class), () -> module.provideAnalyticsTracker(reviewAnalytics),
                            appModule::provideCachePolicy, this::userSession, preferencesManagerProvider, module::provideContext,
                            this::resourceProvider, this::paymentActions,
                            this::appFlavourProvider,
                            () -> appModule.provideScreenConfig(resourceProvider(), remoteConfigProvider(), appFlavourProvider(), featureFlagsProvider.get()),
                            () -> appModule.provideBasketViewModel(resourceProvider(), remoteConfigProvider(), appFlavourProvider(),
                                    featureFlagsProvider.get(), baseViewModel()),
                            () -> crashReporter, this::accountService);
            com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment_MembersInjector
                    .injectPresenter(target, module.provideReviewAndPayPresenter(presenter));
            com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment_MembersInjector
                    .injectSelvoDorController(target, module.provideSelvoDorView());
            com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment_MembersInjector
                    .injectPreferencesManager(target, preferencesManagerProvider.get());
            com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment_MembersInjector
                    .injectMSeatReservationAnalytics(target, module.provideDashboardView(
                            new analytics.SeatReservationAnalytics(analyticsTrackerProvider().get())));
            com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment_MembersInjector
                    .injectRemoteConfigProvider(target, remoteConfigProvider());
        };
    }

    // reservation part B (session 9): the bike space screen; the activity is its presenter's
    // controller.
    @Override
    public app.di.vellatia.VellaTiaComponent plus(app.di.vellatia.VellaTiaModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            Provider<app.bike.VellaTiaController> controller = app.di.vellatia.VellaTiaControllerFactory.create(module);
            Provider<analytics.VellaTiaAnalytics> analytics = app.di.vellatia.BikeAnalyticsFactory.create(module,
                    () -> new analytics.VellaTiaAnalyticsImpl(analyticsTrackerProvider().get()));
            target.mPresentation = app.di.vellatia.PaymentScreenListenerFactory.proxyProvidePresentation(module,
                    app.bike.reservation.PaymentPresenterFactory.create(controller,
                            () -> new app.ticketing.NetworkHelper(contextProvider.get()), analytics));
            target.navigator = app.di.vellatia.NetworkManagerFactory.proxyProvideNetworkManager(module,
                    payment.cancel.TransactionCancellerFactory.create(controller, this::railApi, this::resourceProvider));
            target.mVellaTiaAnalytics = analytics.get();
            target.mPreferencesManager = preferencesManagerProvider.get();
            target.mFlavourProvider = appFlavourProvider();
        };
    }

    // reservation part B (session 9): the seat preference screen; the activity takes the chosen
    // preferences from its presentation.
    @Override
    public reserveseats.ReserveSeatsComponent plus(reserveseats.ReserveSeatsModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            app.reserveseats.ReserveSeatsActivity_MembersInjector.injectPresentation(target, reserveseats.ProvideSeatsModelFactory.provide(module,
                    () -> new seatreservation.SeatReservationPresentationImpl(reserveseats.ProvideSeatsRepositoryFactory.provide(module), appFlavourProvider())));
            app.reserveseats.ReserveSeatsActivity_MembersInjector.injectNetworkManager(target,
                    reserveseats.ProvideSeatsFactory.provide(module, seatnetwork.NetworkManagerImpl::new));
            app.reserveseats.ReserveSeatsActivity_MembersInjector.injectSeatReservationAnalytics(target, reserveseats.ProvideSeatsDataFactory.provide(module,
                    () -> new analytics.SeatReservationAnalytics(analyticsTrackerProvider().get())));
            app.reserveseats.ReserveSeatsActivity_MembersInjector.injectPreferencesManager(target, preferencesManagerProvider.get());
        };
    }

    // the seat groups screen: its pending requests, as the seat preference screen's, and the demo
    // flag.
    @Override
    public void inject(com.selridex.main.tabs.tickets.rail.screens.seat.SeatReservationActivity target) {
        injectBaseActivity(target);
        target.mNetworkManager = new seatnetwork.NetworkManagerImpl();
        target.mPreferencesManager = preferencesManagerProvider.get();
    }

    // season part (session 10): the season ticket holder details screen; the activity is the
    // photocard presenter's view and its presentation's controller.
    @Override
    public app.dalrito.DalriToInjector plus(app.dalrito.DalriToModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            Provider<app.dalrito.injection.DalriToView> view = app.dalrito.ProvideSeasonTicketFactory.create(module);
            app.dalrito.injection.DalriToInjector.injectTracker(target, app.dalrito.ProvideDetailsFactory.provideDetails(module,
                    app.evrator.DalriToPresenterFactory.create(view, this::resourceProvider, featureFlagsProvider)));
            app.dalrito.injection.DalriToInjector.injectRouter(target, app.dalrito.ProvidePresenterFactory.providePresenter(module,
                    evrator.DalriToPresenterFactory.create(view, () -> new app.rail.net.RailNetworkManager(detailsBackendApi()), this::userSession)));
            app.dalrito.injection.DalriToInjector.injectSettings(target, new app.ticketing.NetworkHelper(contextProvider.get()));
            app.dalrito.injection.DalriToInjector.injectPresenter(target, userSession());
        };
    }

    // reservation part B (session 9): the seats and extras screen; its parent fragment drives the
    // ticket flow.
    @Override
    public app.zenlavio.ZenlaVioComponent zenlaVioComponent(app.zenlavio.ZenlaVioModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            retrofit2.Retrofit retrofit = serviceModule.createRetrofitBuilder(okHttpClient(), serviceModule.provideModuleString()).build();
            app.analytics7.AnalyticsManager analyticsManager = new app.analytics7.AnalyticsManager(userSession(),
                    appFlavourProvider(), new app.analytics7.GoogleTracker(
                            com.google.android.gms.analytics.GoogleAnalytics.getInstance(contextProvider.get()),
                            appModule.provideAnalyticsTrackingId()),
                    new app.analytics7.FirebaseTracker(FirebaseAnalytics.getInstance(contextProvider.get())));
            app.review.analytics.ReviewOrderAnalytics reviewAnalytics = new app.review.analytics.ReviewOrderAnalytics(analyticsManager,
                    analyticsTrackerProvider().get(), appModule.provideApptentiveTracker(new ApptentiveFeedback(preferencesManagerProvider.get())));
            app.revieworder.ReviewOrderMembersInjector.injectPresenter(target, module.providePresenter(new app.revieworder.ReviewYourOrderPresenter(
                    firstGroupApi(), schedulerProvider(), module.provideAnalytics(reviewAnalytics),
                    appModule.providePaymentRepository(new payment.BasketPaymentRepository(featureFlagsProvider.get(),
                            retrofit.create(payment.BasketPaymentApi.class), appModule.provideErrorLogger(new cards.CardRepository()))),
                    preferencesManagerProvider.get(), module.provideContext())));
            app.revieworder.ReviewOrderMembersInjector.injectNavigator(target, module.provideParentController());
        };
    }

    // flow part (session 11): the ticket selection screen is its presenter's view; the booking's
    // basket is retrieved through the rail API.
    @Override
    public quanoro.SelvoDorFragmentInjector selvoDorFragmentInjector() {
        return target -> {
            detailsInjectBaseFragment(target);
            target.presenter = new selvodor.SelvoDorPresenterImpl(target, networkDao(), firstGroupApi(), schedulerProvider(),
                    new features.DeviceNetworkConnectivity(contextProvider.get(), remoteConfigProvider()), secureStorageManagerProvider.get(),
                    resourceProvider(), featureFlagsProvider.get(), userSession());
            target.api = firstGroupApi();
            target.schedulers = schedulerProvider();
        };
    }

    // search logic part: the ticket search screen's subcomponent; the search presenter is the
    // module's SelvoDorPresenterImpl over the wallet repository and the rail API.
    @Override
    public app.di.providers.Injector plus(app.di.providers.RailTicketsModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            Context context = contextProvider.get();
            FeatureFlags featureFlags = featureFlagsProvider.get();
            ResourceProvider resources = resourceProvider();
            selvodor.SelvoDorPresenter selvoDorPresenter = module.provideRepository(networkDao(), firstGroupApi(), schedulerProvider(),
                    new features.DeviceNetworkConnectivity(context, remoteConfigProvider()), secureStorageManagerProvider.get(), resources,
                    featureFlags, userSession());
            app.ralbevio.RalbeVioPresenter presenter = module.bindPresenter(new app.ralbevio.TicketSearchPresenter(module.provideContext(),
                    resources, preferencesManagerProvider.get(), module.provideAnalytics(new analytics.Analytics2Impl(analyticsTrackerProvider().get())),
                    new analytics.FirstAnalytics(FirebaseAnalytics.getInstance(context)),
                    module.provideSearchAnalytics(new searchanalytics.SearchAnalyticsImpl(analyticsTrackerProvider().get())), featureFlags,
                    appFlavourProvider(), selvoDorPresenter, new cards.CardRepository(), module.provideDefaultModel(),
                    new app.booking.garvoria.SeasonDateLimits(featureFlags, resources)));
            app.ralbevio.RalbeVioFragmentMembersInjector.injectPresenter(target, presenter);
            app.ralbevio.RalbeVioFragmentMembersInjector.injectConfig(target, remoteConfigProvider());
            app.ralbevio.RalbeVioFragmentMembersInjector.injectNavigator(target, module.provideTicketsParentController());
            app.ralbevio.RalbeVioFragmentMembersInjector.injectEventTracker(target, appFlavourProvider());
            app.ralbevio.RalbeVioFragmentMembersInjector.injectSessionStore(target, new app.recentsearch.RecentSearchAdapter(presenter));
            app.ralbevio.RalbeVioFragmentMembersInjector.injectRepository(target, resources);
        };
    }

    // details part (session 6, round 2): the older ticket type details screen; the activity is the presenter's view.
    @Override
    public module.TicketDetailsInjector plus(module.TicketDetailsModule module) {
        Preconditions.checkNotNull(module);
        return target -> target.presenter = new presenter2.TicketDetailsPresenterImpl(target, firstGroupApi());
    }

    // claims part (session 7): the delay repay claims screen's subcomponent; its use cases and
    // analytics are the shared layer's (Koin) singles, as the journey selection's are.
    @Override
    public app.fenrifen.WelviDexClaimsComponent welviDexClaimsComponent(injection.DelayRepayClaimsModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            Context context = contextProvider.get();
            target.setWelviDexViewModel(module.provideViewModel(module.provideReducer(resourceProvider()), dispatcherProvider(),
                    ticketRepository(), module.provideGetWelviDexInfoUseCase(context), module.provideGetWelviDexClaimLinkUseCase(context),
                    module.provideGetWelviDexTicketLinkUseCase(context), module.provideInvalidateWelviDexActionsCacheUseCase(context),
                    module.provideCleanWelviDexActionsCacheUseCase(context), appModule.provideNavigationService(context)));
        };
    }

    // plan part (session 7): the station search screen's subcomponent; the journey screen hosting it
    // is its parent controller, the view model is kept by the fragment.
    @Override
    public app.stationsearch.StationSearchComponent module(di.AppModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            Context context = contextProvider.get();
            target.setParentController(module.provideParentController());
            target.setStationSearchViewModel(module.provideViewModel(new app.ticketing.NetworkHelper(context), networkManager(),
                    new mapper.FirstGroupLocationMapper(), resourceProvider(),
                    new searchanalytics.SearchAnalyticsImpl(analyticsTrackerProvider().get()),
                    new tickets.TicketSearchAnalytics(analyticsTrackerProvider().get()), preferencesManagerProvider.get(),
                    schedulerProvider()));
        };
    }

    // plan part (session 7): the route results screen's subcomponent; the fragment is the view of
    // its route search and of its results list, the tab's back stack opens the chosen route.
    @Override
    public planrouteinject.PlanRouteComponent planRouteComponent(planrouteinject.PlanRouteModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            plus(new ControllerModule(target)).injectController(target);
            Context context = contextProvider.get();
            com.selridex.app.controller.BackstackFragment controller =
                    (com.selridex.app.controller.BackstackFragment) target.getParentFragment();
            app.planning.results.PlanRouteFragmentMembersInjector.setSearchPresenter(target, module.provideSearchPresenter(firstGroupApi()));
            app.planning.results.PlanRouteFragmentMembersInjector.setResultsPresenter(target,
                    module.provideResultsPresenter(context, featureFlagsProvider.get()));
            app.planning.results.PlanRouteFragmentMembersInjector.setTracker(target,
                    module.provideTracker(new app.journey.RouteSearchPresenter(featureFlagsProvider.get(), controller)));
            app.planning.results.PlanRouteFragmentMembersInjector.setNavigator(target, module.provideNavigator(apptentiveFeedbackProvider.get()));
            app.planning.results.PlanRouteFragmentMembersInjector.setLocationPresenter(target,
                    module.provideLocationPresenter(analyticsTrackerProvider().get()));
            app.planning.results.PlanRouteFragmentMembersInjector.setLocationManager(target, new app.location2.FusedLocationSource(context,
                    app.location2.LocationRequestFactory.provideLocationRequest(new app.location2.LocationModule())));
            app.planning.results.PlanRouteFragmentMembersInjector.setPermissionHelper(target, new permissions.PermissionManagerImpl());
            app.planning.results.PlanRouteFragmentMembersInjector.setPreferences(target, preferencesManagerProvider.get());
            app.planning.results.PlanRouteFragmentMembersInjector.setRecentSearchStore(target,
                    new analytics.FirstAnalytics(FirebaseAnalytics.getInstance(context)));
        };
    }

    // smartcard part: the load-ticket-to-smartcard sheet; its presenter writes the ticket through the
    // card framework's transaction controller and reports the loaded ticket to the wallet.
    @Override
    public ticket.di.LoadTicketInjector plus(ticket.di.TicketProvidersModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            app.util3.CrashReporter crashReporter = appModule.provideErrorLogger(new cards.CardRepository());
            target.setPresenter(new app.welvimex.load.LoadTicketPresenter(schedulerProvider(),
                    module.provideLoadTicketManager(new app.tickets.wallet.TicketWalletRepository2(networkManager(),
                            secureStorageManagerProvider.get(),
                            module.provideAnalytics(new app.analytics2.LoadTicketReporter(analyticsTrackerProvider().get())),
                            crashReporter)),
                    module.provideTicketService(), appFlavourProvider(), module.provideTransactionController(),
                    module.provideFramework(), crashReporter));
        };
    }

    // smartcard part: the smartcard-reading sheet; its presentation reads the card through the card
    // framework and reports detection failures to the crash reporter.
    @Override
    public app.ticketing.di.FrameworkInjector plus(app.ticketing.di.SmartcardViewModule module) {
        Preconditions.checkNotNull(module);
        return target -> smartcard2.DeliveryView_MembersInjector.injectDelegate(target,
                app.ticketing.di.FrameworkSessionFactory.provideSessionFromParts(module,
                        app.ticketing.di.FrameworkProviderFactory.provideFramework(module),
                        appModule.provideErrorLogger(new cards.CardRepository())));
    }

    // search part: the railcard picker loads the railcard catalogue from the backend.
    @Override
    public void inject(com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity target) {
        injectBaseActivity(target);
        com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity_MembersInjector
                .injectBackendApi(target, detailsBackendApi());
        com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity_MembersInjector
                .injectSchedulers(target, schedulerProvider());
    }

    // search part: the passenger-count dialog of a picked railcard.
    @Override
    public di.CustomDialogComponent customDialogComponent(di.CustomDialogModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            com.selridex.app.ui.customalert.controller.CustomDialog_MembersInjector.injectPresenter(target, module.providePresenter());
        };
    }

    // search part: the ticket search's station search; one search session id per screen. Its view
    // (BaseSearchActivity.presenter) is app.search.LocationSearchScreen, as the planner's searches.
    @Override
    public void inject(com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivity target) {
        injectPlanSearch(target);
    }

    // search part: the date and time picker dialog; its picker view is the presenter that draws the
    // date pages and the time wheel.
    @Override
    public app.presenter.TimePickerComponent plus(di.TimePickerModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            target.setTimePickerPresentation(module.provideTimePickerView(new app.timepicker.TimePickerPresenter(
                    module.provideListener(), module.provideContext(), featureFlagsProvider.get(), remoteConfigProvider(),
                    preferencesManagerProvider.get())));
            target.setTimePickerAnalytics(module.provideAnalytics(analyticsTrackerProvider().get()));
            target.setUrlOpener(browserLauncherProvider.get());
            target.setRemoteConfigProvider(remoteConfigProvider());
        };
    }

    // the change of journey's date and time picker dialog: the flags and dates its banners read.
    @Override
    public app.presenter.DateTimePickerComponent plus(di.DateTimePickerModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            target.setRemoteConfigProvider(remoteConfigProvider());
            target.setConfigManager(featureFlagsProvider.get());
            target.setMPreferencesManager(preferencesManagerProvider.get());
        };
    }

    // rail part (session 7b): the rail calling points screen; its presenters are made per screen.
    @Override
    public ui.RailCallingPointsComponent plus(ui.RailCallingPointsModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            app.mistral.analytics.MistralCallingPointsAnalytics analytics = module.provideAnalytics(analyticsTrackerProvider().get());
            plan.rail.RailServicePresenter_MembersInjector.injectRailTimetable(target, analytics);
            plan.rail.RailServicePresenter_MembersInjector.injectDisplayHelper(target,
                    module.provideNetworkManager(detailsBackendApi(), schedulerProvider()));
            plan.rail.RailServicePresenter_MembersInjector.injectTicketHelper(target, module.provideParentController());
            plan.rail.RailServicePresenter_MembersInjector.injectClock(target,
                    module.providePresentation(appFlavourProvider(), analytics));
        };
    }

    // calling points part (session 8): the bus calling points screen; its presenter is made per screen.
    @Override
    public callingpoints.BusCallingPointsComponent plus(callingpoints.BusCallingPointsModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            target.setParentController(module.provideParentController());
            target.setPresenter(module.providePresenter(featureFlagsProvider.get()));
            target.setApi(detailsBackendApi());
            target.setSchedulers(schedulerProvider());
            target.setPreferences(preferencesManagerProvider.get());
        };
    }

    // plan search part: the planner's location searches, wired as the ticket search's station search.
    @Override
    public void inject(com.selridex.main.tabs.plan.searchlocations.controller.SearchLocationsActivity target) {
        injectPlanSearch(target);
    }

    @Override
    public void inject(com.selridex.main.tabs.plan.searchplaces.controller.SearchPlacesActivity target) {
        injectPlanSearch(target);
    }

    @Override
    public void inject(com.selridex.main.tabs.plan.savedplaces.search.controller.SearchSavedPlacesActivity target) {
        injectPlanSearch(target);
    }

    @Override
    public savedplaces.di.SavedPlacesViewInjector savedPlacesComponent(savedplaces.di.SavedPlacesModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            target.view = savedplaces.di.SavedPlacesItemFactory.provideSavedPlacesItem(module,
                    app.savedplaces.SavedPlacesPresentationFactory.newPresentation(
                            () -> savedplaces.di.ActivityModule_ProvideActivityFactory.provideActivity(module),
                            () -> savedplaces.di.SavedPlacesViewFactory.provideSavedPlacesView(module),
                            () -> savedplaces.di.SavedPlacesLayoutManagerFactory.provideLayoutManager(module),
                            () -> savedplaces.di.SavedPlacesAdapterFactory.provideSavedPlacesAdapter(module)));
            target.events = savedplaces.di.SavedPlacesPresenterFactory.provideSavedPlacesPresenter(module,
                    new dalsadex.FavouritePlaceEventLogger(analyticsTrackerProvider().get()));
        };
    }

    private void injectPlanSearch(com.selridex.app.controller.BaseSearchActivity target) {
        injectBaseActivity(target);
        app.location2.LocationTracker locationTracker = new app.location2.FusedLocationSource(contextProvider.get(),
                app.location2.LocationRequestFactory.provideLocationRequest(new app.location2.LocationModule()));
        String sessionId = java.util.UUID.randomUUID().toString();
        com.selridex.app.controller.BaseSearchActivity_MembersInjector.injectNavigator(target,
                new search.presenters.LocationSearchPresenter(target, firstGroupApi(), locationTracker, () -> sessionId));
        com.selridex.app.controller.BaseSearchActivity_MembersInjector.injectLocationTracker(target, locationTracker);
        permissions.PermissionManager permissionManager = new permissions.PermissionManagerImpl();
        com.selridex.app.controller.BaseSearchActivity_MembersInjector.injectPermissionManager(target, permissionManager);
        com.selridex.app.controller.BaseSearchActivity_MembersInjector.injectPreferencesManager(target, preferencesManagerProvider.get());
        app.search.LocationSearchScreen screen = new app.search.LocationSearchScreen(target, target,
                new androidx.recyclerview.widget.LinearLayoutManager(target), new app.locations.LocationRepository(), target,
                new app.ui.FooterAdapter(new datasource.BusServicesDataSource(), target));
        app.navigation3.SearchInjector.setSearchClient(screen, permissionManager);
        com.selridex.app.controller.BaseSearchActivity_MembersInjector.injectPresenter(target, screen);
    }

    // runtime part (session 8): what the start path reaches at run time. The smartcard loaded-ticket
    // reports for the shared layer (Koin), and the dagger-android injectors of the account container
    // and of its Nectar card and password screens.
    @Override
    public app.wallet3.PaymentService paymentService() {
        return new app.tickets.wallet.TicketWalletRepository2(networkManager(), secureStorageManagerProvider.get(),
                new app.analytics2.LoadTicketReporter(analyticsTrackerProvider().get()), appModule.provideErrorLogger(new cards.CardRepository()));
    }

    @Override
    public analytics.AnalyticsTracker analyticsTracker() {
        return analyticsTrackerProvider().get();
    }

    @Override
    public app.account.SessionTokens sessionTokens() {
        return appModule.provideAuthTokenHolder(new app.auth.AuthDataProvider(userSession(),
                new app.auth.AuthAnalyticsReporter(analyticsTrackerProvider().get()), baseViewModel()));
    }

    @Override
    public app.account.CustomerDetails customerDetails() {
        return appModule.provideCustomerInfoProvider(new app.auth.AuthDataSource(userSession()));
    }

    @Override
    public api.BackendApi backendApi() {
        return detailsBackendApi();
    }

    @Override
    public SecureStorageManager secureStorageManager() {
        return secureStorageManagerProvider.get();
    }

    private void putAccountContainerInjectorFactories(java.util.Map<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>> map) {
        map.put(com.selridex.myaccount.MyAccountContainerActivity.class, injectorFactory(
                (app.di.injectors.MyAccountContainerActivityInjector) target -> {
                    injectInjectionBaseActivity(target);
                    app.myaccount.injection.MyAccountContainerActivityInjector.injectPresenter(target, new app.myaccount.injection.MyTicketPresenter(
                            accountService(), accountFeatureFlags(), remoteConfigProvider(), new app.styles.WebCallBack()));
                    app.myaccount.injection.MyAccountContainerActivityInjector.injectNavigator(target, appModule.provideAppFeatureDefaults());
                    app.myaccount.injection.MyAccountContainerActivityInjector.injectSettings(target, accountFeatureFlags());
                    app.myaccount.injection.MyAccountContainerActivityInjector.injectTracker(target, resourceProvider());
                    app.myaccount.injection.MyAccountContainerActivityInjector.injectLogger(target, schedulerProvider());
                }));
        map.put(app.dialog.presenter.NectarCardFragment.class, injectorFactory((analytics3.FeatureInjectorFactory) target ->
                app.dialog.presenter.DialogPresenterInjector.injectPresenter(target, analytics3.ApiServiceProvidesFactory.provideDialogPresenter(
                        new analytics3.AnalyticsModule(), new app.dialog.presenter.NectarCardPresenter(accountService(),
                                new app.analytics.nectar.NectarAnalyticsImpl(analyticsTrackerProvider().get()))))));
        map.put(app.solvatix.ui.PasswordFragment.class, injectorFactory((app.solvatix.ui.SolvaTixSubcomponent) target -> {
            app.solvatix.ui.SolvaTixMembersInjector.injectView(target, app.solvatix.ui.SolvaTixPresenterFactory.newInstance(
                    () -> app.solvatix.ui.SolvaTixControllerFactory.newInstance(appModule::provideRoutingService), featureFlagsProvider));
            app.solvatix.ui.SolvaTixMembersInjector.injectScreenTracker(target, featureFlagsProvider.get());
        }));
    }

    // registration part (session 8): the account area's sign-up screen. Its presenter is made per
    // screen; the "back to login" action reaches the tabs pager that hosts the screen. The two ids
    // are the custom-field ids sent with the marketing answers for "over age" and "opted in".
    private void putRegistrationInjectorFactory(java.util.Map<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>> map) {
        map.put(app.registration.RegistrationFragment.class, injectorFactory(
                (dagger.android.AndroidInjector<app.registration.RegistrationFragment>) target -> {
                    int optedInFieldId = -1;
                    int overAgeFieldId = -2;
                    target.presenter = new app.registration.RegistrationPresenter(accountService(),
                            appModule.provideRegistrationAnalytics(analyticsTrackerProvider().get(),
                                    appModule.provideApptentiveTracker(apptentiveFeedbackProvider.get())),
                            accountFeatureFlags(), new app.registration.PhoneNumberRules(), optedInFieldId, overAgeFieldId,
                            appModule.provideStubFeatureFlags(), appModule.provideRoutingService(), contextProvider.get(),
                            resourceProvider(), featureFlagsProvider.get(), remoteConfigProvider());
                    target.config = appModule.provideAppFeatureDefaults();
                    androidx.fragment.app.Fragment host = target.getParentFragment();
                    target.loginParent = host instanceof tabs.TabsFragment ? ((tabs.TabsFragment) host).presenter : new tabs.Presenter();
                }));
    }

    // route details part (session 8): the route details screen; its view is the map and steps screen,
    // its presenter loads the route again from the backend, and the route search's navigation on the
    // tab's back stack opens the step screens.
    @Override
    public app.di.fragment.FragmentComponent createRouteDetailsComponent(app.di.fragment.FragmentModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            analytics.AnalyticsTracker tracker = analyticsTrackerProvider().get();
            routedetails.RouteDetailsView view = app.di.fragment.FragmentModule_ProvideHostCallbacksFactory.proxyProvideHostCallbacks(module);
            android.app.Activity activity = app.di.fragment.FragmentModule_ProvideActivityFactory.proxyProvideActivity(module);
            routedetails.RouteDetailsFragmentInjector.injectPresenter(target, new routedetails2.RouteDetailsScreen(view,
                    app.di.fragment.FragmentModule_ProvideControllerFactory.proxyProvideController(module,
                            app.di.fragment.FragmentModule_ProvideDataSourceFactory.proxyProvideDataSource(module)),
                    app.di.fragment.FragmentModule_ProvideContextFactory.proxyProvideContext(module), activity,
                    featureFlagsProvider.get()));
            routedetails.RouteDetailsFragmentInjector.injectRouteNavigator(target, new app.journey.RouteSearchPresenter(
                    featureFlagsProvider.get(), (com.selridex.app.controller.BackstackFragment) target.getParentFragment()));
            routedetails.RouteDetailsFragmentInjector.injectEventTracker(target, new routeevents.RouteEventTracker(tracker));
            routedetails.RouteDetailsFragmentInjector.injectTicketNavigator(target, new ticketnavigation.TicketNavigator(activity));
            routedetails.RouteDetailsFragmentInjector.injectTicketTracker(target, new routeanalytics.RouteDetailsAnalytics(tracker));
            routedetails.RouteDetailsFragmentInjector.injectRouteTracker(target,
                    app.di.fragment.FragmentModule_ProvideMapperFactory.proxyProvideMapper(module,
                            new app.routedetails.RouteDetailsPresenterImpl(view, detailsBackendApi(), schedulerProvider())));
            permissions.PermissionManager permissionManager = app.di.fragment.FragmentModule_ProvideDisplayControllerFactory
                    .proxyProvideDisplayController(module, new permissions.PermissionManagerImpl());
            permissionManager.attach(app.di.fragment.FragmentModule_ProvideFragmentFactory.proxyProvideFragment(module));
            routedetails.RouteDetailsFragmentInjector.injectPermissionHelper(target, permissionManager);
            routedetails.RouteDetailsFragmentInjector.injectFeatureFlags(target, featureFlagsProvider.get());
        };
    }

    // refunds part (session 9): the refund flow. The activity's wrapper gives each step the flow's
    // store; the step's module gives the activity as its parent view.
    private postsales.PostSalesRepository refundsPostSalesRepository() {
        return new postsales.PostSalesRepositoryImpl(detailsBackendApi(), schedulerProvider());
    }

    private analytics.Analytics2Impl refundsAnalytics() {
        return new analytics.Analytics2Impl(analyticsTrackerProvider().get());
    }

    private void refundsInjectStep(app.refunds.BaseRefundFragment target,
            com.selridex.feature.refunds.parent.RefundsParentView parent, app.refunds2.RefundsActivityWrapper wrapper) {
        detailsInjectBaseFragment(target);
        app.refunds.RefundsMembersInjector.injectParent(target, parent);
        app.refunds.RefundsMembersInjector.injectDetails(target, wrapper.getViewModel());
    }

    @Override
    public app.refunds2.RefundsComponent createRefundsComponent(app.refunds2.RefundsActivityWrapper module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            target.postSalesRepository = refundsPostSalesRepository();
            target.flavourProvider = appFlavourProvider();
        };
    }

    @Override
    public app.refunds2.RefundStepInjector<com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorFragment> plus(
            app.refunds.selvodor.RefundSelvoDorModule module, app.refunds2.RefundsActivityWrapper wrapper) {
        Preconditions.checkNotNull(module);
        return target -> {
            refundsInjectStep(target, module.provideRefundsController(), wrapper);
            com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorReducer reducer = module.provideInitialState();
            com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorPresenter presenter =
                    new com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorPresenter(module.provideAnalytics(refundsAnalytics()), reducer);
            presenter.refundViewModel = wrapper.getViewModel();
            target.presenter = module.providePresenter(presenter);
            target.reducer = reducer;
        };
    }

    @Override
    public app.refunds.di2.RefundSeasonOptionsFragmentInjector refundSeasonOptions(app.refunds.di2.AppModule module,
            app.refunds2.RefundsActivityWrapper wrapper) {
        Preconditions.checkNotNull(module);
        return target -> {
            refundsInjectStep(target, module.refundsParentView(), wrapper);
            com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsViewModel reducer =
                    module.seasonOptionsPresenter(new app.rx.CalendarProvider());
            com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsPresenter presenter =
                    new com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsPresenter(module.analytics(refundsAnalytics()),
                            reducer, resourceProvider(), refundsPostSalesRepository(), schedulerProvider());
            presenter.store = wrapper.getViewModel();
            presenter.clock = new app.rx.CalendarProvider();
            app.refunds.seasonoptions.RefundSeasonOptionsFragment_MembersInjector.injectPresenter(target, module.seasonOptionsView(presenter));
            app.refunds.seasonoptions.RefundSeasonOptionsFragment_MembersInjector.injectReducer(target, reducer);
        };
    }

    @Override
    public app.refunds2.RefundStepInjector<com.selridex.feature.refunds.galreno.mvp.GalreNoFragment> plus(galreno.GalreNoModule module,
            app.refunds2.RefundsActivityWrapper wrapper) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            target.presenter = module.providePresenter(new galreno.GalreNoPresenterImpl(module.provideAnalytics(refundsAnalytics()), resourceProvider()));
        };
    }

    @Override
    public app.refunds.di.RefundReasonDetailInjector plus(app.refunds.di.RefundModule module, app.refunds2.RefundsActivityWrapper wrapper) {
        Preconditions.checkNotNull(module);
        return target -> {
            refundsInjectStep(target, module.provideParent(), wrapper);
            analytics.Analytics2 analytics = module.provideDetail(refundsAnalytics());
            com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailPresenter presenter =
                    app.refund.selvodor.RefundReasonDetailPresenter_Factory.newInstance(() -> analytics, module::provideRouter,
                            this::resourceProvider, this::refundsPostSalesRepository, this::schedulerProvider, wrapper::getViewModel);
            app.refund.selvodor.RefundReasonDetailFragment_MembersInjector.injectView(target, module.provideView(presenter));
            app.refund.selvodor.RefundReasonDetailFragment_MembersInjector.injectHelper(target, analytics);
        };
    }

    @Override
    public refund.di.RefundOptionsFragmentInjector plus(refund.di.RefundOptionsModule module, app.refunds2.RefundsActivityWrapper wrapper) {
        Preconditions.checkNotNull(module);
        return target -> {
            refundsInjectStep(target, module.provideParentController(), wrapper);
            analytics.Analytics2 analytics = module.provideAnalytics(refundsAnalytics());
            app.refunds.options.AmendmentOptionsReducer reducer = module.provideRefundOptionsState();
            app.refunds.options.AmendmentOptionsViewModel presenter = app.refunds.options.RefundOptionsPresenterFactory.newInstance(
                    () -> analytics, this::resourceProvider, this::appFlavourProvider, () -> reducer, this::schedulerProvider,
                    this::refundsPostSalesRepository, this::baseViewModel, wrapper::getViewModel);
            app.refunds.options.RefundOptionsFragmentMembersInjector.injectAnalytics(target, analytics);
            app.refunds.options.RefundOptionsFragmentMembersInjector.injectFlavourProvider(target, appFlavourProvider());
            app.refunds.options.RefundOptionsFragmentMembersInjector.injectPresenter(target, module.providePresenter(presenter));
            app.refunds.options.RefundOptionsFragmentMembersInjector.injectReducer(target, reducer);
        };
    }

    @Override
    public refunds.di.RefundSummaryMembersInjector plus(di.RefundsModule module, app.refunds2.RefundsActivityWrapper wrapper) {
        Preconditions.checkNotNull(module);
        return target -> {
            refundsInjectStep(target, module.provideRefundsParentView(), wrapper);
            app.image.BitmapUtils bitmapUtils = new app.image.BitmapUtils(contextProvider.get());
            app.image.RefundSummaryPresenter2 presenter = new app.image.RefundSummaryPresenter2(refundsAnalytics(), resourceProvider(),
                    refundsPostSalesRepository(), schedulerProvider(), appFlavourProvider(), bitmapUtils,
                    appModule.provideDispatcherProvider(new app.rx.DispatcherProviderImpl()),
                    org.koin.java.KoinJavaComponent.get(app.wallet.usecase.UpdateTicketStatusUseCase.class),
                    new app.ticket.mapping.PortionMapper());
            presenter.state = wrapper.getViewModel();
            target.presenter = module.providePresenter(presenter);
            target.flavourProvider = appFlavourProvider();
            target.bitmapUtils = bitmapUtils;
        };
    }

    @Override
    public app.refunds2.RefundStepInjector<com.selridex.feature.refunds.refundconfirmation.mvp.RefundConfirmationFragment> plus(
            app.refunds3.RefundConfirmationModule module, app.refunds2.RefundsActivityWrapper wrapper) {
        Preconditions.checkNotNull(module);
        return target -> {
            refundsInjectStep(target, module.provideController(), wrapper);
            app.refunds.confirmation.RefundConfirmationPresenter presenter = new app.refunds.confirmation.RefundConfirmationPresenter(
                    new analytics.RefundAnalytics(analyticsTrackerProvider().get()), resourceProvider(), schedulerProvider(),
                    secureStorageManagerProvider.get(),
                    appModule.provideNetworkDao(org.koin.java.KoinJavaComponent.get(app.wallet.data2.WalletRepositoryImpl.class)),
                    appFlavourProvider(), refundsPostSalesRepository(), module.provideRefundService(contextProvider.get()));
            presenter.state = wrapper.getViewModel();
            target.presenter = module.providePresenter(presenter);
            target.flavourProvider = appFlavourProvider();
        };
    }

    @Override
    public app.refunds2.RefundStepInjector<com.selridex.feature.refunds.refundrequest.mvp.RefundRequestFragment> plus(
            com.selridex.di.modules.refunds.request.RefundRequestModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            target.presenter = module.providePresenter(new com.selridex.feature.refunds.refundrequest.mvp.RefundRequestPresenter(
                    resourceProvider(), refundsPostSalesRepository(), schedulerProvider()));
            target.controller = module.provideController();
        };
    }

    private payment.PaymentActions paymentActions;

    // order part (session 9): one payment repository, so the result that the payment web view stores
    // is the one that review-and-pay and the cards sheet read.
    private synchronized payment.PaymentActions paymentActions() {
        if (paymentActions == null) {
            paymentActions = appModule.providePaymentRepository(new payment.BasketPaymentRepository(featureFlagsProvider.get(),
                    serviceModule.createRetrofitBuilder(okHttpClient(), serviceModule.provideModuleString()).build()
                            .create(payment.BasketPaymentApi.class), appModule.provideErrorLogger(new cards.CardRepository())));
        }
        return paymentActions;
    }

    // order part (session 9): the saved payment cards sheet; its parent controller is the host
    // activity (the bottom-bar host), as review-and-pay's is.
    @Override
    public app.payment.PaymentCardsComponent paymentCardsComponent(app.selvodor.SelvoDorModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            app.notice.NoticeView tracker = module.provideAnalytics(new app.notice.PaymentCardTracker(analyticsTrackerProvider().get(),
                    apptentiveFeedbackProvider.get()));
            app.payment.ReviewOrderMembersInjector.injectPresenter(target, module.providePresenter(
                    app.payment.ReviewOrderPresenterFactory.newInstance(this::schedulerProvider, () -> tracker, preferencesManagerProvider,
                            this::paymentActions, cards.CardRepository::new, module::provideContext)));
            app.payment.ReviewOrderMembersInjector.injectPaymentHandler(target, module.provideSelvoDorAnalyticsEvents());
            app.payment.ReviewOrderMembersInjector.injectEventLogger(target, (app.payment.wallet.SelvoDorView) target.requireActivity());
            app.payment.ReviewOrderMembersInjector.injectNavigator(target, new AccountUrls());
        };
    }

    // order part (session 9): the payment web view; its page reports to the fragment, its calls go to
    // the backend through FirstGroupApi2.
    @Override
    public paymentwebviewdi.PaymentWebViewComponent plus(paymentwebviewdi.PaymentWebViewModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            app.payment.webview.PaymentWebViewFragmentInjector.injectNavigator(target, module.provideNavigator(
                    app.progressdialog.ProgressDialogPresenterFactory.newInstance(module::provideContext, module::provideContract,
                            featureFlagsProvider, remoteConfigProvider, browserLauncherProvider)));
            app.payment.webview.PaymentWebViewFragmentInjector.injectPaymentService(target, module.providePaymentService(
                    app.payment.presenter.PaymentPresenterFactory.newInstance(module::provideContract, this::firstGroupApi,
                            this::schedulerProvider)));
            app.payment.webview.PaymentWebViewFragmentInjector.injectNetworkMonitor(target, new app.ticketing.NetworkHelper(contextProvider.get()));
            app.payment.webview.PaymentWebViewFragmentInjector.injectPreferences(target, preferencesManagerProvider.get());
            app.payment.webview.PaymentWebViewFragmentInjector.injectLoadingView(target,
                    analytics.payment.AccountSessionFactory.proxyProvideAccountSession(analyticsTrackerProvider(), apptentiveFeedbackProvider::get));
            app.payment.webview.PaymentWebViewFragmentInjector.injectPaymentTracker(target, payment.review.ReviewOrderPresenterFactory.newInstance(
                    apptentiveFeedbackProvider::get, analyticsTrackerProvider(), module::provideContext));
            app.payment.webview.PaymentWebViewFragmentInjector.injectPaymentResultStore(target, paymentActions());
            app.payment.webview.PaymentWebViewFragmentInjector.injectFeatureFlags(target, featureFlagsProvider.get());
            app.payment.webview.PaymentWebViewFragmentInjector.injectDeviceInfo(target, appFlavourProvider());
            app.payment.webview.PaymentWebViewFragmentInjector.injectTitleUpdater(target, module.provideTitleUpdater());
        };
    }

    // order part (session 9): the order confirmation screen; the wallet repository and the booking
    // use case are the shared layer's (Koin) singles, as the change-of-journey confirmation's are.
    @Override
    public confirmation.OrderConfirmationComponent plus(confirmation.OrderConfirmationModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            app.orderconfirmation.BasketPresenterMembersInjector.injectPresenter(target, module.providePresenter(
                    app.orderconfirmation.BasketPresenterImplFactory.newInstance(module::provideContext, featureFlagsProvider,
                            this::userSession, secureStorageManagerProvider, () -> appModule.provideNetworkDao(
                                    org.koin.java.KoinJavaComponent.get(app.wallet.data2.WalletRepositoryImpl.class)),
                            this::schedulerProvider,
                            () -> module.provideAnalytics(new app.di.factories.AdditionalServicesAnalytics(analyticsTrackerProvider().get())),
                            this::resourceProvider, this::appFlavourProvider,
                            () -> appModule.provideDispatcherProvider(new app.rx.DispatcherProviderImpl()),
                            () -> org.koin.java.KoinJavaComponent.get(app.wallet.usecase.GetTicketUseCase.class),
                            () -> new app.ticket.mapping.TicketAttributesMapper(new app.ticket.mapping.PortionMapper(), new cards.CardRepository()))));
            app.orderconfirmation.BasketPresenterMembersInjector.injectFlowHandler(target, module.provideFlowHandler());
        };
    }

    // reservation add-ons part (session 9): the PlusBus reservation screen; the activity is the
    // options list's listener.
    @Override
    public lq.CaltaRenComponent caltaRenComponent(lq.CaltaRenModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            app.caltaren.booking.CaltaRenReservationActivity_MembersInjector.injectHelper(target,
                    new app.ticketing.NetworkHelper(contextProvider.get()));
            app.caltaren.booking.CaltaRenReservationActivity_MembersInjector.injectRouter(target,
                    new app.payments.feature.PaymentFeatureImpl(target, firstGroupApi()));
            app.caltaren.booking.CaltaRenReservationActivity_MembersInjector.injectCaltaRenAnalytics(target,
                    new caltaren.CaltaRenTracker(analyticsTrackerProvider().get()));
            app.caltaren.booking.CaltaRenReservationActivity_MembersInjector.injectPreferencesManager(target,
                    preferencesManagerProvider.get());
            app.caltaren.booking.CaltaRenReservationActivity_MembersInjector.injectPresentation(target,
                    module.providePresentation(featureFlagsProvider.get()));
        };
    }

    // reservation add-ons part (session 9): the TOD ticket screen; the screen closes the info view.
    @Override
    public todticketmodule.TodTicketComponent plus(todticketmodule.TodTicketModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.todticket.controller.TodTicketActivity_MembersInjector
                    .injectTodTicketPresenter(target, new app.tickets.todinfo.TodTicketInfoPresenter(
                            module.provideController(), resourceProvider(), appFlavourProvider()));
            com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.todticket.controller.TodTicketActivity_MembersInjector
                    .injectTicketTypePresenter(target, module.provideTicketTypePresenter());
        };
    }

    // the action-list ticket screen; the screen is the view its presenter closes.
    @Override
    public actionlistticketmodule.ActionListTicketComponent actionListTicketComponent(actionlistticketmodule.ActionListTicketModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.controller.ActionListTicketMembersInjector
                    .injectPresenter(target, module.providePresenter());
        };
    }

    // reservation add-ons part (session 9): the travelcard reservation screen; the activity is the
    // options list's view and the basket repository's.
    @Override
    public ts.TravelcardComponent plus(ts.ActivityModule module) {
        Preconditions.checkNotNull(module);
        return target -> {
            injectBaseActivity(target);
            travelcard.TravelcardReservationActivityInjector.injectReservationHelper(target,
                    new app.ticketing.NetworkHelper(contextProvider.get()));
            travelcard.TravelcardReservationActivityInjector.injectTicketRepository(target,
                    module.provideTicketRepository(backendApi()));
            travelcard.TravelcardReservationActivityInjector.injectPreferences(target, preferencesManagerProvider.get());
            travelcard.TravelcardReservationActivityInjector.injectNavigator(target,
                    module.providePresentation(appFlavourProvider()));
            travelcard.TravelcardReservationActivityInjector.injectSessionStore(target,
                    new rs.SessionStore(analyticsTrackerProvider().get()));
        };
    }

    // delivery part (session 10): the delivery method screen; the container takes the fragment's
    // result, the fragment is the view of the options presenter and of the backend presenter.
    @Override
    public elviria.di.ElviRiaActivityInjector plus(ticketdeliverymodule.ElviRiaContainerModule module) {
        Preconditions.checkNotNull(module);
        return this::injectBaseActivity;
    }

    @Override
    public elviria.di.ElviRiaFragmentInjector plus(elviria.di.FullTerms module) {
        Preconditions.checkNotNull(module);
        return target -> {
            detailsInjectBaseFragment(target);
            Provider<elviria.update.SelvoDorView> view = elviria.di.ReceiptProvider.create(module);
            target.networkManager = elviria.di.DataSourceProvider.provideElviRiaView(module, app.elviria.ElviRiaPresenterFactory
                    .newInstance(view, () -> new app.rail.net.RailNetworkManager(backendApi())));
            target.presenter = elviria.di.PaymentProvider.provideRaldaVanView(module, app.raldavan.RaldaVanPresenterFactory.newInstance(view,
                    () -> new app.ticketing.NetworkHelper(contextProvider.get()), preferencesManagerProvider, secureStorageManagerProvider,
                    () -> new features.DeviceNetworkConnectivity(contextProvider.get(), remoteConfigProvider())));
            target.navigator = elviria.di.NavigatorProvider.provideSelvoDorLifecycle(module);
            target.preferencesManager = preferencesManagerProvider.get();
            target.secureStorageManager = secureStorageManagerProvider.get();
        };
    }

    @Override
    public app.bussearch.BusSearchFragment busSearchScreen(android.app.Activity activity, app.journey.RouteSearchView parent) {
        app.bussearch.BusSearchFragment[] screen = new app.bussearch.BusSearchFragment[1];
        app.location2.LocationTracker locationTracker = new app.location2.FusedLocationSource(contextProvider.get(),
                app.location2.LocationRequestFactory.provideLocationRequest(new app.location2.LocationModule()));
        screen[0] = app.bussearch.BusSearchFragmentFactory.newInstance(() -> activity, () -> activity,
                () -> new app.presenter.BusSearchPresenter(() -> screen[0], firstGroupApi(), locationTracker, parent),
                () -> new app.bussearch.BusServicesAdapter(new datasource.BusServicesDataSource(), activity));
        return screen[0];
    }
}
