/*
 * Declares the reads and writes that the wallet code runs against the ticket database. Reads
 * return SQLDelight Query objects, so nothing runs until the caller executes the query, and a
 * caller can listen for it to be re-run. Because the interface extends Transacter, callers can
 * wrap several writes in one transaction, such as a booking and its tickets, so that they are
 * applied together.
 */
package app.service;

import java.util.Collection;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

import service.JourneyExtras;
import service.TicketIdPair;
import service.TicketRefPair;

/**
 * Queries and writes of the wallet's ticket database; the generated TicketQueries implements them
 * (BusRouteApi keeps the bus-booking queries).
 */
public interface WalletTicketQueries extends Transacter {

   Query<TicketRefPair> searchBusRoutes(String bookingRef);

   Query<DiscountDetail> loadBusRoute(String bookingRef);

   Query<JourneyExtras> loadAllFavourites();

   Query<TicketIdPair> fetchDisruptions(String bookingRef);

   /**
    * Takes a booking reference and two collections, which are bound as lists of values. Each row
    * comes back as a TicketDetailsEntity.
    */
   Query<TicketDetailsEntity> fetchServiceInfo(String bookingRef, Collection<String> excessTicketRefs,
            Collection<String> ticketIds);

   Query<TicketDetailsEntity> loadRecentSearches();

   /**
    * Every argument is positional and many share a type, with dozens of String and Long values.
    * Swapping two neighbours therefore compiles but stores values in the wrong columns. Only
    * trip_id is a primitive and cannot be null.
    */
   void saveBooking(String booking_reference, String todCollectionStationName, String restrictions,
            String journeyType, String barcodeValue, Long adultsCount, Long childrenCount,
            String smartcardNumber, String smartcardFulfilmentReference, String smartcardCollectionLocation,
            Boolean isPostSaleActive, String refundStatus, String outwardPortion, String returnPortion,
            Boolean hasFetchedDetails, String garvoriaPrintName, String garvoriaName, Long discountPercent,
            Long baseTotalFare, Long totalFare, Boolean isPromoApplied, Long totalFareReturn,
            Long baseTotalFareReturn, String promoAppliedOn, String breakJourney, String journeyList,
            String legsOutward, String legsReturn, String outwardSeatPlaces, String returnSeatPlaces,
            String ticketCollectionCode, Long bookingPrice, Long ticketPrice, String brarozaList,
            String caltaRenStations, String journeyExtras, String fareBreakdown, Boolean isBikeReserved,
            String ticketTypeName, String ticketTypeCode, Long caltaRenTotalCost, Boolean smartCardStatus,
            String statusMessage, String ticket_portion, Long baseTicketCost, String seasonRouteDescription,
            String reservationTypes, Boolean isCojAvailable, Boolean isCancellable,
            String zipBookingRefNumber, String originNlc, String destinationNlc,
            Boolean isDelayCancelInProgress, String id, long trip_id);

   /**
    * As with saveBooking, the arguments are positional and often share a type. The list ends with
    * id, trip_id and ticket_portion, the same trio that saveSession and logEvent take.
    */
   void saveTicket(String booking_reference, String originName, String originPrintName, String originCrs,
            String destinationName, String destinationPrintName, String destinationCrs,
            String ticketTypePrintName, String garvoriaName, String garvoriaPrintName, Long bookingPrice,
            String price, String status, String bookingDate, String departureDateTime, String context,
            String readyToUseFrom, String readyToUseTo, String validFrom, String validTo,
            String purchasedDate, String readyToUseFromRtn, String readyToUseToRtn, String validFromRtn,
            String validToRtn, String ticketNumber, String routeSummary, String routePrintSummary,
            String purchaseStatus, String termsConditions, Boolean isSeason, Boolean isAdvanced,
            String ticketCollectionCode, Boolean isAmended, Boolean isExcess, String excessReference,
            String excessInformation, String passenger, String journeyTicketType,
            String outwardDepartureTime, String returnDepartureTime, Boolean hasFetchedDetails,
            String journeyType, String channel, String id, long trip_id, String ticket_portion);

   /**
    * Takes the same id, trip_id and ticket_portion trio as the save calls, with delivery_type as
    * the only data.
    */
   void saveSession(String id, long trip_id, String delivery_type, String ticket_portion);

   void clearLocalData();

   Query<Long> getLastUpdateTime();

   void logEvent(Boolean is_post_sale_active, String id, long trip_id, String ticket_portion);

   void saveRecentSearch(String purchase_status, String booking_reference);

   /**
    * Writes two return-validity strings keyed by bookingRef.
    */
   void saveDeviceToken(String validFromRtn, String validToRtn, String bookingRef);

   /**
    * Keyed by both booking_reference and id, and writes only context.
    */
   void saveTicketContext(String context, String booking_reference, String id);
}
