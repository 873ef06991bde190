/*
 * Retrofit endpoint declarations for route planning, bus and place search, ticket information,
 * bookings, basket changes and payment. Each method is one HTTP call whose relative path is joined
 * to the Retrofit base URL. @Path values fill the braces in the path, @Query values become query
 * parameters, and @Body objects are serialized by the Retrofit instance's converter. Observable
 * calls emit one parsed answer and complete, while Single calls emit it once. Nothing is sent
 * until a caller subscribes, so the caller picks the threads, as PaymentPresenter does with
 * subscribeOn and observeOn.
 */
package app.rail.net;

import com.selridex.app.model.route.PlanRouteResult;
import com.selridex.app.model.search.BusRouteSearchResult;
import com.selridex.app.model.search.LocationSearchRequest;
import com.selridex.app.model.search.LocationSearchResult;
import com.selridex.app.model.search.PlaceDetails;
import com.selridex.app.model.selvodor.TicketInformationRequest;
import com.selridex.main.tabs.plan.dashboard.net.models.NotificationsResult;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResultNew;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketInfoResultNew;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.CreateBookingRecordResponseNew;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;

import app.booking.model2.CreateBookingRequest;
import app.booking.model3.EmptyBackendData;
import app.booking.model3.JourneyExtrasRequest;
import app.booking.model3.JourneyExtrasResponse;
import app.booking.model3.SeatPreferenceRequest;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeleteBasketResponse;
import io.reactivex.Observable;
import io.reactivex.Single;
import rail.booking.RetrieveBookingRequest;
import regions.BusRegionsResult;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The mobile API calls of the search, route, ticket information and booking screens, on the
 * paths that api/BackendApi names for the same calls (relative to ApiConfig.baseUrl).
 */
public interface FirstGroupApi2 {

    /**
     * This shares its path with fetchAlternativeRoute; the two differ only in sending
     * departureTime instead of arrivalTime.
     */
    @GET("route/search")
    Observable<PlanRouteResult> fetchRoute(@Query("origin") String origin,
                                           @Query("destination") String destination,
                                           @Query("departureTime") String departureTime);

    /**
     * This is the arrival-time form of fetchRoute, on the same path.
     */
    @GET("route/search")
    Observable<PlanRouteResult> fetchAlternativeRoute(@Query("origin") String origin,
                                                      @Query("destination") String destination,
                                                      @Query("arrivalTime") String arrivalTime);

    /**
     * The transport string fills the one path segment; regionId goes in the query.
     */
    @GET("notifications/{transport}")
    Observable<NotificationsResult> getNotifications(@Path("transport") String transport,
                                                     @Query("regionId") String regionId);

    /**
     * Season bookings are read from the TravelPassBooking path but parse into the same
     * BasketInfoResultNew as retrieveBookingDetails.
     */
    @POST("TravelPassBooking/reviewbookingdetails")
    Observable<BasketInfoResultNew> retrieveSeasonBooking(@Body RetrieveBookingRequest request);

    @POST("Booking/retrievebooking")
    Observable<BasketInfoResultNew> retrieveBookingDetails(@Body RetrieveBookingRequest request);

    /**
     * The whole booking request is sent as the body, and the answer is the created booking record.
     */
    @POST("Booking/createbooking")
    Observable<CreateBookingRecordResponseNew> createBooking(@Body CreateBookingRequest request);

    /**
     * lat and lng are boxed Doubles so they can be null, and Retrofit leaves a null query
     * parameter out of the URL. A search without a position therefore sends only the line.
     */
    @GET("bus/route/search")
    Observable<BusRouteSearchResult> busRoutes(@Query("line") String line,
                                               @Query("lat") Double lat,
                                               @Query("lng") Double lng);

    /**
     * The place id becomes a path segment, not a query parameter.
     */
    @GET("place/details/{placeId}")
    Observable<PlaceDetails> placeDetails(@Path("placeId") String placeId);

    /**
     * The search text is a path segment, while position and field key are optional query
     * parameters.
     */
    @GET("place/search/{search}")
    Observable<LocationSearchResult> nearbyLocations(@Path("search") String search,
                                                     @Query("lat") Double lat,
                                                     @Query("lng") Double lng,
                                                     @Query("searchFieldKey") String searchFieldKey);

    /**
     * This is the POST form of station search, with the request object as the body.
     */
    @POST("Publishing/SearchStation")
    Observable<LocationSearchResult> locationSearch(@Body LocationSearchRequest request);

    /**
     * The typed text becomes a path segment.
     */
    @GET("train/station/live/search/{search}")
    Observable<LocationSearchResult> autocomplete(@Path("search") String search);

    /**
     * This is the GET form, selected by ticket type; fetchTicketInformation posts a request body
     * instead and gets the same result type.
     */
    @GET("Publishing/ticketinformation")
    Observable<TicketDetailsResultNew> fetchTicketDetails(@Query("ticketType") String ticketType);

    @POST("Publishing/ticketinformation")
    Observable<TicketDetailsResultNew> fetchTicketInformation(@Body TicketInformationRequest request);

    @GET("bus/regions")
    Observable<BusRegionsResult> getBusRegions();

    /**
     * The trip number is written straight into the path as an integer.
     */
    @DELETE("train/basket/{tripno}")
    Observable<DeleteBasketResponse> deleteBasketItem(@Path("tripno") int tripNo);

    /**
     * This returns a Single: one answer, or an error.
     */
    @POST("Shopping/journeyextras")
    Single<JourneyExtrasResponse> updateBasketExtras(@Body JourneyExtrasRequest request);

    /**
     * The answer carries no content the caller needs; only success or failure matters.
     */
    @POST("Shopping/AvailableSeatPreferences")
    Single<EmptyBackendData> saveSeatPreferences(@Body SeatPreferenceRequest request);

    /**
     * The travelcard of a journey: book/selected pick the operation (select false,true; book
     * true,true; refresh true,false; remove false,false); the answer is the journey search result.
     */
    @POST("Shopping/travelcard/{journeyId}")
    Observable<SelvoDorResult> updateTravelcard(@Query("book") boolean book, @Query("selected") boolean selected,
            @Query("return") boolean isReturn, @Query("operator") String operator,
            @Path("journeyId") String journeyId, @Header("user-context") String userContext);

    // The payment web view's calls (app.payment.presenter.PaymentPresenter).
    @POST("train/basket/confirm")
    Observable<com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResponse> confirmBasket(
            @Body com.selridex.main.tabs.tickets.rail.screens.payment.net.model.BasketConfirmRequestModel model);

    /**
     * PaymentPresenter.showPurchaseResult reads this answer's data. Missing data is an error, a
     * checkoutUrl opens the provider page, and anything else is the final result.
     */
    @POST("train/basket/purchase")
    Observable<com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResponse> purchaseBasket(
            @Body com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel model);

    /**
     * PaymentPresenter.showCardConfirm reads isPaymentCardAdded and paymentCard from this answer's
     * data.
     */
    @POST("train/customer/payment-cards/confirm")
    Single<com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardResponse> confirmPaymentCard(
            @Body com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardRequest request);
}
