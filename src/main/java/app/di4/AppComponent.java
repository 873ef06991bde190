package app.di4;

import androidx.lifecycle.ViewModelProvider;

import com.selridex.app.App;
import com.selridex.app.controller.BaseViewModel;
import com.selridex.app.notifications.MarketingCloudInitializer;
import com.selridex.splash.SplashActivity;

import app.config2.RemoteConfigProvider;
import app.favourite.FavouriteStopInjector;
import app.favourite.FavouriteStopModule;
import app.feedback.ApptentiveFeedback;
import bottombarinjection.BottomBarHostModule;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import injection.ReceiverInjector;
import modules.OnboardingModule;
import regionsmodule.SelectRegionModule;
import webviewinjection.InternalUrlWebViewModule;
import reordermodule.ReorderModule;
import settingsmodule.SettingsFragmentModule;

/**
 * Root component that injects App and creates the feature subcomponents.
 */
public interface AppComponent extends AndroidInjector<App>, ControllerBinder {

    OnboardingComponent plus(OnboardingModule module);

    FavouriteStopInjector plus(FavouriteStopModule module);

    ControllerInjector plus(ControllerModule module);

    SelectRegionComponent regionModule(SelectRegionModule module);

    BottomBarHostComponent bottomBarHostComponent(BottomBarHostModule module);

    SettingsComponent settingsModule(SettingsFragmentModule module);

    ReceiverComponent receiverComponent(ReceiverInjector module);

    ReorderComponent reorderModule(ReorderModule module);

    InternalUrlWebViewComponent internalUrlWebViewComponent(InternalUrlWebViewModule module);

    ModalWebViewComponent modalWebViewComponent(modalwebview.ModalWebViewModule module);

    app.galrevan.GalreVanInjector galreVanComponent(app.galrevan.GalreVanModule module);

    app.galnetor.di.GalneTorMembersInjector plus(app.galnetor.di.GalneTorModule module);

    app.servicefilter.host.ServiceFilterInjector plus(app.servicefilter.host.ServiceFilterHost host);
    // demopage part (session 8): the feature demo page shown before a reservation screen.
    app.demopage.di.DemoPageActivityMembersInjector plus(app.demopage.di.DemoPageModule module);

    app.pidd.DependencyInjector add(app.pidd.PiddPlanModule module);

    app.di.service.ServiceComponent plus(app.di.service.WordlinePlanModule module);

    app.di.controllers.ControllerInjector plus(app.di.controllers.ControllerModule module);

    app.di3.FragmentSubcomponent fragmentModule(app.di3.FragmentModule module);

    // service part (session 9): the service list screen's subcomponent.
    di.FragmentComponent fragmentModule(di.FragmentModule module);

    app.di3.SecondarySubcomponent plus(app.di3.WalletModule module);

    PiddComponent piddComponent(pidd.PiddModule module);

    JalviTorComponent plus(app.fragment.FragmentHolder module);

    ActivityComponent plus(app.di.ActivityModule module);

    ChildPlanComponent childPlanComponent(childplaninject.ChildPlanModule module);

    void inject(SplashActivity activity);

    DeparturesComponent plus(modules.DeparturesFragmentModule module);

    /**
     * The dagger-android injectors of the screens that inject themselves when attached.
     */
    DispatchingAndroidInjector<Object> androidInjector();

    BaseViewModel baseViewModel();

    /**
     * The login screen's presenter, handed to the shared layer's (Koin) graph.
     */
    login.LoginPresenterContract loginPresenter();

    /**
     * The smartcard loaded-ticket reports, handed to the shared layer's (Koin) graph.
     */
    app.wallet3.PaymentService paymentService();

    /**
     * The signed-in user's tokens, the customer's details and the backend API, handed to the shared layer's (Koin) graph.
     */
    app.account.SessionTokens sessionTokens();

    app.account.CustomerDetails customerDetails();

    api.BackendApi backendApi();

    com.selridex.app.persistence.SecureStorageManager secureStorageManager();

    analytics.AnalyticsTracker analyticsTracker();

    ViewModelProvider.Factory viewModelFactory();

    /**
     * Made once at start-up: setting the in-app defaults and starting the first fetch.
     */
    RemoteConfigProvider remoteConfigProvider();

    com.selridex.app.persistence.PreferencesManager preferencesManager();

    MarketingCloudInitializer marketingCloudInitializer();

    ApptentiveFeedback apptentiveFeedback();

    /**
     * application(App) has to be supplied before build() creates the component.
     */
    interface Builder {
        Builder application(App app);
        AppComponent build();
    }

    // details part: the seat picker's subcomponent.
    com.selridex.feature.calrenia.di.CalreNiaComponent plus(di.CalreNiaModule module);

    // details part: the change-of-journey confirmation's subcomponent.
    confirmation.di.ConfirmationComponent plus(confirmation.di.ConfirmationModule module);

    // refunds part: the change-of-journey activity's subcomponent.
    app.ralrilin.RalriLinComponent ralriLinComponent(app.ralrilin.RalriLinHelper module);

    // coj part: the change-of-journey leg and date picker's subcomponent.
    brasarel.BrasaRelComponent withBrasaRelComponent(brasarel.BrasaRelModule module);

    // coj part: the change-of-journey reason detail's subcomponent.
    di.RalriLinReasonDetailComponent plus(di.RalriLinReasonDetailModule module);

    // coj part: the change-of-journey reason screen's subcomponent.
    reasonmodule.RalriLinReasonComponent ralriLinReasonComponent(reasonmodule.RalriLinReasonModule module);

    // coj part: the fare upgrade screen's subcomponent.
    app.di.upgrade.UpgradeFragmentInjector plus(app.di.upgrade.AppModule module);

    // details part (session 6): the ticket info, ticket carousel and ticket details screens' subcomponents.
    app.ticketinfo.di.TicketDetailsInfoComponent plus(app.ticketinfo.di.TicketDetailsInfoModule module);

    jalsator.di.JalsaTorMembersInjector plus(carouseldi.JalsaTorModule module);

    app.ticketdetails.di.TicketDetailsInjector plus(app.ticketdetails.di.TicketDetailsModule module);

    // obteza part: the add-railcard and journey-settings screens (their view models and subcomponents).
    wordline.garvoria.AddGarvoriaViewModel addGarvoriaViewModel();

    wordline.garvoria.AddGarvoriaComponent plus(di.AddGarvoriaModule module);

    app.booking.garvoria.ZaltaVelViewModel zaltaVelViewModel();

    app.booking.garvoria.ZaltaVelComponent plus(journey.wordline.ParentControllerAccessor module);

    // plan part: the bus departures screen's subcomponent.
    plan.di.PlanComponent plus(plan.di.PlanModule module);

    // plan part: the disruption list's subcomponent.
    app.disruption.di.DisruptionsComponent fragmentComponent(app.disruption.di.DisruptionsModule module);

    // plan part: the carriage availability screen's subcomponent.
    ui.BraleRiaComponent braleRiaComponent(ui.BraleRiaModule module);

    // delay repay part: the journey selection's subcomponent.
    app.fenrifen.WelviDexJourneySelectionComponent addModule(app.fenrifen.WelviDexJourneySelectionModule module);

    // plan part: the rail departure board's subcomponent.
    app.rensaren.RensaRenComponent plus(di.RensaRenModule module);

    // plan part: the dashboard's subcomponent.
    dashboardinjection.DashboardComponent dashboardComponent(dashboardinjection.DashboardModule module);

    // review part: the review-and-pay card selection screen's subcomponent.
    app.revieworder.di.ReviewAndPayCardSelectionInjector plus(app.revieworder.di.DependencyModule module);

    // search logic part: the ticket search screen's subcomponent.
    app.di.providers.Injector plus(app.di.providers.RailTicketsModule module);

    // details part (session 6, round 2): the older ticket type details screen.
    module.TicketDetailsInjector plus(module.TicketDetailsModule module);

    // claims part (session 7): the delay repay claims screen's subcomponent.
    app.fenrifen.WelviDexClaimsComponent welviDexClaimsComponent(injection.DelayRepayClaimsModule module);

    // plan part (session 7): the station search screen's subcomponent.
    app.stationsearch.StationSearchComponent module(di.AppModule module);

    // plan part (session 7): the route results screen's subcomponent.
    planrouteinject.PlanRouteComponent planRouteComponent(planrouteinject.PlanRouteModule module);

    // smartcard part: the load-ticket-to-smartcard sheet's subcomponent.
    ticket.di.LoadTicketInjector plus(ticket.di.TicketProvidersModule module);

    // smartcard part: the smartcard-reading sheet's subcomponent.
    app.ticketing.di.FrameworkInjector plus(app.ticketing.di.SmartcardViewModule module);

    // search part: the ticket search's railcard picker and its passenger-count dialog, its station
    // search, and the date and time picker dialog.
    void inject(com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity activity);

    di.CustomDialogComponent customDialogComponent(di.CustomDialogModule module);

    void inject(com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivity activity);

    app.presenter.TimePickerComponent plus(di.TimePickerModule module);

    app.presenter.DateTimePickerComponent plus(di.DateTimePickerModule module);

    // rail part (session 7b): the rail calling points screen's subcomponent.
    ui.RailCallingPointsComponent plus(ui.RailCallingPointsModule module);

    // calling points part (session 8): the bus calling points screen's subcomponent.
    callingpoints.BusCallingPointsComponent plus(callingpoints.BusCallingPointsModule module);

    // reservation part B (session 9): the bike space screen's subcomponent.
    app.di.vellatia.VellaTiaComponent plus(app.di.vellatia.VellaTiaModule module);

    // reservation part B (session 9): the seat preference screen's subcomponent.
    reserveseats.ReserveSeatsComponent plus(reserveseats.ReserveSeatsModule module);

    // the seat groups screen.
    void inject(com.selridex.main.tabs.tickets.rail.screens.seat.SeatReservationActivity activity);

    // season part (session 10): the season ticket holder details screen.
    app.dalrito.DalriToInjector plus(app.dalrito.DalriToModule module);

    // reservation part B (session 9): the seats and extras screen's subcomponent.
    app.zenlavio.ZenlaVioComponent zenlaVioComponent(app.zenlavio.ZenlaVioModule module);

    // flow part (session 11): the ticket selection screen, its presenter's view (as quanoro.SelvoDorModule has it).
    quanoro.SelvoDorFragmentInjector selvoDorFragmentInjector();

    // plan search part: the journey planner's location search, the near-me map's place search and
    // the saved-place address search.
    void inject(com.selridex.main.tabs.plan.searchlocations.controller.SearchLocationsActivity activity);

    void inject(com.selridex.main.tabs.plan.searchplaces.controller.SearchPlacesActivity activity);

    void inject(com.selridex.main.tabs.plan.savedplaces.search.controller.SearchSavedPlacesActivity activity);

    // route details part (session 8): the route details screen's subcomponent.
    app.di.fragment.FragmentComponent createRouteDetailsComponent(app.di.fragment.FragmentModule module);
    // the saved-place editor (label and category).
    savedplaces.di.SavedPlacesViewInjector savedPlacesComponent(savedplaces.di.SavedPlacesModule module);

    // refunds part (session 9): the refund flow's activity and its steps; each step hands in its own
    // module and the activity's wrapper, which holds the flow's store.
    app.refunds2.RefundsComponent createRefundsComponent(app.refunds2.RefundsActivityWrapper module);

    app.refunds2.RefundStepInjector<com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorFragment> plus(
            app.refunds.selvodor.RefundSelvoDorModule module, app.refunds2.RefundsActivityWrapper wrapper);

    app.refunds.di2.RefundSeasonOptionsFragmentInjector refundSeasonOptions(app.refunds.di2.AppModule module,
            app.refunds2.RefundsActivityWrapper wrapper);

    app.refunds2.RefundStepInjector<com.selridex.feature.refunds.galreno.mvp.GalreNoFragment> plus(galreno.GalreNoModule module,
            app.refunds2.RefundsActivityWrapper wrapper);

    app.refunds.di.RefundReasonDetailInjector plus(app.refunds.di.RefundModule module, app.refunds2.RefundsActivityWrapper wrapper);

    refund.di.RefundOptionsFragmentInjector plus(refund.di.RefundOptionsModule module, app.refunds2.RefundsActivityWrapper wrapper);

    refunds.di.RefundSummaryMembersInjector plus(di.RefundsModule module, app.refunds2.RefundsActivityWrapper wrapper);

    app.refunds2.RefundStepInjector<com.selridex.feature.refunds.refundconfirmation.mvp.RefundConfirmationFragment> plus(
            app.refunds3.RefundConfirmationModule module, app.refunds2.RefundsActivityWrapper wrapper);

    // refunds part (session 13): the refund request step, whose module gives the activity as its parent controller.
    app.refunds2.RefundStepInjector<com.selridex.feature.refunds.refundrequest.mvp.RefundRequestFragment> plus(
            com.selridex.di.modules.refunds.request.RefundRequestModule module);
    // order part (session 9): the saved payment cards sheet and the payment web view (the provider's page).
    app.payment.PaymentCardsComponent paymentCardsComponent(app.selvodor.SelvoDorModule module);

    paymentwebviewdi.PaymentWebViewComponent plus(paymentwebviewdi.PaymentWebViewModule module);

    // order part (session 9): the order confirmation screen after review-and-pay.
    confirmation.OrderConfirmationComponent plus(confirmation.OrderConfirmationModule module);
    // reservation add-ons part (session 9): the PlusBus reservation screen.
    lq.CaltaRenComponent caltaRenComponent(lq.CaltaRenModule module);

    // reservation add-ons part (session 9): the TOD ticket screen and the travelcard reservation screen.
    todticketmodule.TodTicketComponent plus(todticketmodule.TodTicketModule module);

    // the action-list ticket screen
    actionlistticketmodule.ActionListTicketComponent actionListTicketComponent(actionlistticketmodule.ActionListTicketModule module);

    ts.TravelcardComponent plus(ts.ActivityModule module);

    // delivery part (session 10): the delivery method screen's container and its fragment.
    elviria.di.ElviRiaActivityInjector plus(ticketdeliverymodule.ElviRiaContainerModule module);

    elviria.di.ElviRiaFragmentInjector plus(elviria.di.FullTerms module);

    // bus search part (session 13): the bus route search screen (a view its host attaches to its layout); a route
    // picked opens on the parent's back stack.
    app.bussearch.BusSearchFragment busSearchScreen(android.app.Activity activity, app.journey.RouteSearchView parent);

    // car parks part (session 13): the car park search and details screens.
    carparkdi.CarParkSearchComponent plus(carparkdi.CarParkSearchModule module);

    carparkdi.CarParkInfoComponent plus(carparkdi.CarParkInfoModule module);
}
