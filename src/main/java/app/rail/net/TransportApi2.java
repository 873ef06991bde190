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
import payments.PaymentNonceRequest;
import payments.PaymentNonceResult;
import regions.BusRegionsResult;

import io.reactivex.o_2;
import io.reactivex.u_2;

import retrofit2.Response;

import java.util.Date;
import java.util.List;

/**
 * Declares the transport backend calls. Methods return o_2 or u_2 as they stand; each method keeps
 * whichever of the two it already returns, since callers are written against that type.
 */
public interface TransportApi2 {

    /**
     * Takes the same request type as retrieveBookingDetails and returns the same result type; the
     * two are separate methods and need not hit the same endpoint.
     */
    o_2<BasketInfoResultNew> retrieveBasketInfo(RetrieveBookingRequest body);

    /**
     * Wrapping the result in retrofit2.Response lets callers read the HTTP status and error body
     * instead of getting only the parsed body, so a non-success status does not surface as a
     * parsed body.
     */
    o_2<Response<CheckoutResponse>> checkout(CheckoutRequest checkoutRequest, String token);

    o_2<LocationSearchResult> searchLocation(String text);

    o_2<Response<JourneyPriceBreakdownResponse>> journeyPriceBreakdown(JourneyPriceBreakDownRequest journeyPriceBreakDownRequest);

    /**
     * The smartcard number and the secure token are separate arguments; swapping them still
     * compiles because both are String.
     */
    o_2<Response<ITSOSmartcardResult>> itsoSmartcard(String itsoNumber, String secureToken);

    /**
     * departDate is a java.util.Date, unlike the String dates used by busService, realTimeTrain
     * and planRoute.
     */
    o_2<RailCapacityContainer> railCapacity(String riid, Date departDate, String secureToken);

    u_2<SelvoDorResult> changeJourney(RalriLinRequest ralriLinRequest);

    /**
     * from, to and date are all Strings, so their order is the only guard against mixing them up;
     * busServices takes the same three plus a token.
     */
    o_2<BusServiceResult> busService(String from,
                                     String to,
                                     String date);

    o_2<RemovePromoResponse> removePromo(PromoRequest promoRequest);

    o_2<LocationSearchResult> searchLocations(LocationSearchRequest locationSearchRequest);

    o_2<ValidateBookingResponseResult> validateBooking(TicketSelected ticketSelected);

    /**
     * The id names the basket or booking the reservation is made against; additionalOptions and
     * deleteBasket take an int id in the same way.
     */
    o_2<MakeReservationResult> makeReservation(int id, MakeReservationRequest makeReservationRequest);

    /**
     * ravelinPreAuth and ravelinPreAuthorize share request and response types; they are separate
     * declarations and each caller keeps to the one it uses.
     */
    o_2<Response<RavelinPreAuthResponse>> ravelinPreAuth(RavelinPreAuthRequest request);

    o_2<LocationSearchResult> searchStations(LocationSearchRequest locationSearchRequest);

    o_2<TicketDetailsResultNew> ticketDetails(TicketInformationRequest ticketInformationRequest);

    /**
     * updateBooking and amendBooking have identical signatures, so choosing the wrong one is not
     * caught at compile time.
     */
    o_2<Response<UpdateBookingResponse>> updateBooking(UpdateBookingRequest updateBookingRequest, String token);

    u_2<CoachDataResponse> coachData(CoachDataRequest coachDataRequest);

    /**
     * Boxed Double allows null coordinates here, while nearbyStations takes primitive double and
     * cannot receive null.
     */
    o_2<BusStopsResult> busStops(Double latitude,
                                 Double longitude);

    /**
     * Returns the raw Response so a failed token call can be told apart by status code.
     */
    o_2<Response<TokenResponse>> token(String token);

    o_2<TicketDetailsResultNew> ticketDetailsByType(String journeyType);

    o_2<Response<PaymentNonceResult>> paymentNonce(PaymentNonceRequest paymentNonceRequest);

    o_2<Response<ElviRiaOptionsResponse>> seasonDeliveryOptions(SeasonElviRiaOptionsRequest seasonElviRiaOptionsRequest);

    o_2<BasketInfoResultNew> retrieveBookingDetails(RetrieveBookingRequest retrieveBookingRequest);

    o_2<EvraTorDetailData> dalriTo(String customerId);

    o_2<UpdateDeliveryOptionsResponse> updateDeliveryOptions(UpdateDeliveryOptionsRequest updateDeliveryOptionsRequest, String token);

    o_2<PostEvraTorDetailResponseData> postDalriTo(String customerId, SeasonDetailsRequest seasonDetailsRequest);

    o_2<PurchaseResponse> purchase(PurchaseRequestModel purchaseRequestModel);

    /**
     * realTimeTrain, realTimeTrainInfo and realTimeTrains share one signature; date and time are
     * passed as separate Strings in that order.
     */
    o_2<RealTimeTrainResult> realTimeTrain(String headCode, String date, String time);

    /**
     * The wallet pass lookup keys on androidId as a String here, whereas wallet takes it as a
     * Long.
     */
    u_2<GoogleWalletResult> googleWallet(String token, String androidId);

    o_2<UpdateDeliveryOptionsResponse> updateSeasonDeliveryOptions(UpdateSeasonElviRiaOptionsRequest updateSeasonElviRiaOptionsRequest, String token);

    o_2<Response<EvoucherListResponse>> evoucherList(String token);

    o_2<BasketInfoResult> basket();

    /**
     * latitude and longitude are boxed, so a caller without a location fix may pass null.
     */
    o_2<BusCodeResult> busCode(String code,
                               Double latitude,
                               Double longitude,
                               String token);

    o_2<ZenlaNexResult> zenlaNex(String serviceId,
                                       String date);

    o_2<Response<DeleteAddressResponse>> deleteAddress(DeleteAddressRequest deleteAddressRequest, String token);

    o_2<BusServiceResult> busServices(String from,
                                      String to,
                                      String date,
                                      String token);

    u_2<JourneyBackendData> journeyBackendData();

    o_2<PlanRouteResult> planRoute(String from,
                                   String to,
                                   String date);

    o_2<AdditionalOptionsData> additionalOptions(int id, AdditionalOptionItemSelections additionalOptionItemSelections);

    o_2<TicketWalletResultInfo> ticketWallet(TicketWalletRequestModel ticketWalletRequestModel);

    o_2<PurchaseResponse> confirmBasket(BasketConfirmRequestModel basketConfirmRequestModel);

    o_2<Response<RavelinPreAuthResponse>> ravelinPreAuthorize(RavelinPreAuthRequest request);

    o_2<BusRegionsResult> busRegions();

    u_2<SeatReservationResult> reserveSeats(SeatReservationRequest body);

    o_2<DeleteBasketResponse> deleteBasket(int id);

    o_2<BusRouteSearchResult> busRouteSearch(String text, Double latitude,
                                             Double longitude);

    o_2<RouteDetailsResult> routeDetails(String routeId);

    /**
     * Differs from planRoute only in taking a single combined datetime String as its third
     * argument.
     */
    o_2<PlanRouteResult> planRouteTo(String from,
                                     String to,
                                     String datetime);

    o_2<BrarozaBackendResult> getBraroza();

    o_2<Response<AddAddressResponse>> addAddress(AddAddressRequest addAddressRequest, String token);

    o_2<GetCustomerResponse> customer();

    o_2<PlaceDetails> placeDetails(String id);

    o_2<RailServiceMultiLegResult> railServiceMultiLeg(String serviceId);

    u_2<PaymentCardsResponse> paymentCards();

    o_2<Response<ElviRiaOptionsResponse>> elviRiaOptions(ElviRiaOptionsRequest request, String token);

    u_2<ItemBackendData> confirmWorldLineRefund(ConfirmWorldLineRefundRequest request);

    o_2<Response<UpdateBookingResponse>> amendBooking(UpdateBookingRequest updateBookingRequest, String token);

    u_2<ObjectBackendData> cancelRefund(CancelRefundRequest cancelRefundRequest);

    o_2<Response<ITSOLocationResponse>> itsoLocations();

    o_2<NotificationsResult> notifications(String from, String to);

    /**
     * Takes a list of booking references in one call; walletByReference covers a single reference
     * with a token instead.
     */
    u_2<WalletResult> wallet(List<String> bookingReferences, Long androidId);

    u_2<TicketAndReservationResult> bookTicket(TicketRequest body);

    o_2<LocationSearchResult> locationSearchNear(String text, Double latitude,
                                                 Double longitude, String token);

    o_2<Response<CardResponse>> cardsList(String token);

    /**
     * cancelBooking and cancelBookingRecord take the same request and return the same response
     * type.
     */
    o_2<Response<CancelBookingResponse>> cancelBooking(CancelBookingRequest request);

    u_2<ItemBackendData> confirmAwcRefund(ConfirmAwcRefundRequest request);

    u_2<JourneyExtrasResponse> journeyExtras(JourneyExtrasRequest request);

    u_2<EnrollPaymentCardResponse> enrollPaymentCard();

    o_2<Response<CancelBookingResponse>> cancelBookingRecord(CancelBookingRequest request);

    u_2<BeginRefundBackendData> beginRefund(BeginRefundRequest request);

    u_2<EmptyBackendData> seatPreference(SeatPreferenceRequest request);

    u_2<ConfirmPaymentCardResponse> confirmPaymentCard(ConfirmPaymentCardRequest request);

    /**
     * Primitive doubles mean a location must be known before calling; there is no null path.
     */
    o_2<TrainStationsResult> nearbyStations(double latitude, double longitude);

    u_2<WalletResult> walletByReference(String bookingReference,
                                        String token);

    o_2<Response<AddVoucherResponse>> addVoucher(AddVoucherRequest addVoucherRequest, String token);

    o_2<Response<UpdateAddressResponse>> updateAddress(UpdateAddressRequest updateAddressRequest,
                                                       String token);

    o_2<CreateBookingRecordResponseNew> createBooking(CreateBookingRequest request, String token);

    u_2<UnavailableDatesData> unavailableDates();

    /**
     * selvoDor and selvoDorForRoute share a signature; both pass JourneyParams with
     * a token.
     */
    u_2<SelvoDorResult> selvoDor(JourneyParams inboundOutboundTicketRequest, String token);

    /**
     * The id goes separately from the request body, so the request alone does not identify the
     * cancellation.
     */
    u_2<MessageBackendData> cancellationSummary(String id, RetrieveCancellationSummaryRequest request);

    o_2<RealTimeTrainResult> realTimeTrainInfo(String headCode, String date, String time);

    o_2<RailServiceResult> railService(String serviceId);

    u_2<SelvoDorResult> selvoDorForRoute(JourneyParams journeyParams, String token);

    o_2<RealTimeTrainResult> realTimeTrains(String headCode, String date, String time);

    /**
     * The three booleans come first in a fixed order; passing them out of order still compiles and
     * silently changes the query.
     */
    u_2<SelvoDorResult> selvoDorByOptions(boolean isHomeTown,
                                                        boolean isUniversity,
                                                        boolean isSeason,
                                                        String from,
                                                        String to,
                                                        String validFrom);

    o_2<TrainCodeResult> trainCode(String trainCode,
                                   Double latitude,
                                   Double longitude);

    /**
     * Mirrors createBooking but for season tickets, returning the same response type.
     */
    o_2<CreateBookingRecordResponseNew> createSeasonBooking(SeasonCreateBookingRequest request, String token);
}
