/*
 * Drives departures, live times, nearby stops and location search by running RxJava requests
 * against TravelApi, mapping the replies and pushing them to RensaRenView on the UI main thread.
 * Each public operation keeps at most one running subscription in its own Disposable field and
 * disposes the previous one before starting again, so repeated calls replace work instead of
 * stacking it. cancel stops the nearby, live-times and polling streams.
 */
package app.presenter.search;

import app.config2.RemoteConfigProvider;

import app.config4.FeatureFlags;

import app.departures.MultiLegTrainConverter;

import app.departures.TrainCodeMapper;

import app.departures.TrainDeparturesMapper;

import logging.Logger;

import app.rensaren.RensaRenView;

import app.rail.net.TravelApi;

import app.retry.RetryHandler;

import io.reactivex.disposables.Disposable;

import app.schedulers.AppSchedulers;

import app.ticketing.TicketModel;

import app.ui.UiSchedulers;

import com.selridex.app.model.search.LocationSearchRequest;

import com.selridex.app.model.search.LocationSearchResult;

import com.selridex.app.model.train.TrainDepartures;

import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainResult;

import com.selridex.net.models.ExceptionsKt;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class SearchPresenter implements SearchPresenterView {

    private final RemoteConfigProvider api;
    private final FeatureFlags config;
    private final TravelApi trainService;
    private final RensaRenView view;
    private final TrainDeparturesMapper mapper;
    private final TrainCodeMapper locationMapper;
    private final MultiLegTrainConverter searchMapper;
    private Disposable searchSubscription;
    /**
     * Each of these stays null until its method first runs, and cancel resets it to null;
     * disposeQuietly tolerates both cases.
     */
    private Disposable nearbySubscription;
    private Disposable liveTimesSubscription;
    private Disposable pollingSubscription;

    public SearchPresenter(RemoteConfigProvider api,
                           FeatureFlags config,
                           TravelApi trainService,
                           RensaRenView view,
                           TrainDeparturesMapper mapper,
                           TrainCodeMapper locationMapper,
                           MultiLegTrainConverter searchMapper) {
        this.api = api;
        this.config = config;
        this.trainService = trainService;
        this.view = view;
        this.mapper = mapper;
        this.locationMapper = locationMapper;
        this.searchMapper = searchMapper;
    }

    /**
     * Null means the stream was never started or was cleared by cancel, so there is nothing to
     * dispose.
     */
    private void disposeQuietly(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Errors move to the main thread before doOnError, so view.showError touches the UI there.
     * retryWhen then resubscribes through RetryHandler, which means each failure is shown before
     * the next attempt. map(mapper) comes after the retry, so only successful replies are
     * converted to TrainDepartures.
     */
    private Observable<TrainDepartures> fetchTrainDepartures(String trainCode, String date, String time) {
        return ExceptionsKt.failuresToException(trainService.getTrainDepartures(trainCode, date, time))
                .observeOn(UiSchedulers.mainThread())
                .doOnError(view::showError)
                .retryWhen(new RetryHandler(60))
                .map(mapper);
    }

    /**
     * Same chain as fetchTrainDepartures but against the stop-departures endpoint; changing one
     * without the other makes the two branches of fetchDeparturesFor behave differently.
     */
    private Observable<TrainDepartures> fetchStopDepartures(String trainCode, String date, String time) {
        return ExceptionsKt.failuresToException(trainService.getStopDepartures(trainCode, date, time))
                .observeOn(UiSchedulers.mainThread())
                .doOnError(view::showError)
                .retryWhen(new RetryHandler(60))
                .map(mapper);
    }

    /**
     * Returns the raw request with no retry, threading or mapping; pollDepartures adds those
     * around its flatMap.
     */
    private Observable<RealTimeTrainResult> fetchDeparturesOnce(String trainCode, String date, String time, Long tick) {
        return ExceptionsKt.failuresToException(trainService.getLiveDepartures(trainCode, date, time));
    }

    private static void logPollError(Throwable throwable) {
        Logger.d(throwable);
    }

    private static void logNearbyError(Throwable throwable) {
        Logger.d(throwable);
    }

    // Stop departures are used only when a stop is given and the config enables them
    private Observable<TrainDepartures> fetchDeparturesFor(String stopName, String trainCode, String date, Long tick) {
        Observable<TrainDepartures> fetchedTrain;
        if (stopName != null && api.isStopDeparturesEnabled()) {
            fetchedTrain = fetchStopDepartures(trainCode, stopName, date);
        } else {
            fetchedTrain = fetchTrainDepartures(trainCode, stopName, date);
        }
        return fetchedTrain;
    }

    private static void logLiveTimesError(Throwable throwable) {
        Logger.d(throwable);
    }

    private static LocationSearchResult attachSearchNames(String[] names,
                                                          LocationSearchResult raw) {
        // names comes from the varargs of searchLocations, so a call that lists no names passes an
        // empty array rather than null.
        return TicketModel.attachNames(raw, names);
    }

    private static void logSearchError(Throwable throwable) {
        Logger.d(throwable);
    }

    /**
     * An empty departures list calls showLoading instead of showArrivals, so nothing is shown as
     * arrivals until a later tick brings a non-empty list.
     */
    private void displayDepartures(TrainDepartures departures) {
        if (departures.getDepartures().isEmpty()) {
            view.showLoading();
        } else {
            view.showArrivals(departures);
        }
    }

    /**
     * Unlike displayDepartures, an empty list here hides the loading indicator, and a non-empty
     * list goes to showDepartures.
     */
    private void displayLiveDepartures(TrainDepartures departures) {
        if (departures.getDepartures().isEmpty()) {
            view.hideLoadingIndicator();
        } else {
            view.showDepartures(departures);
        }
    }

    /**
     * flatMap merges replies from overlapping requests, so a request slower than 60 seconds can
     * deliver its reply after a later tick's reply. Each failure goes to onDeparturesError before
     * RetryHandler resubscribes, and a resubscribe restarts the interval at tick 0, so a new
     * request fires at once. The error reaches logPollError and the subscriber only when retrying
     * ends.
     */
    @Override
    public void pollDepartures(String trainCode, String date, String time) {
        // Disposing first stops any earlier poll, so calling again with another train switches the
        // stream instead of running two.
        disposeQuietly(pollingSubscription);
        // Refreshes immediately and then every 60 seconds
        pollingSubscription = Observable.interval(0, 60, TimeUnit.SECONDS)
                .flatMap(tick -> fetchDeparturesOnce(trainCode, date, time, tick))
                .observeOn(UiSchedulers.mainThread())
                .doOnError(view::onDeparturesError)
                .retryWhen(new RetryHandler(60))
                .map(mapper)
                .subscribeOn(AppSchedulers.ioScheduler())
                .observeOn(UiSchedulers.mainThread())
                .doOnError(SearchPresenter::logPollError)
                .subscribe(this::displayDepartures, view::onDeparturesError);
    }

    @Override
    public void cancel() {
        disposeQuietly(nearbySubscription);
        disposeQuietly(liveTimesSubscription);
        disposeQuietly(pollingSubscription);
        // Nulling after dispose marks the stream as stopped and lets the next start skip disposal.
        nearbySubscription = null;
        liveTimesSubscription = null;
        pollingSubscription = null;
    }

    /**
     * A single request with no retry: locationMapper converts the reply and success goes to
     * onTrainCodeLoaded, while errors are logged and then reach onArrivalsError.
     */
    @Override
    public void loadNearbyStops(String date, double lat, double lng) {
        disposeQuietly(nearbySubscription);
        nearbySubscription = ExceptionsKt.failuresToException(trainService.getNearbyStops(date, lat, lng))
                .map(locationMapper)
                .subscribeOn(AppSchedulers.ioScheduler())
                .observeOn(UiSchedulers.mainThread())
                .doOnError(SearchPresenter::logNearbyError)
                .subscribe(view::onTrainCodeLoaded, view::onArrivalsError);
    }

    /**
     * Each tick flatMaps into fetchDeparturesFor, whose inner chain already retries and shows
     * failures. Only an error that ends that retrying reaches logLiveTimesError and view.showError
     * here, and it ends the poll.
     */
    @Override
    public void pollLiveTimes(String trainCode, String date, String time) {
        disposeQuietly(liveTimesSubscription);
        liveTimesSubscription = Observable.interval(0, 60, TimeUnit.SECONDS)
                .flatMap(tick -> fetchDeparturesFor(date, trainCode, time, tick))
                .subscribeOn(AppSchedulers.ioScheduler())
                .observeOn(UiSchedulers.mainThread())
                .doOnError(SearchPresenter::logLiveTimesError)
                .subscribe(this::displayLiveDepartures, view::showError);
    }

    /**
     * Disposing the old search first means only the latest term's results reach onLocationResult;
     * names are attached before TicketModel.mapSearchResult runs.
     */
    @Override
    public void searchLocations(String term, String... names) {
        if (searchSubscription != null) {
            searchSubscription.dispose();
        }

        LocationSearchRequest query = new LocationSearchRequest(term);
        searchSubscription = ExceptionsKt.failuresToException(trainService.searchLocations(query))
                .map(raw -> SearchPresenter.attachSearchNames(names, raw))
                .map(TicketModel::mapSearchResult)
                .subscribeOn(AppSchedulers.ioScheduler())
                .observeOn(UiSchedulers.mainThread())
                .doOnError(SearchPresenter::logSearchError)
                .subscribe(view::onLocationResult, view::onError);
    }
}
