/*
 * Storage contract built on SQLDelight for search results, passenger prices and discounts,
 * bookings, journeys, ticket details and references. Because it extends Transacter, a caller can
 * wrap several inserts and updates in one transaction. Reads return Query objects that run when
 * they are executed, not plain values.
 */
package app.service;

import java.util.Collection;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

public interface BusRouteApi extends Transacter {

   void updateCollectionPoint(String collectionPointType, String footPaxUnitKey, String ticketPaxKey);

   /**
    * Returns a Query; the search runs only when the caller executes it.
    */
   Query<SearchResultEntity> searchByText(String searchString);

   /**
    * flexRequired is boxed and may be passed as null, while orderId is a primitive long and always
    * has a value.
    */
   void updateOrderFee(Boolean flexRequired, String operatorGroup, long orderId, String feeCode);

   void deleteAll();

   /**
    * The count comes as a Query<Long> and has to be executed to read the number.
    */
   Query<Long> selectCount();

   /**
    * price is a primitive long with a separate currency code, so the amount carries no currency of
    * its own and both must be stored together.
    */
   void insertPassengerPrice(String passengerUuid, long price, String currencyCode, String operatorGroup);

   Query<DiscountDetail> selectDiscountDetail(String passengerUuid);

   Query<SummaryEntity> selectSummary();

   /**
    * Takes fifty-five positional values. Many neighbouring parameters share a type, so swapped
    * arguments compile silently. The final stationGeoLocationId is the only primitive, so it alone
    * cannot be null; every Long and Boolean here is boxed and accepts null.
    */
   void insertBooking(String originStationLocationId, String destinationStationLocationId, String outboundScheduleUUid,
            String returnScheduleUUid, String orderId, Long priceInCents, Long priceInCentsDiscountCard, String adultCount,
            String childCount, String isReturn, Boolean isFlexible, String outBoundDate, String returnDate,
            String returnScheduleSUid, Boolean withGarvoria, String discountCards, String adultDiscountCardCount,
            Long adultNetPrice, Long childNetPrice, Long ticketTotal, Boolean isFullFeeRequired, Long totalFare, Long total,
            String returnTotalBookingFee, String departureStationCode, String ticketFulfillerCode, String ticketSource,
            String returnTotalServiceFee, String returnChildActualPrice, String returnAdultNUm,
            String returnTicketPriceNumFlexiConfirm, Long totalAmount, Long amountInPence, String fulfilmentFee,
            String totalOperatorServiceFee, String removeBookingFee, String currencyCode, Boolean isSplitTicket,
            String operatorCode, String operatorGroup, Long validFrom, Boolean returnIntercityRequired,
            String returnServiceTicketPriceReturnUuid, String passengerType, Long validUntil, String fareCode,
            String routeCode, Boolean isSeasonTicket, Boolean isActive, String productName, String productCode,
            String garvoriaCode, Boolean isRefundable, String journeyType, long stationGeoLocationId);

   /**
    * Takes one booking value together with two collections, one for passenger ids and one for
    * booking fees.
    */
   Query<TicketDetailsEntity> selectTicketDetails(String booking, Collection<String> passengerUuidList, Collection<String> bookingFeeCollection);

   /**
    * Takes forty-seven positional values. The geo location is the only primitive, and it comes
    * second to last, before a String, so a shifted argument list fails to compile only around that
    * position.
    */
   void insertJourney(String localDateAndTime, String chosenSelectionsDepartureDate, String chosenOriginLocationName,
            String chosenDestinationLocationName, String chosenReturnFromTime, String chosenReturnToTime, String chosenJny,
            String operatorCode, String FFFSCtrigger, String ticketSource, Long expires, String selectedSalesOfferUUid,
            String productFilter, String productCode, String fareCode, String ticketTypeCode, String orderId, String stationCode, String zoneId,
            String returnStatinoCode, String returnZoneId, String expiresTime, String seatReservation, String ScheduleUUid,
            String returnScheduleUUid, String priceTickets, String salesOfferUUidReturn, String outboundDestinationId,
            String inboundDepartureId, String outboundZoneId, Boolean isFFFSCOnly, Boolean isFixedFeeOnly,
            String orderReference, Boolean journeyOriginDateTime, Boolean iviscOperatorCode, String inboundZoneId,
            String outboundDestinationLocationId, String outboundDepartureLocation, String inboundDepartureLocationId,
            String stationLocationName, String operatorGroup, Boolean isReturnBestValue, String totalOfferFee,
            String returnOfferFee, String outBoundGroupingBand, long stationGeoLoc, String returnchosenJny) ;

   /**
    * Both arguments are Strings, so passing them in the wrong order still compiles.
    */
   void updateBookingReference(String bookingReference, String ticketReference);

   Query<TicketReferenceEntity> selectByTicketReference(String ticketReference);

   Query<TicketDetailsEntity> selectAllTicketDetails();
}
