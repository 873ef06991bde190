/*
 * Runs journey, basket and travelcard requests for one screen and routes each outcome to its view
 * or to a callback. Each request first disposes the single held subscription, then subscribes on
 * the background scheduler and observes on the main one, storing the new subscription in that same
 * field. So a new request cancels one still in flight, and only the newest delivers results;
 * cancel clears it. Journey searches and unavailable dates answer through the callback passed in,
 * while basket and travelcard calls answer through the view.
 */
package selvodor;

import com.selridex.app.model.UnavailableDatesData;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeleteBasketResponse;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.ServiceStatusResult;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;
import com.selridex.net.models.ExceptionsKt;
import com.selridex.net.models.UserFriendlyException;

import app.booking.model3.EmptyBackendData;
import app.booking.model3.JourneyExtrasRequest;
import app.booking.model3.JourneyExtrasResponse;
import app.booking.model3.SeatPreferenceRequest;
import app.config2.ResourceProvider;
import app.config4.FeatureFlags;
import app.payment.wallet.SelvoDorView;
import app.rail.net.FirstGroupApi2;
import app.rx.SchedulerProvider;
import app.wallet.NetworkDao;
import auth.UserSession;
import calendar.UnavailableDatesCallback;
import features.NetworkConnectivity;
import retrofit2.HttpException;
import selectservice.SelectServiceType;

public class SelvoDorPresenterImpl implements SelvoDorPresenter {
    /**
     * The one subscription in flight. Each request replaces it, and the next request or cancel
     * disposes it.
     */
    private io.reactivex.disposables.Disposable disposable;
    private final SelvoDorView view;
    private final NetworkDao journeyRepository;
    private final FirstGroupApi2 travelcardApi;
    private final SchedulerProvider schedulers;
    private final NetworkConnectivity network;
    private final SecureStorageManager secureStorage;
    private final ResourceProvider resourceProvider;
    private final FeatureFlags featureFlags;
    /**
     * Select and book pass an empty user context when this session or its context is null.
     */
    private UserSession userSession;

    public SelvoDorPresenterImpl(SelvoDorView selvoDorView, NetworkDao networkDao, FirstGroupApi2 travelcardApi, SchedulerProvider schedulerProvider, NetworkConnectivity networkConnectivity, SecureStorageManager secureStorageManager, ResourceProvider resourceProvider, FeatureFlags featureFlags, UserSession userSession) {
        this.view = selvoDorView;
        this.journeyRepository = networkDao;
        this.travelcardApi = travelcardApi;
        this.schedulers = schedulerProvider;
        this.network = networkConnectivity;
        this.secureStorage = secureStorageManager;
        this.resourceProvider = resourceProvider;
        this.featureFlags = featureFlags;
        this.userSession = userSession;
    }

    /**
     * Success handler for searchJourneys; it shares the result check used for return searches.
     */
    private final void onJourneysLoaded(SelvoDorCallback selvoDorCallback, SelvoDorResult selvoDorResult) {
        handleSelvoDorResult(selvoDorResult, selvoDorCallback);
    }

    /**
     * Any search failure reaches the callback as a null message, and the throwable itself is not
     * passed on.
     */
    private static void onJourneysError(SelvoDorCallback selvoDorCallback, Throwable error) {
        selvoDorCallback.onErrorMessage(null);
    }

    private final void onUnavailableDatesResult(UnavailableDatesCallback unavailableDatesCallback, UnavailableDatesData unavailableDatesData) {
        handleUnavailableDates(unavailableDatesData, unavailableDatesCallback);
    }

    /**
     * A failure to load unavailable dates is reported as an error with a null argument.
     */
    private static void onUnavailableDatesFailure(UnavailableDatesCallback unavailableDatesCallback, Throwable error) {
        unavailableDatesCallback.onUnavailableDatesError(null);
    }

    /**
     * Null-checked dispose used before each new request. It does not clear the field, so the
     * reference stays until it is replaced.
     */
    private final void disposeSubscription(io.reactivex.disposables.Disposable subscription) {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * A 400 status shows the no-results state. Any other status, e.g. 500 or 0, shows a basket
     * error built from an empty Throwable.
     */
    private final void handleDeleteBasketError(int statusCode) {
        if (statusCode == 400) {
            this.view.showNoResults();
        } else {
            this.view.showBasketError(new Throwable());
        }
    }

    /**
     * Only an HttpException with code 400 shows no results. Anything else, such as a 404 or a
     * non-HTTP failure, goes to the basket error view with the throwable itself.
     */
    private final void handleHttpError(Throwable error) {
        if (!(error instanceof HttpException) || ((HttpException) error).code() != 400) {
            this.view.showBasketError(error);
        } else {
            this.view.showNoResults();
        }
    }

    /**
     * Disposes and forgets the held subscription, so no later result reaches the view. Nothing
     * happens when no request is pending.
     */
    @Override
    public void cancel() {
        disposeSubscription(this.disposable);
        this.disposable = null;
    }

    /**
     * With the deleteBasketBeforePurchase flag on, the delete result decides what the view shows
     * next. With it off, the order summary appears at once and ticketId is unused.
     */
    @Override
    public void prepareBasketForPurchase(int ticketId) {
        io.reactivex.disposables.Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        if (this.featureFlags.deleteBasketBeforePurchase()) {
            this.disposable = this.travelcardApi.deleteBasketItem(ticketId).subscribeOn(this.schedulers.backgroundThread()).observeOn(this.schedulers.mainThread())
                    .subscribe(response -> handleDeleteBasketResponse(response), throwable -> handleHttpError(throwable));
            return;
        }
        this.view.showOrderSummary();
    }

    @Override
    public void validateTicketService(TicketService ticketService, SelectServiceType selectServiceType) {
        // Offline, the summary is shown straight away, and the pending subscription is left
        // untouched.
        if (!this.network.isConnected()) {
            this.view.showTicketSummary(ticketService, selectServiceType);
            return;
        }
        disposeSubscription(this.disposable);
        // Both ids must pass the check below. For example, uid "123" with enquiry id "0" still
        // goes straight to the summary.
        String uid = ticketService.getUid();
        String enquiryId = ticketService.getEnquiryId();
        // Only a service with a usable uid and enquiry id goes through the status step
        if (uid == null || uid.isEmpty() || uid.equals("0") || enquiryId == null || enquiryId.isEmpty() || enquiryId.equals("0")) {
            this.view.showTicketSummary(ticketService, selectServiceType);
        } else {
            // The status result is passed as null, and onServiceStatus only shows the summary, so
            // both branches end at the same view call.
            onServiceStatus(null, ticketService, selectServiceType);
        }
    }

    @Override
    public void searchJourneys(JourneyParams journeyParams, SelvoDorCallback selvoDorCallback) {
        disposeSubscription(this.disposable);
        this.disposable = this.journeyRepository.getJourneys(journeyParams).subscribeOn(this.schedulers.backgroundThread()).observeOn(this.schedulers.mainThread())
                .subscribe(result -> onJourneysLoaded(selvoDorCallback, result), throwable -> onJourneysError(selvoDorCallback, throwable));
    }

    @Override
    public void loadUnavailableDates(UnavailableDatesCallback unavailableDatesCallback) {
        disposeSubscription(this.disposable);
        // Only a successful response reaches the callback. An unsuccessful one makes no callback
        // call at all.
        this.disposable = this.journeyRepository.getUnavailableDates().subscribeOn(this.schedulers.backgroundThread()).observeOn(this.schedulers.mainThread())
                .subscribe(data -> onUnavailableDatesResult(unavailableDatesCallback, data), throwable -> onUnavailableDatesFailure(unavailableDatesCallback, throwable));
    }

    @Override
    public void updateBasket(JourneyExtrasRequest journeyExtrasRequest) {
        io.reactivex.disposables.Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // A request failure goes to showFareError with the throwable. A response that does arrive
        // is sorted by handleBasketResponse.
        this.disposable = this.travelcardApi.updateBasketExtras(journeyExtrasRequest).subscribeOn(this.schedulers.backgroundThread()).observeOn(this.schedulers.mainThread())
                .subscribe(response -> handleBasketResponse(response), this.view::showFareError);
    }

    @Override
    public void searchReturnJourneys(JourneyParams journeyParams, SelvoDorCallback selvoDorCallback) {
        disposeSubscription(this.disposable);
        this.disposable = this.journeyRepository.getReturnJourneys(journeyParams).subscribeOn(this.schedulers.backgroundThread()).observeOn(this.schedulers.mainThread())
                .subscribe(result -> onReturnJourneysLoaded(selvoDorCallback, result), throwable -> onReturnJourneysError(selvoDorCallback, throwable));
    }

    @Override
    public void selectTravelCard(boolean flag, String operator, String journeyId) {
        disposeSubscription(this.disposable);
        // Falls back to an empty string when there is no session or no context, so the request is
        // still sent.
        String userContext = this.userSession != null && this.userSession.getUserContext() != null ? this.userSession.getUserContext() : "";
        // failuresToException wraps the call before scheduling. The leading booleans here are
        // false, true; book sends true, true, refresh sends true, false, and remove sends false,
        // false.
        this.disposable = ExceptionsKt.failuresToException(this.travelcardApi.updateTravelcard(false, true, flag, operator, journeyId, userContext)).subscribeOn(this.schedulers.backgroundThread()).observeOn(this.schedulers.mainThread())
                .subscribe(this.view::showSelectionResult, this.view::showTravelcardError);
    }

    @Override
    public void bookTravelCard(boolean flag, String operator, String journeyId) {
        disposeSubscription(this.disposable);
        String userContext = this.userSession != null && this.userSession.getUserContext() != null ? this.userSession.getUserContext() : "";
        // Same as selectTravelCard except that the first boolean is true.
        this.disposable = ExceptionsKt.failuresToException(this.travelcardApi.updateTravelcard(true, true, flag, operator, journeyId, userContext)).subscribeOn(this.schedulers.backgroundThread()).observeOn(this.schedulers.mainThread())
                .subscribe(this.view::showSelectionResult, this.view::showTravelcardError);
    }

    @Override
    public void refreshTravelCard(boolean flag, String operator, String journeyId) {
        disposeSubscription(this.disposable);
        // Reads the user context straight from the session, without the empty-string fallback used
        // by select and book.
        this.disposable = ExceptionsKt.failuresToException(this.travelcardApi.updateTravelcard(true, false, flag, operator, journeyId, this.userSession.getUserContext())).subscribeOn(this.schedulers.backgroundThread()).observeOn(this.schedulers.mainThread())
                .subscribe(this.view::showSelectionResult, this.view::showTravelcardError);
    }

    @Override
    public void saveBasketItems(SeatPreferenceRequest seatPreferenceRequest) {
        io.reactivex.disposables.Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // A response is sorted by handleBasketUpdateResponse, and a request failure goes to
        // showFareError.
        this.disposable = this.travelcardApi.saveSeatPreferences(seatPreferenceRequest).subscribeOn(this.schedulers.backgroundThread()).observeOn(this.schedulers.mainThread())
                .subscribe(response -> handleBasketUpdateResponse(response), this.view::showFareError);
    }

    @Override
    public void removeTravelCard(boolean flag, String operator, String journeyId) {
        disposeSubscription(this.disposable);
        // Sends false, false as the leading booleans and, like refresh, reads the user context
        // directly.
        this.disposable = ExceptionsKt.failuresToException(this.travelcardApi.updateTravelcard(false, false, flag, operator, journeyId, this.userSession.getUserContext())).subscribeOn(this.schedulers.backgroundThread()).observeOn(this.schedulers.mainThread())
                .subscribe(this.view::showSelectionResult, this.view::showTravelcardError);
    }

    /**
     * Ignores the status result and only shows the summary.
     */
    private final void onServiceStatus(ServiceStatusResult serviceStatusResult, TicketService ticketService, SelectServiceType selectServiceType) {
        this.view.showTicketSummary(ticketService, selectServiceType);
    }

    /**
     * Successful results go to onSelvoDorSuccess. Any other result is handed to onRefreshResponse
     * as a BaseRefreshResponse.
     */
    private final void handleSelvoDorResult(SelvoDorResult selvoDorResult, SelvoDorCallback selvoDorCallback) {
        if (selvoDorResult.isSuccessful()) {
            selvoDorCallback.onSelvoDorSuccess(selvoDorResult);
        } else {
            selvoDorCallback.onRefreshResponse(selvoDorResult);
        }
    }

    /**
     * An unsuccessful result is dropped without calling the callback.
     */
    private final void handleUnavailableDates(UnavailableDatesData unavailableDatesData, UnavailableDatesCallback unavailableDatesCallback) {
        if (unavailableDatesData.isSuccessful()) {
            unavailableDatesCallback.onUnavailableDatesLoaded(unavailableDatesData);
        }
    }

    /**
     * User-friendly errors are checked before the success flag. A response carrying them goes to
     * the status-code handler even if it is marked successful. Otherwise success passes the data
     * to the view, and failure goes by status code.
     */
    private final void handleDeleteBasketResponse(DeleteBasketResponse deleteBasketResponse) {
        if (deleteBasketResponse.getUserFriendlyErrors() != null) {
            handleDeleteBasketError(deleteBasketResponse.getStatusCode());
        } else if (deleteBasketResponse.isSuccessful()) {
            this.view.onBasketDeleted(deleteBasketResponse.getData());
        } else {
            handleDeleteBasketError(deleteBasketResponse.getStatusCode());
        }
    }

    /**
     * Checks in order: success, then user-friendly errors, then error codes, of which only the
     * first is shown; e.g. codes [A, B] show A. With none of these, a fare error is shown with
     * null.
     */
    private final void handleBasketResponse(JourneyExtrasResponse journeyExtrasResponse) {
        if (journeyExtrasResponse.isSuccessful()) {
            this.view.showSuccess(journeyExtrasResponse);
        } else if (journeyExtrasResponse.getUserFriendlyErrors() != null) {
            this.view.showUserFriendlyError(new UserFriendlyException(journeyExtrasResponse.getErrors()));
        } else if (!journeyExtrasResponse.getErrorsCodes().isEmpty()) {
            this.view.showErrorCode(journeyExtrasResponse.getErrorsCodes().get(0));
        } else {
            this.view.showFareError(null);
        }
    }

    /**
     * Same checks and order as handleBasketResponse, but success shows validation.
     */
    private final void handleBasketUpdateResponse(EmptyBackendData emptyBackendData) {
        if (emptyBackendData.isSuccessful()) {
            this.view.showValidation(emptyBackendData);
        } else if (emptyBackendData.getUserFriendlyErrors() != null) {
            this.view.showUserFriendlyError(new UserFriendlyException(emptyBackendData.getErrors()));
        } else if (!emptyBackendData.getErrorsCodes().isEmpty()) {
            this.view.showErrorCode(emptyBackendData.getErrorsCodes().get(0));
        } else {
            this.view.showFareError(null);
        }
    }

    private final void onReturnJourneysLoaded(SelvoDorCallback selvoDorCallback, SelvoDorResult selvoDorResult) {
        handleSelvoDorResult(selvoDorResult, selvoDorCallback);
    }

    /**
     * Same as onJourneysError: the error becomes a null message.
     */
    private static void onReturnJourneysError(SelvoDorCallback selvoDorCallback, Throwable error) {
        selvoDorCallback.onErrorMessage(null);
    }
}
