/*
 * Runs the two backend lookups of the bus departures screen on the io scheduler and delivers their
 * results to BusRealTimeView on the main thread. fetchLiveTimes hands the mapped stop to
 * onBusCodeLoaded, and fetchTimetable takes a stop code. Both pass through body, which turns an
 * unsuccessful or empty response into an HttpException so that the view's error callback receives
 * it. All subscriptions share one CompositeDisposable, which cancel clears.
 */
package app.bus.realtime.presenter;

import com.selridex.app.model.bus.BusRealTime;

import api.BackendApi;
import app.bus.realtime.BusRealTimeView;
import app.ui.UiSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import plan.bus.BusCodeMapper;
import plan.bus.BusRealTimeLineFilter;
import plan.bus.BusRealTimeMapper;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Loads a bus stop's departures for the bus departures screen: first the stop (by name near a
 * position), then its live and timetabled departures, narrowed to one line when one is given.
 */
public class BusRealTimePresenter {

    private final BackendApi api;
    private final BusRealTimeView view;
    private final BusCodeMapper codeMapper;
    private final BusRealTimeMapper realTimeMapper;
    private final CompositeDisposable requests = new CompositeDisposable();

    public BusRealTimePresenter(BackendApi api, BusRealTimeView view, BusCodeMapper codeMapper, BusRealTimeMapper realTimeMapper) {
        this.api = api;
        this.view = view;
        this.codeMapper = codeMapper;
        this.realTimeMapper = realTimeMapper;
    }

    /** Finds the stop called name nearest to lat/lng (served by line when given) and hands it to the view. */
    public void fetchLiveTimes(String name, double lat, double lng, String line) {
        // A failed stop lookup, including a missing body, reaches showUserError, while a failed
        // departure load reaches showError.
        requests.add(api.findBusStop(name, lat, lng, line)
                .map(BusRealTimePresenter::body)
                .map(codeMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(view::onBusCodeLoaded, view::showUserError));
    }

    /** Loads the stop's departures at time (an ISO date-time, or null for now), keeping only line's when given. */
    public void fetchTimetable(String code, String line, String time) {
        requests.add(api.getBusDeparture(code, time)
                .map(BusRealTimePresenter::body)
                .map(realTimeMapper)
                .map(new BusRealTimeLineFilter(line))
                .subscribeOn(Schedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(this::showDepartures, view::showError));
    }

    /** Drops the requests in flight, so no result reaches a paused screen. */
    public void cancel() {
        // Unlike dispose, clear leaves the container usable, so fetches made after a cancel still
        // run.
        requests.clear();
    }

    private void showDepartures(BusRealTime departures) {
        // When both lists are empty the no-results state is shown instead of an empty board.
        if (departures.getLiveDepartures().isEmpty() && departures.getTimetableDepartures().isEmpty()) {
            view.showNoResults();
        } else {
            view.showRealTimeResults(departures);
        }
    }

    private static <T> T body(Response<T> response) {
        // A successful response with no body also counts as a failure, so the mappers never
        // receive null.
        if (!response.isSuccessful() || response.body() == null) {
            throw new HttpException(response);
        }
        return response.body();
    }
}
