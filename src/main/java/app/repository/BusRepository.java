package app.repository;

import java.util.Collection;

import app.service.BookingEntity;
import app.service.BookingTicket;
import app.service.TicketEntity;

import v50.a_2;
import v50.e_2;

/**
 * Booking and ticket storage for bus journeys; most queries return a_2 wrappers rather than plain
 * values.
 */
public interface BusRepository extends e_2 {

   a_2<BookingEntity> selectBookingByReference(String bookingReference);

   /**
    * Many arguments share a type, so a call that swaps two of them still compiles; keep the
    * argument order exactly as declared.
    */
   void insertBooking(Long fllId, String swiftFareScheme, String fromStationLocationId, String toStationLocationId,
            String returnFromStationLocationId, String returnToStationLocationId, String zoneId, String returnZoneId,
            String selectedTicketOffer, String returnJourneyTickets, String returnSelectedTicketOffer,
            String outboundJourneyTickets, String passengerType, String garvoriaCode);

   a_2<BookingTicket> selectBookingTicketBySelectedOffer(String selectedTicketOfferUUId);

   void updateDestination(String destinationStationLocationId, String swiftTicketId);

   a_2<BookingEntity> selectAllBookings();

   a_2<BookingTicket> selectBookingTicketByOutboundOffer(String outboundSalesOfferUuid);

   a_2<BookingTicket> selectAllBookingTickets();

   a_2<TicketEntity> selectAllTickets();

   /**
    * Takes a collection of ids, so one call can select many tickets.
    */
   a_2<TicketEntity> selectTicketsByIds(Collection<String> ticketUUids);

   a_2<TicketEntity> selectTicketByPassenger(String passengerUUID);

   /**
    * The return labels come after the ids; check the order at each call.
    */
   void insertTicket(Long fllId, String newDestinationId, String returnOutboundNewDestinationId, String productCode, String fromStationLocationId,
            String toStationLocationId, Long validUntil, String returnFromStationLocationId, String returnFromStationLabel,
            String returnToStationLabel);

   /**
    * Removes everything, not only bookings.
    */
   void deleteAll();
}
