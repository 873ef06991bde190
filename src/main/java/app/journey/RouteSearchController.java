/*
 * A back-stack fragment that offers the RouteSearchView navigation calls but performs none of them
 * itself: each call is forwarded unchanged to the delegate field. The delegate is assigned from
 * outside through RouteSearchControllerInjector.injectDelegate. injectDependencies extends the
 * application component with a ControllerModule built around this controller. Until the delegate
 * is set, every forwarding call throws a NullPointerException. showInitialScreen puts a fresh
 * DeparturesFragment in place as the first screen.
 */
package app.journey;

import androidx.annotation.NonNull;
import com.selridex.app.App;
import com.selridex.app.controller.BackstackFragment;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainDeparture;
import app.di.controllers.ControllerModule;
import departures.ui.DeparturesFragment;
import operators.OperatorGroup;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RouteSearchController extends BackstackFragment implements RouteSearchView{

    /**
     * Takes no arguments because every collaborator arrives later through injection rather than
     * through the constructor.
     */
    public static RouteSearchController create() {
        return new RouteSearchController();
    }

    @Override
    public void showJourneysAt(String busName, double serviceNumber, double routeDescription, Calendar requestTime) {
        // Arguments pass through in the same order and unchanged, and the delegate decides which
        // fragment, if any, is shown.
        delegate.showJourneysAt(busName, serviceNumber, routeDescription, requestTime);
    }

    @Override
    public void showNearbyStations(String busName, double serviceNumber, double routeDescription, boolean search) {
        delegate.showNearbyStations(busName, serviceNumber, routeDescription, search);
    }

    @Override
    public void showBusCallingPoints(String crsCode, String stopName, String ids, String atco, OperatorGroup operator) {
        // Whether a screen appears depends on the delegate. With RouteSearchPresenter as the
        // delegate, nothing is shown while the bus calling points flag is off.
        delegate.showBusCallingPoints(crsCode, stopName, ids, atco, operator);
    }

    @Override
    public void showRouteAtTime(String busName, String serviceNumber, double startCRS, double endCRS, String routeDescription, double longitude, double latitude, String destinationCRS, Calendar requestTime) {
        // Forwards all nine values including requestTime. showRouteDetails below forwards the same
        // values minus the time.
        delegate.showRouteAtTime(busName, serviceNumber, startCRS, endCRS, routeDescription, longitude, latitude, destinationCRS, requestTime);
    }

    @Override
    public void showSearchResults(@NonNull String postcode,
                                  @NonNull String crsCode,
                                  double easting,
                                  double northing,
                                  boolean isFavourite) {

        // Forwarded as is. The delegate is responsible for packing these values into whatever the
        // next screen needs.
        delegate.showSearchResults(postcode, crsCode, easting, northing, isFavourite);
    }

    @Override
    public void showSearchWithOptions(@NonNull String postcode,
                                      @NonNull String crsCode,
                                      double easting,
                                      double northing,
                                      @NonNull String townName,
                                      double longitude,
                                      double latitude,
                                      boolean isFavourite) {

        delegate.showSearchWithOptions(postcode, crsCode, easting, northing, townName, longitude,
                latitude, isFavourite);
    }

    @Override
    public void showServiceDate(@NonNull String serviceID, @NonNull String crsCode, @NonNull Date serviceDate, String destination) {
        // Passed on even when a value is null. With RouteSearchPresenter as the delegate, a null
        // serviceID, crsCode or serviceDate results in no navigation.
        delegate.showServiceDate(serviceID, crsCode, serviceDate, destination);
    }

    @Override
    public void showDisruptions(@NonNull List<Disruption> disruptions) {
        delegate.showDisruptions(disruptions);
    }

    @Override
    public void showDepartureDetails(@NonNull TrainDeparture trainDeparture,
                @NonNull String originCRS,
                @NonNull String destinationCRS) {

        // Forwarded unchanged. With RouteSearchPresenter as the delegate, this call also updates
        // that presenter's loading state.
        delegate.showDepartureDetails(trainDeparture, originCRS,destinationCRS);
    }

    @Override
    protected void injectDependencies() {
        // Extends the application-wide component with a ControllerModule holding this controller,
        // then injects into this instance.
        App.getInstance()
                .getAppComponent()
                .plus(new ControllerModule(this))
                .inject(this);
    }

    @Override
    public void showGalneTor(@NonNull String postcode,
                                   @NonNull String address,
                                   @NonNull String crsCode,
                                   @NonNull String townName,
                                   @NonNull String country,
                                   boolean isFavourite) {
        delegate.showGalneTor(postcode, address, crsCode, townName, country, isFavourite);
    }

    @Override
    public void showRouteDetails(@NonNull String busName, @NonNull String serviceNumber, double startCRS, double endCRS, @NonNull String routeDescription, double longitude, double latitude, @NonNull String destinationCRS) {
        delegate.showRouteDetails(busName, serviceNumber, startCRS, endCRS, routeDescription, longitude, latitude, destinationCRS);
    }

    @Override
    public void showBusStopCallingPoints(@NonNull String stopId, @NonNull String stopName, @NonNull String stationCRS, String atco, @NonNull OperatorGroup operator, String locationDescription) {
        // Forwarded with atco and locationDescription, which may be null here, unlike the other
        // string parameters.
        delegate.showBusStopCallingPoints(stopId, stopName, stationCRS, atco, operator, locationDescription);
    }

    @Override
    public void showSolvaTix(@NonNull String postcode, @NonNull String address, @NonNull String crsCode, boolean isFavourite) {
        delegate.showSolvaTix(postcode, address, crsCode, isFavourite);
    }

    /**
     * Package-private so that RouteSearchControllerInjector, in the same package, can assign it.
     * It is null until that happens.
     */
    RouteSearchView delegate;

    @Override
    protected void showInitialScreen(){
        // Starts the back stack with a new DeparturesFragment through the same replaceFragment
        // call that RouteSearchPresenter uses for later screens.
        replaceFragment(DeparturesFragment.newInstance());
    }
}
