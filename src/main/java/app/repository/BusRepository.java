/*
 * Storage contract that extends SQLDelight's Transacter, so callers can group its reads and writes
 * in one transaction. Query results run only when they are executed, while the insert, update and
 * delete methods return nothing.
 */
package app.repository;

import java.util.Collection;

import app.service.BookingEntity;
import app.service.BookingTicket;
import app.service.TicketEntity;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

/**
 * Booking and ticket storage for bus journeys; most queries return Query wrappers rather than plain
 * values.
 */
public interface BusRepository extends Transacter {

   Query<BookingEntity> selectBookingByReference(String bookingReference);

   /**
    * Takes fourteen positional values, most of them Strings. Swapped neighbouring arguments still
    * compile, so the argument order must match exactly.
    */
   void insertBooking(Long fllId, String swiftFareScheme, String fromStationLocationId, String toStationLocationId,
            String returnFromStationLocationId, String returnToStationLocationId, String zoneId, String returnZoneId,
            String selectedTicketOffer, String returnJourneyTickets, String returnSelectedTicketOffer,
            String outboundJourneyTickets, String passengerType, String garvoriaCode);

   Query<BookingTicket> selectBookingTicketBySelectedOffer(String selectedTicketOfferUUId);

   void updateDestination(String destinationStationLocationId, String swiftTicketId);

   Query<BookingEntity> selectAllBookings();

   Query<BookingTicket> selectBookingTicketByOutboundOffer(String outboundSalesOfferUuid);

   Query<BookingTicket> selectAllBookingTickets();

   Query<TicketEntity> selectAllTickets();

   Query<TicketEntity> selectTicketsByIds(Collection<String> ticketUUids);

   Query<TicketEntity> selectTicketByPassenger(String passengerUUID);

   /**
    * Takes ten positional values. Only fllId and validUntil are Longs and the rest are Strings, so
    * the compiler cannot catch transposed String arguments.
    */
   void insertTicket(Long fllId, String newDestinationId, String returnOutboundNewDestinationId, String productCode, String fromStationLocationId,
            String toStationLocationId, Long validUntil, String returnFromStationLocationId, String returnFromStationLabel,
            String returnToStationLabel);

   void deleteAll();
}
