/*
 * Declares the backend calls for route planning, live rail and bus data, ticket search, baskets,
 * bookings, payments, refunds, wallets and customer addresses, and each call returns an RxJava
 * stream that the caller subscribes to. A Single delivers one result or an error, and an
 * Observable may deliver more than one item. Where the element type is wrapped in a Retrofit
 * Response, the caller gets the HTTP status and headers along with the body, so it must check for
 * success itself instead of relying on the error path. Many calls take the session token as a
 * separate String next to the request body. The interface holds no state of its own.
 */
package app.rail.net;

import com.selridex.app.model.UnavailableDatesData;
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse;
import com.selridex.app.model.paymentcards.PaymentCardsResponse;
import com.selridex.app.model.route.PlanRouteResult;
import com.selridex.app.model.route.RouteDetailsResult;
import com.selridex.app.model.search.BusRouteSearchResult;
import com.selridex.app.model.search.LocationSearchRequest;
import com.selridex.app.model.search.LocationSearchResult;
import com.selridex.app.model.search.PlaceDetails;
import com.selridex.app.model.selvodor.RalriLinRequest;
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
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GoogleWalletResult;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletResult;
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
import app.account2.AddAddressRequest;
import app.account2.AddAddressResponse;
import app.account3.DeleteAddressRequest;
import app.account3.DeleteAddressResponse;
import app.checkout.CheckoutRequest;
import app.checkout.CheckoutResponse;
import app.profile.UpdateAddressRequest;
import app.profile.UpdateAddressResponse;
import app.token.api.TokenResponse;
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
import app.rail.delivery.JourneyPriceBreakDownRequest;
import app.rail.delivery.JourneyPriceBreakdownResponse;
import app.rail.delivery.SeasonElviRiaOptionsRequest;
import app.rail.delivery.ElviRiaOptionsRequest;
import app.rail.delivery.ElviRiaOptionsResponse;
import app.rail.delivery.UpdateSeasonElviRiaOptionsRequest;
import rail.booking.RetrieveBookingRequest;
import payment.card.CardResponse;
import payment.nonce.PaymentNonceRequest;
import payment.nonce.PaymentNonceResult;
import regions.BusRegionsResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Response;

import java.util.Date;
import java.util.List;

/**
 * Declares the transport backend calls. Methods return Observable or Single as they stand; each method keeps
 * whichever of the two it already returns, since callers are written against that type.
 */
public interface TransportApi2 {

    /**
     * Takes the same RetrieveBookingRequest as retrieveBookingDetails and returns the same
     * BasketInfoResultNew type, whereas basket() takes no argument and returns the older
     * BasketInfoResult.
     */
    Observable<BasketInfoResultNew> retrieveBasketInfo(RetrieveBookingRequest body);

    /**
     * The token travels apart from the CheckoutRequest body, and the Response wrapper lets the
     * caller read the status code of a failed checkout.
     */
    Observable<Response<CheckoutResponse>> checkout(CheckoutRequest checkoutRequest, String token);

    /**
     * This is the plain-text search. searchLocations and searchStations take a
     * LocationSearchRequest, and locationSearchNear adds coordinates and a token.
     */
    Observable<LocationSearchResult> searchLocation(String text);

    Observable<Response<JourneyPriceBreakdownResponse>> journeyPriceBreakdown(JourneyPriceBreakDownRequest journeyPriceBreakDownRequest);

    Observable<Response<ITSOSmartcardResult>> itsoSmartcard(String itsoNumber, String secureToken);

    /**
     * This is the only call here that takes the departure as a java.util.Date rather than a date
     * String, so callers pass a Date object.
     */
    Observable<RailCapacityContainer> railCapacity(String riid, Date departDate, String secureToken);

    Single<SelvoDorResult> changeJourney(RalriLinRequest ralriLinRequest);

    /**
     * The from, to and date arguments are positional Strings of the same type, so swapping them
     * compiles without error. busServices takes the same three plus a token.
     */
    Observable<BusServiceResult> busService(String from,
                                     String to,
                                     String date);

    Observable<RemovePromoResponse> removePromo(PromoRequest promoRequest);

    Observable<LocationSearchResult> searchLocations(LocationSearchRequest locationSearchRequest);

    Observable<ValidateBookingResponseResult> validateBooking(TicketSelected ticketSelected);

    /**
     * The int id names the basket or booking that the reservation applies to. additionalOptions
     * and deleteBasket take the same kind of leading int id.
     */
    Observable<MakeReservationResult> makeReservation(int id, MakeReservationRequest makeReservationRequest);

    /**
     * Has the same request and response types as ravelinPreAuthorize, so the two are
     * interchangeable at the type level.
     */
    Observable<Response<RavelinPreAuthResponse>> ravelinPreAuth(RavelinPreAuthRequest request);

    Observable<LocationSearchResult> searchStations(LocationSearchRequest locationSearchRequest);

    Observable<TicketDetailsResultNew> ticketDetails(TicketInformationRequest ticketInformationRequest);

    /**
     * Has the same signature as amendBooking, and both return a Response-wrapped
     * UpdateBookingResponse.
     */
    Observable<Response<UpdateBookingResponse>> updateBooking(UpdateBookingRequest updateBookingRequest, String token);

    Single<CoachDataResponse> coachData(CoachDataRequest coachDataRequest);

    /**
     * Boxed Double lets a caller pass null coordinates, unlike nearbyStations, whose primitive
     * doubles cannot be null.
     */
    Observable<BusStopsResult> busStops(Double latitude,
                                 Double longitude);

    /**
     * Exchanges the given token for a TokenResponse, and the Response wrapper exposes the status
     * of a rejected token.
     */
    Observable<Response<TokenResponse>> token(String token);

    Observable<TicketDetailsResultNew> ticketDetailsByType(String journeyType);

    Observable<Response<PaymentNonceResult>> paymentNonce(PaymentNonceRequest paymentNonceRequest);

    Observable<Response<ElviRiaOptionsResponse>> seasonDeliveryOptions(SeasonElviRiaOptionsRequest seasonElviRiaOptionsRequest);

    Observable<BasketInfoResultNew> retrieveBookingDetails(RetrieveBookingRequest retrieveBookingRequest);

    /**
     * Fetches by customerId alone, while postDalriTo sends a SeasonDetailsRequest for the same
     * customerId and returns a different response type.
     */
    Observable<EvraTorDetailData> dalriTo(String customerId);

    Observable<UpdateDeliveryOptionsResponse> updateDeliveryOptions(UpdateDeliveryOptionsRequest updateDeliveryOptionsRequest, String token);

    Observable<PostEvraTorDetailResponseData> postDalriTo(String customerId, SeasonDetailsRequest seasonDetailsRequest);

    /**
     * Returns the same PurchaseResponse as confirmBasket, so one handler can process either
     * result.
     */
    Observable<PurchaseResponse> purchase(PurchaseRequestModel purchaseRequestModel);

    /**
     * Has the same signature as realTimeTrainInfo and realTimeTrains: headcode, date and time as
     * Strings, in that order.
     */
    Observable<RealTimeTrainResult> realTimeTrain(String headCode, String date, String time);

    /**
     * androidId is a String here but a Long in wallet, so callers must convert it between the two
     * forms.
     */
    Single<GoogleWalletResult> googleWallet(String token, String androidId);

    /**
     * Takes the season request type but returns the same UpdateDeliveryOptionsResponse as
     * updateDeliveryOptions.
     */
    Observable<UpdateDeliveryOptionsResponse> updateSeasonDeliveryOptions(UpdateSeasonElviRiaOptionsRequest updateSeasonElviRiaOptionsRequest, String token);

    Observable<Response<EvoucherListResponse>> evoucherList(String token);

    Observable<BasketInfoResult> basket();

    /**
     * Sends coordinates and a token with the code. The Double parameters accept null.
     */
    Observable<BusCodeResult> busCode(String code,
                               Double latitude,
                               Double longitude,
                               String token);

    Observable<ZenlaNexResult> zenlaNex(String serviceId,
                                       String date);

    /**
     * The token is passed separately from the DeleteAddressRequest body. addAddress and
     * updateAddress follow the same pattern.
     */
    Observable<Response<DeleteAddressResponse>> deleteAddress(DeleteAddressRequest deleteAddressRequest, String token);

    Observable<BusServiceResult> busServices(String from,
                                      String to,
                                      String date,
                                      String token);

    Single<JourneyBackendData> journeyBackendData();

    /**
     * Takes a date String, while planRouteTo takes a combined datetime String in the same third
     * position.
     */
    Observable<PlanRouteResult> planRoute(String from,
                                   String to,
                                   String date);

    Observable<AdditionalOptionsData> additionalOptions(int id, AdditionalOptionItemSelections additionalOptionItemSelections);

    Observable<TicketWalletResultInfo> ticketWallet(TicketWalletRequestModel ticketWalletRequestModel);

    /**
     * Confirms the basket described by the BasketConfirmRequestModel and answers with a
     * PurchaseResponse.
     */
    Observable<PurchaseResponse> confirmBasket(BasketConfirmRequestModel basketConfirmRequestModel);

    Observable<Response<RavelinPreAuthResponse>> ravelinPreAuthorize(RavelinPreAuthRequest request);

    Observable<BusRegionsResult> busRegions();

    /**
     * Returns a Single, so one SeatReservationResult or one error arrives per subscription.
     */
    Single<SeatReservationResult> reserveSeats(SeatReservationRequest body);

    Observable<DeleteBasketResponse> deleteBasket(int id);

    /**
     * The text comes first and the coordinates after it, which is the reverse of busCode, where
     * the code leads and the token comes last.
     */
    Observable<BusRouteSearchResult> busRouteSearch(String text, Double latitude,
                                             Double longitude);

    Observable<RouteDetailsResult> routeDetails(String routeId);

    Observable<PlanRouteResult> planRouteTo(String from,
                                     String to,
                                     String datetime);

    Observable<BrarozaBackendResult> getBraroza();

    Observable<Response<AddAddressResponse>> addAddress(AddAddressRequest addAddressRequest, String token);

    Observable<GetCustomerResponse> customer();

    Observable<PlaceDetails> placeDetails(String id);

    Observable<RailServiceMultiLegResult> railServiceMultiLeg(String serviceId);

    /**
     * paymentCards, enrollPaymentCard and confirmPaymentCard all return Single. enrollPaymentCard
     * takes no argument, and confirmPaymentCard takes a ConfirmPaymentCardRequest.
     */
    Single<PaymentCardsResponse> paymentCards();

    Observable<Response<ElviRiaOptionsResponse>> elviRiaOptions(ElviRiaOptionsRequest request, String token);

    /**
     * confirmWorldLineRefund and confirmAwcRefund both return ItemBackendData and differ only in
     * their request type.
     */
    Single<ItemBackendData> confirmWorldLineRefund(ConfirmWorldLineRefundRequest request);

    Observable<Response<UpdateBookingResponse>> amendBooking(UpdateBookingRequest updateBookingRequest, String token);

    /**
     * Returns ObjectBackendData, while beginRefund returns BeginRefundBackendData.
     */
    Single<ObjectBackendData> cancelRefund(CancelRefundRequest cancelRefundRequest);

    Observable<Response<ITSOLocationResponse>> itsoLocations();

    Observable<NotificationsResult> notifications(String from, String to);

    /**
     * Accepts several booking references at once, whereas walletByReference takes one reference
     * and a token.
     */
    Single<WalletResult> wallet(List<String> bookingReferences, Long androidId);

    Single<TicketAndReservationResult> bookTicket(TicketRequest body);

    Observable<LocationSearchResult> locationSearchNear(String text, Double latitude,
                                                 Double longitude, String token);

    Observable<Response<CardResponse>> cardsList(String token);

    /**
     * Has the same signature as cancelBookingRecord, so callers choose between them by name only.
     */
    Observable<Response<CancelBookingResponse>> cancelBooking(CancelBookingRequest request);

    Single<ItemBackendData> confirmAwcRefund(ConfirmAwcRefundRequest request);

    Single<JourneyExtrasResponse> journeyExtras(JourneyExtrasRequest request);

    Single<EnrollPaymentCardResponse> enrollPaymentCard();

    Observable<Response<CancelBookingResponse>> cancelBookingRecord(CancelBookingRequest request);

    Single<BeginRefundBackendData> beginRefund(BeginRefundRequest request);

    Single<EmptyBackendData> seatPreference(SeatPreferenceRequest request);

    Single<ConfirmPaymentCardResponse> confirmPaymentCard(ConfirmPaymentCardRequest request);

    /**
     * The primitive doubles mean a missing location cannot be sent as null, so the caller must
     * supply a value.
     */
    Observable<TrainStationsResult> nearbyStations(double latitude, double longitude);

    Single<WalletResult> walletByReference(String bookingReference,
                                        String token);

    Observable<Response<AddVoucherResponse>> addVoucher(AddVoucherRequest addVoucherRequest, String token);

    Observable<Response<UpdateAddressResponse>> updateAddress(UpdateAddressRequest updateAddressRequest,
                                                       String token);

    /**
     * Returns the same CreateBookingRecordResponseNew as createSeasonBooking and differs only in
     * its request type.
     */
    Observable<CreateBookingRecordResponseNew> createBooking(CreateBookingRequest request, String token);

    Single<UnavailableDatesData> unavailableDates();

    /**
     * selvoDor and selvoDorForRoute share a signature; both pass JourneyParams with
     * a token.
     */
    Single<SelvoDorResult> selvoDor(JourneyParams inboundOutboundTicketRequest, String token);

    /**
     * The String id goes with a RetrieveCancellationSummaryRequest body, and the call returns
     * MessageBackendData.
     */
    Single<MessageBackendData> cancellationSummary(String id, RetrieveCancellationSummaryRequest request);

    Observable<RealTimeTrainResult> realTimeTrainInfo(String headCode, String date, String time);

    Observable<RailServiceResult> railService(String serviceId);

    Single<SelvoDorResult> selvoDorForRoute(JourneyParams journeyParams, String token);

    Observable<RealTimeTrainResult> realTimeTrains(String headCode, String date, String time);

    /**
     * The three leading booleans are positional and of the same type, so passing them in the wrong
     * order compiles and sends the wrong flags. The from, to and validFrom Strings have the same
     * risk.
     */
    Single<SelvoDorResult> selvoDorByOptions(boolean isHomeTown,
                                                        boolean isUniversity,
                                                        boolean isSeason,
                                                        String from,
                                                        String to,
                                                        String validFrom);

    /**
     * The Double coordinates may be null, unlike the primitive doubles of nearbyStations.
     */
    Observable<TrainCodeResult> trainCode(String trainCode,
                                   Double latitude,
                                   Double longitude);

    Observable<CreateBookingRecordResponseNew> createSeasonBooking(SeasonCreateBookingRequest request, String token);
}
