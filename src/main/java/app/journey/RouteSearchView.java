package app.journey;

import androidx.annotation.NonNull;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainDeparture;
import operators.OperatorGroup;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Navigation actions for journey search; each method opens one screen in the current back stack.
 */
public interface RouteSearchView {

    /**
     * launches the BusRealTimeFragment
     */
    void showJourneysAt(String busName, double serviceNumber, double routeDescription, Calendar requestTime);

    /**
     * launches RensaRenFragment
     * @param postcode nonnull
     * @param crsCode nonnull
     */
    void showSearchResults(@NonNull String postcode,
                           @NonNull String crsCode,
                           double easting,
                           double northing,
                           boolean isFavourite);

    /**
     * launches RensaRenFragment with additional params
     * @param postcode nonnull
     * @param crsCode nonnull
     * @param townName nonnull
     */
    void showSearchWithOptions(@NonNull String postcode,
                               @NonNull String crsCode,
                               double easting,
                               double northing,
                               @NonNull String townName,
                               double longitude,
                               double latitude,
                               boolean isFavourite);

    /**
     * launches BraleRiaFragment
     */
    void showServiceDate(@NonNull String serviceID,
                         @NonNull String crsCode,
                         @NonNull Date serviceDate,
                         String destination);

    /**
     * launches RailCallingPointsFragment
     * @param trainDeparture nonnull
     * @param originCRS nonnull
     */
    void showDepartureDetails(@NonNull TrainDeparture trainDeparture,
                              @NonNull String originCRS,
                              String destinationCRS);

    /**
     * launches the DisruptionList Fragment
     */
    void showDisruptions(@NonNull List<Disruption> disruptions);

    /**
     * invokes RensaRenFragment
     * @param postcode nonnull
     * @param address nonnull
     * @param crsCode nonnull
     * @param townName nonnull
     * @param country nonnull
     */
    void showGalneTor(@NonNull String postcode,
                            @NonNull String address,
                            @NonNull String crsCode,
                            @NonNull String townName,
                            @NonNull String country,
                            boolean isFavourite);

    /**
     * invokes bus callings if feature is enabled
     * @param crsCode nonnull
     * @param stopName nonnull
     * @param ids nonnull
     * @param operator nonnull
     */
    void showBusCallingPoints(@NonNull String crsCode,
                              @NonNull String stopName,
                              @NonNull String ids,
                              String atco,
                              @NonNull OperatorGroup operator);

    /**
     * Shows bus stop calling points if feature is enabled
     */
    void showBusStopCallingPoints(@NonNull String stopId,
                                  @NonNull String stopName,
                                  @NonNull String stationCRS,
                                  String atco,
                                  @NonNull OperatorGroup operator,
                                  String locationDescription);

    /**
     * Launches the BusRealTimeFragment
     */
    void showRouteAtTime(@NonNull String busName,
                         @NonNull String serviceNumber,
                         double startCRS,
                         double endCRS,
                         @NonNull String routeDescription,
                         double longitude,
                         double latitude,
                         @NonNull String destinationCRS,
                         Calendar requestTime);

    /**
     * Launches the BusRealTimeFragment without a request time
     */
    void showRouteDetails(@NonNull String busName,
                          @NonNull String serviceNumber,
                          double startCRS,
                          double endCRS,
                          @NonNull String routeDescription,
                          double longitude,
                          double latitude,
                          @NonNull String destinationCRS);

    /**
     * Launches the BusRealTimeFragment
     */
    void showNearbyStations(@NonNull String busName,
                            double serviceNumber,
                            double routeDescription,
                            boolean search);

    /**
     * launches RensaRenFragment
     */
    void showSolvaTix(@NonNull String postcode,
                         @NonNull String address,
                         @NonNull String crsCode,
                         boolean isFavourite);
}
