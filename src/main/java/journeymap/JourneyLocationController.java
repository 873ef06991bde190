/*
 * Starts backend requests for a map position and hands each result or failure to the dashboard
 * view on the main thread. Every request runs on the io scheduler and is kept in one
 * CompositeDisposable. The stations, stops and notifications requests are independent, so their
 * answers can arrive in any order. setTransportMode reloads around the last position given to
 * updatePosition.
 */
package journeymap;

import com.google.android.gms.maps.model.LatLng;

import api.BackendApi;
import app.ui.UiSchedulers;
import dashboard2.DashboardView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Loads what the dashboard map shows around a position: the nearby train stations and bus stops,
 * and the travel alerts and offers of the chosen transport mode and region.
 */
public class JourneyLocationController {

    private final BackendApi api;
    private final DashboardView view;
    private final CompositeDisposable requests = new CompositeDisposable();
    private LatLng position;

    public JourneyLocationController(BackendApi api, DashboardView view) {
        this.api = api;
        this.view = view;
    }

    /** Keeps the position the map is centred on, around which a change of mode reloads the stops. */
    public void updatePosition(LatLng position) {
        this.position = position;
    }

    /** Loads the train stations and bus stops near position; each result or error goes to the view. */
    public void loadNearby(LatLng position) {
        // The API takes longitude before latitude. This call leaves the kept position as it was.
        requests.add(api.nearbyTrainStations(position.longitude, position.latitude)
                .map(JourneyLocationController::body)
                .subscribeOn(Schedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(view::onTrainStationsLoaded, view::onTrainStationsError));
        requests.add(api.nearbyBusStops(position.longitude, position.latitude)
                .map(JourneyLocationController::body)
                .subscribeOn(Schedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(view::onBusStopsLoaded, view::onBusStopsError));
    }

    /**
     * Loads the notifications of mode ("train" or "bus") for area, a region id or null for none,
     * and the stops near the kept position, if any.
     */
    public void setTransportMode(String mode, String area) {
        // Until updatePosition has been called, only the notifications load.
        if (position != null) {
            loadNearby(position);
        }
        requests.add(api.getNotifications(mode, area)
                .map(JourneyLocationController::body)
                .subscribeOn(Schedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(view::onNotificationsLoaded, view::onLocationError));
    }

    /**
     * A response outside 200..299 or with an empty body becomes an HttpException, so it reaches
     * the subscriber's error callback instead of a null value.
     */
    private static <T> T body(Response<T> response) {
        if (!response.isSuccessful() || response.body() == null) {
            throw new HttpException(response);
        }
        return response.body();
    }
}
