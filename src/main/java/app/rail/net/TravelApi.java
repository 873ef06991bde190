/*
 * Declares the live rail board's Retrofit endpoints as RxJava Observables. Departures come from
 * two shapes of one path: one takes callingAt as a query parameter, the other as a path segment.
 * Arrivals take a via parameter instead. The three board calls send Cache-Control: no-cache so
 * that every poll reaches the server. The station lookup and the search send no such header.
 */
package app.rail.net;

import com.selridex.app.model.search.LocationSearchRequest;
import com.selridex.app.model.search.LocationSearchResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainCodeResult;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The live rail board's calls: a station's departures (optionally calling at another station),
 * its arrivals, a station found by name near a position, and the live station search.
 */
public interface TravelApi {

    /**
     * Retrofit leaves a null query parameter off the URL, so a null callingAt or time is simply
     * not sent.
     */
    @GET("train/station/{service_id}/departure")
    @Headers({"Cache-Control: no-cache"})
    Observable<RealTimeTrainResult> getTrainDepartures(@Path("service_id") String stationCode,
                                                       @Query("callingAt") String callingAt,
                                                       @Query("time") String time);

    /**
     * Here callingAt is a path segment, so it must be non-null; Retrofit rejects a null path
     * value.
     */
    @GET("train/station/{service_id}/departure/{callingAt}")
    @Headers({"Cache-Control: no-cache"})
    Observable<RealTimeTrainResult> getStopDepartures(@Path("service_id") String stationCode,
                                                      @Path("callingAt") String callingAt,
                                                      @Query("time") String time);

    /**
     * This path asks for arrivals, whatever the method name says; via goes as a query parameter.
     */
    @GET("train/station/{service_id}/arrival")
    @Headers({"Cache-Control: no-cache"})
    Observable<RealTimeTrainResult> getLiveDepartures(@Path("service_id") String stationCode,
                                                      @Query("via") String via,
                                                      @Query("time") String time);

    /**
     * lat and lng are primitives, so they are always sent along with the name.
     */
    @GET("train/station/find")
    Observable<TrainCodeResult> getNearbyStops(@Query("name") String name,
                                               @Query("lat") double lat,
                                               @Query("lng") double lng);

    /**
     * The only POST; the request object is written as the request body by the converter Retrofit
     * uses.
     */
    @POST("Publishing/LiveTrainSearchStation")
    Observable<LocationSearchResult> searchLocations(@Body LocationSearchRequest request);
}
