/*
 * Carries out the RouteSearchView navigation calls by building the matching fragment and handing
 * it to the controller's replaceFragment. The four place-search calls first pack their arguments
 * into a DepartureBoardItem, each setting a different subset of fields, and all four open a
 * RensaRenFragment. The bus calls open different BusRealTimeFragment variants. The two bus calling
 * point calls do nothing while the feature flag is off. showDepartureDetails also marks the
 * StateHolder as completed, so analytics must be injected, as RouteSearchPresenterProvider does
 * after construction, before that call.
 */
package app.journey;

import androidx.annotation.NonNull;
import app.bus.realtime.BusRealTimeFragment;
import app.config4.FeatureFlags;
import app.disruption.ui.DisruptionListFragment;
import loading.LoadingState;
import app.journey.loading.StateHolder;
import board.DepartureBoardItem;
import app.rensaren.RensaRenFragment;
import app.braleria.BraleRiaFragment;
import com.selridex.app.controller.BackstackFragment;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainDeparture;
import callingpoints.BusCallingPointsFragment;
import plan.rail.RailCallingPointsFragment;
import operators.OperatorGroup;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RouteSearchPresenter implements RouteSearchView {

    /**
     * Public so that RouteSearchPresenterInjector can set it after construction. It is null until
     * then, and showDepartureDetails is the only method that reads it.
     */
    public StateHolder analytics;

    /**
     * Queried on every bus calling point call rather than once at construction.
     */
    private FeatureFlags featureConfig;
    /**
     * Back stack that receives every new fragment. Each show call replaces the current fragment
     * through it.
     */
    private BackstackFragment controller;

    public RouteSearchPresenter(FeatureFlags featureConfig, BackstackFragment controller) {
        this.featureConfig = featureConfig;
        this.controller = controller;
    }

    @Override
    public void showJourneysAt(String busName, double serviceNumber, double routeDescription, Calendar requestTime) {
        // Uses newLocationInstance. showNearbyStations passes the same first three values plus a
        // search flag to newTodInstance instead.
        controller.replaceFragment(BusRealTimeFragment.newLocationInstance(busName, serviceNumber, routeDescription, requestTime));
    }

    @Override
    public void showNearbyStations(String busName, double serviceNumber, double routeDescription, boolean search) {
        controller.replaceFragment(BusRealTimeFragment.newTodInstance(busName, serviceNumber, routeDescription, search));
    }

    @Override
    public void showBusCallingPoints(String crsCode, String stopName, String ids, String atco, OperatorGroup operator) {
        // When the flag is off the call is dropped: there is no fragment change and no error.
        if (featureConfig.isBusCallingPointsEnabled()){
            controller.replaceFragment(BusCallingPointsFragment.newInstance(crsCode, stopName, ids, atco, operator));
        }
    }

    @Override
    public void showRouteAtTime(String busName, String serviceNumber, double startCRS, double endCRS, String routeDescription, double longitude, double latitude, String destinationCRS, Calendar requestTime) {
        // Passes requestTime through. showRouteDetails calls the no-time variant with the same
        // remaining arguments.
        controller.replaceFragment(BusRealTimeFragment.newArrivalInstance(busName, serviceNumber, startCRS,
                endCRS, routeDescription, longitude, latitude, destinationCRS, requestTime));
    }

    @Override
    public void showSearchResults(@NonNull String postcode, @NonNull String crsCode, double easting, double northing, boolean isFavourite) {
        // Only postcode, CRS code, easting, northing and favourite are set; every other field
        // keeps the builder's default.
        DepartureBoardItem place = new DepartureBoardItem.Builder()
                .setPostcode(postcode)
                .setCrsCode(crsCode)
                .setEasting(easting)
                .setNorthing(northing)
                .setFavourite(isFavourite)
                .build();

         controller.replaceFragment(RensaRenFragment.newInstance(place));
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
            // Adds town name, longitude and latitude to the fields that showSearchResults sets,
            // then opens the same RensaRenFragment.
            DepartureBoardItem place = new DepartureBoardItem.Builder()
                    .setPostcode(postcode)
                    .setCrsCode(crsCode)
                    .setEasting(easting)
                    .setNorthing(northing)
                    .setTownName(townName)
                    .setLongitude(longitude)
                    .setLatitude(latitude)
                    .setFavourite(isFavourite)
                    .build();

            controller.replaceFragment(RensaRenFragment.newInstance(place));
    }

    @Override
    public void showServiceDate(@NonNull String serviceID, @NonNull String crsCode, @NonNull Date serviceDate, String destination) {
        // The @NonNull annotations are not enforced at runtime, so this check still decides the
        // outcome. If any of the three values is null, no fragment is shown. destination is not
        // checked and may be null.
        if (serviceID != null && crsCode != null && serviceDate != null) {
            controller.replaceFragment(BraleRiaFragment.newInstance(serviceID,
                    crsCode,
                    serviceDate,
                    destination));
        }
    }

    @Override
    public void showDisruptions(@NonNull List<Disruption> disruptions) {
        // The list is passed as given, so an empty list still opens the disruption list.
        controller.replaceFragment(DisruptionListFragment.newInstance(disruptions));
    }

    /**
     * Sets the StateHolder to LoadingState.Completed before the fragment is built. If analytics
     * was never injected, this throws a NullPointerException before any navigation happens.
     */
    @Override
    public void showDepartureDetails(@NonNull TrainDeparture trainDeparture,
                                     @NonNull String originCRS,
                                     String destinationCRS) {
        // finished
        analytics.setState(LoadingState.Completed.INSTANCE);

        // Only the two CRS codes come from the caller. Service id, destination, train UID,
        // multi-leg flag, station name mapping and services are all read from the TrainDeparture.
        controller.replaceFragment(
                RailCallingPointsFragment.newInstance(trainDeparture.getServiceID(),
                                                      originCRS,
                                                      destinationCRS,
                                                      trainDeparture.getDestination(),
                                                      trainDeparture.getTrainUID(),
                                                      trainDeparture.isMultiLeg(),
                                                      trainDeparture.getStationNameMapping(),
                                                      trainDeparture.getServices())
        );
    }

    @Override
    public void showGalneTor(@NonNull String postcode,
                                   @NonNull String address,
                                   @NonNull String crsCode,
                                   @NonNull String townName,
                                   @NonNull String country,
                                   boolean isFavourite) {
        // Sets address, town and country but no coordinates, unlike showSearchWithOptions.
        DepartureBoardItem place = new DepartureBoardItem.Builder()
                .setPostcode(postcode)
                .setAddress(address)
                .setCrsCode(crsCode)
                .setTownName(townName)
                .setCountry(country)
                .setFavourite(isFavourite)
                .build();

        controller.replaceFragment(RensaRenFragment.newInstance(place));
    }

    @Override
    public void showRouteDetails(@NonNull String busName, @NonNull String serviceNumber, double startCRS, double endCRS, @NonNull String routeDescription, double longitude, double latitude, @NonNull String destinationCRS) {
        controller.replaceFragment(BusRealTimeFragment.newArrivalInstanceNoTime(busName, serviceNumber, startCRS, endCRS, routeDescription, longitude, latitude, destinationCRS));
    }

    @Override
    public void showBusStopCallingPoints(@NonNull String stopId, @NonNull String stopName, @NonNull String stationCRS, String atco, @NonNull OperatorGroup operator, String locationDescription) {
        // Uses the same flag as showBusCallingPoints. This variant also passes a location
        // description through newInstanceWithStop.
        if (featureConfig.isBusCallingPointsEnabled()) {
            controller.replaceFragment(
                    BusCallingPointsFragment.newInstanceWithStop(stopId, stopName, stationCRS, atco, operator, locationDescription)
            );
        }
    }

    @Override
    public void showSolvaTix(@NonNull String postcode, @NonNull String address, @NonNull String crsCode, boolean isFavourite) {
        // Builds the smallest place of the four: postcode, address, CRS code and favourite only.
        DepartureBoardItem place = new DepartureBoardItem.Builder()
                .setPostcode(postcode)
                .setAddress(address)
                .setCrsCode(crsCode)
                .setFavourite(isFavourite)
                .build();

        controller.replaceFragment(RensaRenFragment.newInstance(place));
    }
}
