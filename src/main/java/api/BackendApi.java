/*
 * Declares the Retrofit service the app uses to call its backend. It covers station and place
 * search, live departures, route planning, ticket shopping, bookings, baskets, payments, refunds,
 * wallets and account data. Retrofit builds each request from the annotations: the HTTP verb and
 * relative path, @Path segments, @Query pairs, @Header values, and a @Body serialized by the
 * converter on the Retrofit instance. Each method returns an RxJava Single or Observable, so
 * nothing is sent until subscription, and each new subscription sends the request again. The
 * interface holds no state; where a session is declared, it travels only in the user-context
 * header the caller passes.
 */
package api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.selridex.app.model.UnavailableDatesData;
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse;
import com.selridex.app.model.paymentcards.PaymentCardsResponse;
import com.selridex.app.model.route.PlanRouteResult;
import com.selridex.app.model.route.RouteDetailsResult;
import com.selridex.app.model.search.BusRouteSearchResult;
import com.selridex.app.model.search.LocationSearchRequest;
import com.selridex.app.model.search.LocationSearchResult;
import com.selridex.app.model.search.PlaceDetails;
import com.selridex.app.model.selvodor.RalriLinRequestPico;
import com.selridex.app.model.selvodor.RalriLinRequestWL;
import com.selridex.app.model.selvodor.TicketAndReservationResult;
import com.selridex.app.model.selvodor.TicketInformationRequest;
import com.selridex.app.model.selvodor.TicketRequest;
import com.selridex.app.model.selvodor.TicketSelected;
import com.selridex.app.model.selvodor.ValidateBookingResponseResult;
import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusServiceResult;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacityContainer;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailServiceMultiLegResult;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailServiceResult;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.NotificationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationsResult;
import com.selridex.main.tabs.plan.realtime.bus.net.models.BusCodeResult;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainCodeResult;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GetWalletBody;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GoogleWalletRequest;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GoogleWalletResult;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletResult;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyBaseParams;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.BrarozaBackendResult;
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletResultInfo;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.BasketConfirmRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardRequest;
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardResponse;
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationRequest;
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationResult;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes.RavelinPreAuthRequest;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes.RavelinPreAuthResponse;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeleteBasketResponse;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.GetCustomerResponse;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResponse;
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.PostEvraTorDetailResponseData;
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.EvraTorDetailData;
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.SeasonDetailsRequest;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.UpdateDeliveryOptionsRequest;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.UpdateDeliveryOptionsResponse;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResultNew;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketInfoResult;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketInfoResultNew;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.CreateBookingRecordResponseNew;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOLocationResponse;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartcardResult;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsData;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.PromoRequest;
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.RemovePromoResponse;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;

import app.account2.AddAddressRequest;
import app.account2.AddAddressResponse;
import app.account3.DeleteAddressRequest;
import app.account3.DeleteAddressResponse;
import app.booking.model.AddVoucherRequest;
import app.booking.model.AddVoucherResponse;
import app.booking.model.CancelBookingRequest;
import app.booking.model.CancelBookingResponse;
import app.booking.model.EvoucherListResponse;
import app.booking.model.UpdateBookingRequest;
import app.booking.model.UpdateBookingResponse;
import app.booking.model2.CreateBookingRequest;
import app.booking.model2.SeasonCreateBookingRequest;
import app.booking.model3.CoachDataRequest;
import app.booking.model3.CoachDataResponse;
import app.booking.model3.EmptyBackendData;
import app.booking.model3.JourneyExtrasRequest;
import app.booking.model3.JourneyExtrasResponse;
import app.booking.model3.SeatPreferenceRequest;
import app.booking.model3.SeatReservationRequest;
import app.booking.model3.SeatReservationResult;
import app.checkout.CheckoutRequest;
import app.checkout.CheckoutResponse;
import app.net.backend.BeginRefundBackendData;
import app.net.backend.BeginRefundRequest;
import app.net.backend.CancelRefundRequest;
import app.net.backend.ConfirmAwcRefundRequest;
import app.net.backend.ConfirmWorldLineRefundRequest;
import app.net.backend.ItemBackendData;
import app.net.backend.JourneyBackendData;
import app.net.backend.MessageBackendData;
import app.net.backend.ObjectBackendData;
import app.net.backend.RetrieveCancellationSummaryRequest;
import app.profile.UpdateAddressRequest;
import app.profile.UpdateAddressResponse;
import app.rail.delivery.JourneyPriceBreakDownRequest;
import app.rail.delivery.JourneyPriceBreakdownResponse;
import app.rail.delivery.SeasonElviRiaOptionsRequest;
import app.rail.delivery.ElviRiaOptionsRequest;
import app.rail.delivery.ElviRiaOptionsResponse;
import app.rail.delivery.UpdateSeasonElviRiaOptionsRequest;
import app.token.api.TokenResponse;
import payment.card.CardResponse;
import rail.booking.RetrieveBookingRequest;
import payment.nonce.PaymentNonceRequest;
import payment.nonce.PaymentNonceResult;
import regions.BusRegionsResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Response;

public interface BackendApi {
    //GET COACH DATA
    @POST("train/seat/picker")
    Single<Response<CoachDataResponse>> getCalreNia(@Body CoachDataRequest request);

    /**
     * Retrofit sends the path exactly as written, so the capitalised Shopping prefix is kept as
     * is, unlike the lowercase train/ paths nearby.
     */
    @POST("Shopping/AvailableSeatPreferences")
    Single<Response<EmptyBackendData>> getSeatPreferences(@Body SeatPreferenceRequest request);

    /**
     * Because this is a Single, each subscription posts the reservation once and delivers one
     * Response or one error; retrying by resubscribing repeats the POST.
     */
    @POST("train/seat/reservation")
    Single<Response<SeatReservationResult>> reserveSeats(@Body SeatReservationRequest request);

    /**
     * Posts to the same Shopping prefix as getSeatPreferences; one subscription yields exactly one
     * Response.
     */
    @POST("Shopping/journeyextras")
    Single<Response<JourneyExtrasResponse>> getShoppingExtras(@Body JourneyExtrasRequest request);

    /**
     * Fills the two segments in order, so runDate R and uid U give train/service/capacity/R/U.
     * Path values are percent-encoded, so a slash inside either value becomes %2F rather than an
     * extra segment.
     */
    @GET("train/service/capacity/{run_date}/{uid}")
    Observable<Response<RailCapacityContainer>> getServiceCapacityByDate(@Path("run_date") String runDate, @Path("uid") String uid);

    /***
     * Search for locations near to the specified long/lat
     * @param lng
     * @param lat
     */
    @GET("train/station/nearby")
    Observable<Response<TrainStationsResult>> nearbyTrainStations(@Query("lng") Double lng, @Query("lat") Double lat);

    /**
     * The body comes before the header here, the reverse of createBooking. Retrofit binds by
     * annotation rather than by position, so only callers must keep the argument order straight. A
     * null oauthCookie sends the request with no user-context header.
     */
    @POST("Booking/updateDeliveryOptions")
    Observable<Response<UpdateDeliveryOptionsResponse>> updateDeliveryOptions(
            @Body UpdateDeliveryOptionsRequest updateDeliveryOptions,
            @Header("user-context") String oauthCookie);

    /**
     * The booking lookup travels in the POST body rather than in the path or query.
     * reviewBookingDetails posts the same RetrieveBookingRequest type under TravelPassBooking and
     * parses the same BasketInfoResultNew.
     */
    @POST("Booking/retrievebooking")
    Observable<Response<BasketInfoResultNew>> retrieveBooking(@Body RetrieveBookingRequest retrieveBookingRequest);

    /**
     * Declares no user-context header, unlike the Account, Booking and Photocard calls, so the
     * request carries only what the GoogleWalletRequest body holds.
     */
    @POST("Wallet/google")
    Single<Response<GoogleWalletResult>> createGoogleWallet(@Body GoogleWalletRequest request);

    /**
     * Performs a text search of the name field
     *
     * @param name the query string passed for the search
     */
    @GET("place/search/{search}")
    Observable<Response<LocationSearchResult>> placeSearch(@Path("search") String name, @Query("lat") Double lat, @Query("lng") Double lng, @Query("searchFieldKey") String searchFieldKey);

    /**
     * Performs a text search of the live stations
     *
     * @param request The live train search station request payload
     */
    @POST("Publishing/LiveTrainSearchStation")
    Observable<Response<LocationSearchResult>> liveTrainStationSearch(@Body LocationSearchRequest request);

    /**
     * The free text becomes a path segment, so the query St Albans is sent as
     * train/station/live/search/St%20Albans. A slash typed by the user is encoded as %2F rather
     * than splitting the path.
     */
    @GET("train/station/live/search/{search}")
    Observable<Response<LocationSearchResult>> searchLocationByText(@Path("search") String query);

    /**
     * The header parameter precedes the body, and a null userContext drops the header entirely
     * rather than sending an empty value.
     */
    @POST("Booking/retrievecancellationsummary")
    Single<Response<MessageBackendData>> retrieveCancellationSummary(
            @Header("user-context") String userContext, @Body RetrieveCancellationSummaryRequest cancellationSummaryRequest);

    /**
     * Performs a search of the stations
     *
     * @param request request payload
     */
    @POST("Publishing/SearchStation")
    Observable<Response<LocationSearchResult>> searchStation(@Body LocationSearchRequest request);

    @HTTP(hasBody = true, method = "DELETE", path = "train/basket/removepromotion")
    Observable<Response<RemovePromoResponse>> removePromotion(@Body PromoRequest promoCodeRequest);

    /**
     * This returns the garvoria catalogue. It takes no arguments.
     */
    @GET("Publishing/GarvoRiaData")
    Observable<Response<BrarozaBackendResult>> getBraroza();

    /**
     * Takes no arguments, so every call sends an identical request. The lowercase publishing
     * prefix differs from the Publishing prefix used elsewhere and is sent unchanged.
     */
    @GET("publishing/itsolocations")
    Observable<Response<ITSOLocationResponse>> getItsoLocations();

    /***
     * Creates the booking record
     *
     * @param createBookingRequest
     */
    @POST("Booking/createbooking")
    Observable<Response<CreateBookingRecordResponseNew>> createBooking(
            @Header("user-context") String oauthCookie,
            @Body CreateBookingRequest createBookingRequest);

    /***
     * Creates a journey search for ticket selection screen
     *
     * @param jalviTorRequest
     */
    @POST("Shopping/jalvitor")
    Single<Response<SelvoDorResult>> searchJourneys(
            @Header("user-context") String oauthCookie,
            @Body JourneyBaseParams jalviTorRequest);

    /***
     * Gets the basket
     *
     */
    @GET("train/basket")
    Observable<Response<BasketInfoResult>> getBasket();

    /**
     * Sends the chosen ticket as a TicketSelected body; nothing here attaches a user-context
     * header.
     */
    @POST("TravelPassBooking/validatebooking")
    Observable<Response<ValidateBookingResponseResult>> validateBooking(@Body TicketSelected ticketSelectedRequest);

    /**
     * Finds a bus stop
     *
     * @param name name
     * @param lat  lat
     * @param lng  lng
     * @param line the line
     */
    @GET("bus/stop/find")
    Observable<Response<BusCodeResult>> findBusStop(
            @Query("name") String name,
            @Query("lat") Double lat,
            @Query("lng") Double lng,
            @Query("line") String line);

    /***
     * Gets tickets information
     *
     */
    @GET("Publishing/ticketinformation")
    Observable<Response<TicketDetailsResultNew>> getTicketInformationByType(@Query("ticketType") String ticketType);

    /**
     * Shares the Publishing/ticketinformation path with getTicketInformationByType. That GET
     * variant passes the type as a ticketType query, while this POST sends a
     * TicketInformationRequest body; both parse TicketDetailsResultNew.
     */
    @POST("Publishing/ticketinformation")
    Observable<Response<TicketDetailsResultNew>> getTicketInformation(@Body TicketInformationRequest request);

    /**
     * routeId is percent-encoded into one segment, so an id of abc requests route/abc.
     */
    @GET("route/{routeId}")
    Observable<Response<RouteDetailsResult>> getRouteDetails(@Path("routeId") String routeId);

    /**
     * Gets a bus route
     *
     * @param line      the line
     * @param direction direction
     * @param operator  operator
     * @param time      time
     */
    @GET("bus/stop/route/{line}/{dir}/{operator}")
    Observable<Response<BusServiceResult>> getBusRoute(
            @Path("line") String line,
            @Path("dir") String direction,
            @Path("operator") String operator,
            @Query("time") String time);

    /**
     * Gets the reasons for a change of journey
     */
    @GET("train/ticket/changejourney/reasons")
    Single<Response<JourneyBackendData>> getChangeJourneyReasons();

    /**
     * Query pairs follow declaration order. For example, name Leeds, lat 53.79 and lng -1.54 give
     * train/station/find?name=Leeds&lat=53.79&lng=-1.54. A null lat or lng is dropped, so a
     * name-only lookup sends just the name pair.
     */
    @GET("train/station/find")
    Observable<Response<TrainCodeResult>> findTrainStation(@Query("name") String name,
                                                           @Query("lat") Double lat,
                                                           @Query("lng") Double lng);


    @GET("bus/stop/{atco_code}/route/{line}/{dir}/{operator}")
    Observable<Response<BusServiceResult>> getBusStopRoute(
            @Path("atco_code") String atco,
            @Path("line") String line,
            @Path("dir") String direction,
            @Path("operator") String operator,
            @Query("time") String time);

    /**
     * tripNo is a primitive int written in decimal, so 42 becomes DELETE train/basket/42, and it
     * can never be null.
     */
    @DELETE("train/basket/{tripno}")
    Observable<Response<DeleteBasketResponse>> deleteBasket(@Path("tripno") int tripNo);

    /**
     * Uses the same trip number scheme as deleteBasket but under addons, with the chosen add-ons
     * posted as the body; trip 42 goes to train/basket/addons/42.
     */
    @POST("train/basket/addons/{tripno}")
    Observable<Response<AdditionalOptionsData>> addAddons(
            @Path("tripno") int tripNo,
            @Body AdditionalOptionItemSelections additionalOptionSelectionsPayload);

    /**
     * Address changes are told apart by verb and path. This PUT goes to Account/addaddress,
     * updateAddress uses PATCH and deleteAddress uses a DELETE with a body, both on
     * Account/address, so swapping the verb changes the request entirely.
     */
    @PUT("Account/addaddress")
    Observable<Response<AddAddressResponse>> addAddress(@Body AddAddressRequest addAddressRequest,
                                                        @Header("user-context") String oauthCookie);

    /**
     * Shares its path with deleteAddress; only the PATCH verb separates an update from a removal.
     */
    @PATCH("Account/address")
    Observable<Response<UpdateAddressResponse>> updateAddress(@Body UpdateAddressRequest updateAddressRequest,
                                                              @Header("user-context") String oauthCookie);

    /**
     * The only input is the user-context header. With a null cookie the GET still goes out, just
     * without that header.
     */
    @GET("Payment/generate-token")
    Observable<Response<TokenResponse>> generatePaymentToken(@Header("user-context") String cookie);

    /**
     * Creates a payment nonce
     *
     * @param paymentNonceRequest payment nonce request
     */
    @POST("Payment/createpaymentnounce")
    Observable<Response<PaymentNonceResult>> createPaymentNonce(@Body PaymentNonceRequest paymentNonceRequest);

    /***
     * Sends the card details on checkout
     */
    @POST("Payment/checkout")
    Observable<Response<CheckoutResponse>> checkout(@Body CheckoutRequest cardDetails, @Header("user-context") String oauthHeader);

    /***
     * Creates a voucher
     *
     * @param request
     */
    @POST("Vouchers/voucher")
    Observable<Response<AddVoucherResponse>> createVoucher(
            @Header("user-context") String oauthCookie,
            @Body AddVoucherRequest request);

    /**
     * This call and getDeliveryOptions hit endpoints named ticketdeliveryoptions under
     * TravelPassBooking and Booking. They take different request types but parse the same
     * ElviRiaOptionsResponse, so the caller picks one by which booking flow it is in.
     */
    @POST("TravelPassBooking/ticketdeliveryoptions")
    Observable<Response<ElviRiaOptionsResponse>> getTravelPassDeliveryOptions(@Body SeasonElviRiaOptionsRequest deliveryOptionsRequest);

    /**
     * Unlike the updateDeliveryOptions calls, this lookup declares no user-context header.
     */
    @POST("Booking/ticketdeliveryoptions")
    Observable<Response<ElviRiaOptionsResponse>> getDeliveryOptions(@Body ElviRiaOptionsRequest deliveryOptionsRequest);

    /**
     * Mirrors updateDeliveryOptions under the TravelPassBooking prefix: same response type, body
     * first, header second.
     */
    @POST("TravelPassBooking/updateDeliveryOptions")
    Observable<Response<UpdateDeliveryOptionsResponse>> updateTravelPassDeliveryOptions(
            @Body UpdateSeasonElviRiaOptionsRequest request,
            @Header("user-context") String oauthCookie);

    /**
     * A GET whose only input is the session header; a null userContext sends no header at all.
     */
    @GET("Photocard/get")
    Observable<Response<EvraTorDetailData>> getPhotocard(@Header("user-context") String userContext);

    /**
     * Header first and body second, matching createBooking rather than the delivery option
     * updates.
     */
    @POST("Photocard/create")
    Observable<Response<PostEvraTorDetailResponseData>> createPhotocard(
            @Header("user-context") String oauthCookie,
            @Body SeasonDetailsRequest photocardDetailsRequest);

    @HTTP(hasBody = true, method = "DELETE", path = "Account/address")
    Observable<Response<DeleteAddressResponse>> deleteAddress(@Body DeleteAddressRequest deleteAddressRequest,
                                                              @Header("user-context") String oauthCookie);

    /**
     * Takes no parameters and returns a Single, so one subscription gives exactly one Response.
     */
    @GET("train/unavailabledates")
    Single<Response<UnavailableDatesData>> getUnavailableDates();

    /***
     * Creates a season booking
     *
     * @param seasonCreateBooking
     */
    @POST("TravelPassBooking/createbooking")
    Observable<Response<CreateBookingRecordResponseNew>> createTravelPassBooking(@Header("user-context") String oauthCookie, @Body SeasonCreateBookingRequest seasonCreateBooking);

    /**
     * Takes the same UpdateBookingRequest and returns the same UpdateBookingResponse as
     * updateBooking below. Only the path differs, including segment casing: updatebooking here,
     * updateBooking there.
     */
    @POST("TravelPassBooking/updatebooking")
    Observable<Response<UpdateBookingResponse>> updateTravelPassBooking(@Header("user-context") String oauthCookie, @Body UpdateBookingRequest updateBooking);

    /**
     * Header then body, like updateTravelPassBooking; a null oauthCookie omits the header.
     */
    @POST("Booking/updateBooking")
    Observable<Response<UpdateBookingResponse>> updateBooking(@Header("user-context") String oauthCookie, @Body UpdateBookingRequest updateBooking);

    /**
     * The only input is the session header, so the list returned depends on the server's reading
     * of that header alone.
     */
    @GET("Vouchers/vouchers")
    Observable<Response<EvoucherListResponse>> getVouchers(@Header("user-context") String oauthCookie);

    /***
     * Cancels the booking record
     *
     */
    @POST("Booking/cancelbookingrecord")
    Observable<Response<CancelBookingResponse>> cancelBookingRecord(@Body CancelBookingRequest request);

    /**
     * Posts the same CancelBookingRequest type as cancelBookingRecord, to the TravelPassBooking
     * prefix. Neither cancel call declares a user-context header.
     */
    @POST("TravelPassBooking/cancelbooking")
    Observable<Response<CancelBookingResponse>> cancelTravelPassBooking(@Body CancelBookingRequest request);

    /**
     * The Booking prefix is capitalised and GetJourneyPriceBreakdown uses mixed case; Retrofit
     * sends both as written.
     */
    @POST("Booking/GetJourneyPriceBreakdown")
    Observable<Response<JourneyPriceBreakdownResponse>> getJourneyPriceBreakdown(@Body JourneyPriceBreakDownRequest request);

    /**
     * Returns an Observable, which with Retrofit's RxJava adapter emits a single Response and then
     * completes, much like a Single.
     */
    @POST("TravelPassBooking/reviewbookingdetails")
    Observable<Response<BasketInfoResultNew>> reviewBookingDetails(@Body RetrieveBookingRequest retrieveBookingRequest);

    /**
     * The no-cache header makes any HTTP cache on the client, such as an OkHttp cache, revalidate
     * with the server, so departures are not served stale. For example, serviceId S, calledAt C
     * and a null time give train/station/S/departure?callingAt=C.
     */
    @GET("train/station/{service_id}/departure")
    @Headers({"Cache-Control: no-cache"})
    Observable<Response<RealTimeTrainResult>> getTrainDepartureAtTime(@Path("service_id") String serviceId,
                                                                      @Query("callingAt") String calledAt,
                                                                      @Query("time") String time);

    /**
     * Single call that starts a refund; the request is sent again on every subscription.
     */
    @POST("train/ticket/refund/begin")
    Single<Response<BeginRefundBackendData>> beginRefund(@Body BeginRefundRequest beginRefundRequest);

    /**
     * Here the calling point is a path segment, not a query. S and C give
     * train/station/S/departure/C, and a null calledAt fails the request instead of being dropped.
     */
    @GET("train/station/{service_id}/departure/{callingAt}")
    @Headers({"Cache-Control: no-cache"})
    Observable<Response<RealTimeTrainResult>> getRealTimeTrainDeparture(@Path("service_id") String serviceId,
                                                                        @Path("callingAt") String calledAt);


    /**
     * Longitude comes before latitude, as in nearbyTrainStations, so lng -1.5 and lat 52.4 give
     * bus/stop/nearby?lng=-1.5&lat=52.4.
     */
    @GET("bus/stop/nearby")
    Observable<Response<BusStopsResult>> nearbyBusStops(@Query("lng") Double lng, @Query("lat") Double lat);

    /**
     * Also marked no-cache so live bus times are fetched fresh. A null time drops the time query.
     */
    @GET("bus/stop/{bus_number}/departure")
    @Headers({"Cache-Control: no-cache"})
    Observable<Response<ZenlaNexResult>> getBusDeparture(@Path("bus_number") String busStopNumber,
                                                            @Query("time") String time);

    /**
     * encoded set to true makes Retrofit insert both values exactly as given, without
     * percent-encoding. A value holding a plus sign, colon or space must therefore already be
     * encoded by the caller. untilDate fills before and fromDate fills after.
     */
    @GET("train/ticket/wallet")
    Single<Response<WalletResult>> getWallet(@Query(encoded = true, value = "before") final String untilDate, @Query(encoded = true, value = "after") final String fromDate);

    /**
     * POSTs to the same path that getWallet reads with GET and updateTicketWallet writes with PUT.
     * Here fromDate is an ordinary query, so Retrofit does percent-encode it.
     */
    @POST("train/ticket/wallet")
    Single<Response<WalletResult>> getWalletFromDate(@Body GetWalletBody walletBody, @Query("fromDate") String fromDate);


    /**
     * Sends the wallet item with PUT, and the explicit Content-Type header marks the body as JSON.
     */
    @Headers("Content-Type: application/json")
    @PUT("train/ticket/wallet")
    Observable<Response<TicketWalletResultInfo>> updateTicketWallet(@Body TicketWalletRequestModel item);

    /**
     * serviceId fills one segment; getJourneyService uses the same id under train/service/journey
     * and parses a different result type.
     */
    @GET("train/service/{service_id}")
    Observable<Response<RailServiceResult>> getTrainService(@Path("service_id") String serviceId);

    /**
     * Extends getServiceCapacityByDate's path with an operator segment, so run_date R, uid U and
     * toc T give train/service/capacity/R/U/T.
     */
    @GET("train/service/capacity/{run_date}/{uid}/{toc_code}")
    Observable<Response<RailCapacityContainer>> getServiceCapacity(@Path("run_date") String run_date, @Path("uid") String uid, @Path("toc_code") String toc);

    /***
     * This api get call will return smart card list
     *
     */
    @GET("SmartCard/list")
    Observable<Response<ITSOSmartcardResult>> listSmartCards(@Header("user-context") String oauthCookie);

    /***
     * Confirms the basket
     *
     */
    @POST("train/basket/confirm")
    Observable<Response<PurchaseResponse>> confirmBasket(@Body BasketConfirmRequestModel basketConfirmRequestModel);

    /***
     * Confirms the purchase
     *
     * @param purchaseRequestModel
     */
    @POST("train/basket/purchase")
    Observable<Response<PurchaseResponse>> purchaseBasket(@Body PurchaseRequestModel purchaseRequestModel);

    /**
     * Arrival counterpart of getTrainDepartureAtTime with the same no-cache header. via and time
     * are optional queries that drop out when null.
     */
    @GET("train/station/{service_id}/arrival")
    @Headers({"Cache-Control: no-cache"})
    Observable<Response<RealTimeTrainResult>> getTrainArrival(@Path("service_id") String serviceId,
                                                              @Query("via") String via,
                                                              @Query("time") String time);

    /***
     * Creates a season journey search for ticket selection screen
     *
     * @param seasonJalviTorRequest
     */
    @POST("SeasonTravelPass/seasonjourneysearch")
    Single<Response<SelvoDorResult>> searchSeasonJourneys(
            @Header("user-context") String oauthCookie,
            @Body JourneyParams seasonJalviTorRequest);


    /**
     * This call and getRoutePlanArrival hit the same route/search path with origin and destination
     * queries. They differ only in the third query name, departureTime here and arrivalTime there.
     */
    @GET("route/search?")
    Observable<Response<PlanRouteResult>> getRoutePlan(
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("departureTime") String departureTime);

    /**
     * Sends arrivalTime instead of departureTime; a null arrivalTime leaves only origin and
     * destination.
     */
    @GET("route/search?")
    Observable<Response<PlanRouteResult>> getRoutePlanArrival(
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("arrivalTime") String arrivalTime);

    /**
     * transport is a required path segment, while regionId is an optional query. A null regionId
     * sends notifications/{transport} with no query.
     */
    @GET("notifications/{transport}")
    Observable<Response<NotificationsResult>> getNotifications(
            @Path("transport") String transport,
            @Query("regionId") String regionId);

    /**
     * Ravelin pre-auth checkout call
     *
     */
    @POST("Ravelin/preauthcheckout")
    Observable<Response<RavelinPreAuthResponse>> ravelinPreAuthCheckout(@Body RavelinPreAuthRequest ravelinPreAuthRequest);

    /**
     * Takes no parameters and declares no session header.
     */
    @GET("train/customer")
    Observable<Response<GetCustomerResponse>> getCustomer();

    /***
     * Gets the bus regions
     *
     */
    @GET("bus/regions")
    Observable<Response<BusRegionsResult>> getBusRegions();

    /***
     * Performs a bus route search based on lat/lng and the line name
     *
     * @param lat
     * @param lng
     * @param line
     */
    @GET("bus/route/search")
    Observable<Response<BusRouteSearchResult>> searchBusRoute(
            @Query("line") String line,
            @Query("lat") Double lat,
            @Query("lng") Double lng);

    /**
     * placeId fills one encoded segment, so ids taken from placeSearch results can be passed
     * unchanged.
     */
    @GET("place/details/{placeId}")
    Observable<Response<PlaceDetails>> getPlaceDetails(@Path("placeId") String placeId);

    /**
     * Reads a service under the journey segment and parses the result as
     * RailServiceMultiLegResult, unlike getTrainService's RailServiceResult for the same kind of
     * id.
     */
    @GET("train/service/journey/{service_id}")
    Observable<Response<RailServiceMultiLegResult>> getJourneyService(@Path("service_id") String serviceId);

    /**
     * This posts to the same path as searchRalriLinPico, and only the body type differs.
     * The server has to tell the two payloads apart by their JSON shape, so the serialized fields
     * of the two request classes decide which search runs.
     */
    @POST("train/ticket/changejourney/search")
    Single<Response<SelvoDorResult>> searchRalriLinWL(@Body RalriLinRequestWL body);

    /**
     * This is the same endpoint as searchRalriLinWL, but with the Pico request body.
     */
    @POST("train/ticket/changejourney/search")
    Single<Response<SelvoDorResult>> searchRalriLinPico(@Body RalriLinRequestPico body);

    /**
     * This call and confirmRefund post to the same refund confirm path and share ItemBackendData.
     * As with the change journey search pair, only the serialized body class tells them apart.
     */
    @POST("train/ticket/refund/confirm")
    Single<Response<ItemBackendData>> confirmRefundRequest(@Body ConfirmAwcRefundRequest confirmAwcRefundRequest);

    /**
     * Same endpoint as confirmRefundRequest, but with ConfirmWorldLineRefundRequest as the body;
     * the caller chooses by which request class it holds.
     */
    @POST("train/ticket/refund/confirm")
    Single<Response<ItemBackendData>> confirmRefund(@Body ConfirmWorldLineRefundRequest confirmWorldLineRefundRequest);

    /**
     * Parses the reply as ObjectBackendData, unlike the ItemBackendData of the two confirm calls
     * on the same refund prefix.
     */
    @POST("train/ticket/refund/cancel")
    Single<Response<ObjectBackendData>> cancelRefund(@Body CancelRefundRequest cancelRefundRequest);

    /**
     * Reuses the request and response types of the preauthcheckout call above but posts to
     * updatecheckout.
     */
    @POST("Ravelin/updatecheckout")
    Observable<Response<RavelinPreAuthResponse>> updateRavelinCheckout(@Body RavelinPreAuthRequest ravelinPreAuthRequest);

    /**
     * A GET with no body still sets a JSON Content-Type header; the call declares no user-context
     * header.
     */
    @GET("train/customer/payment-cards")
    @Headers("Content-Type: application/json")
    Single<Response<PaymentCardsResponse>> getPaymentCards();

    @POST("train/customer/payment-cards/enrol")
    @Headers("Content-Type: application/json")
    Single<Response<EnrollPaymentCardResponse>> enrolPaymentCard();

    /**
     * Follows enrolPaymentCard under the same payment-cards prefix, now posting a
     * ConfirmPaymentCardRequest body.
     */
    @POST("train/customer/payment-cards/confirm")
    @Headers("Content-Type: application/json")
    Single<Response<ConfirmPaymentCardResponse>> confirmPaymentCard(@Body ConfirmPaymentCardRequest confirmPaymentCardRequest);

    /**
     * Kept under the Payment prefix with a user-context header, separate from the
     * train/customer/payment-cards calls, and parses CardResponse.
     */
    @GET("Payment/retrievecards")
    Observable<Response<CardResponse>> retrieveCards(@Header("user-context") String oauthCookie);

    /**
     * Posts a TicketRequest and parses TicketAndReservationResult as a Single, so a resubscription
     * posts it again.
     */
    @POST("train/ticket/upgradejourney/ticketandreservation")
    Single<Response<TicketAndReservationResult>> upgradeJourneyTicket(@Body TicketRequest ticketAndReservationRequest);

    /**
     * tripId is an int written in decimal, so trip 7 posts to train/ticket/7/reservation with the
     * seat request as the body.
     */
    @POST("train/ticket/{tripId}/reservation")
    Observable<Response<MakeReservationResult>> createReservation(@Path("tripId") int tripId, @Body MakeReservationRequest reserveSeatsRequest);

    /** Car parks by name, by their station's name or code, or near a named place. */
    @GET("carpark/search")
    Single<com.selridex.app.model.carparking.CarParkSearchResults> searchCarParks(@Query("query") String query);

    /** One car park's spaces, live count, tariffs and position. */
    @GET("carpark/{siteId}")
    Single<com.selridex.app.model.carparking.CarParkInfoResult> getCarPark(@Path("siteId") String siteId);
}
