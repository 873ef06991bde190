/*
 * Holds a flat, immutable record of many text, number and flag values, and renders all of them as
 * a readable multi-line block. Every value is fixed at construction. Being a data class, it gets
 * equals, hashCode, copy and componentN generated over all its constructor properties, so a
 * changed record is made with copy. Several properties are plain strings or Longs that may hold
 * structured or numeric content; nothing here parses or checks them, so any decoding happens in
 * callers. The only custom behaviour is toString, which replaces the generated one-line form with
 * one labelled line per value.
 */
package app.service

/**
 * Only id, delivery_type, booking_reference, tripId and ticket_portion are non-null, so those must
 * be supplied when the record is built. Every other property accepts null, which gives the
 * Boolean? flags three states (true, false, null); callers must decide what null means rather than
 * quietly treating it as false. Equality and hashCode cover every constructor property. So two
 * records with the same id but one differing field, such as isAmended true versus null, are
 * unequal. Sets and map keys built from these records therefore compare whole records, not ids.
 */
data class TicketDetailsEntity (val id: String,
                                val delivery_type: String,
                                val booking_reference: String,
                                val tripId: Long,
                                val originName: String?,
                                val originPrintName: String?,
                                val originCrs: String?,
                                val destinationName: String?,
                                val destinationPrintName: String?,
                                val destinationCrs: String?,
                                val ticketTypeName: String?,
                                val ticketTypePrintName: String?,
                                val ticketTypeCode: String?,
                                val garvoriaName: String?,
                                val garvoriaPrintName: String?,
                                val bookingPrice: Long?,
                                val ticketPrice: Long?,
                                val ticket_portion: String,
                                val readyToUseFrom: String?,
                                val readyToUseTo: String?,
                                val validFrom: String?,
                                val validTo: String?,
                                val purchasedDate: String?,
                                val ticketNumber: String?,
                                val barcodeValue: String?,
                                val routeSummary: String?,
                                val routePrintSummary: String?,
                                val purchaseStatus: String?,
                                val termsConditions: String?,
                                val isSeason: Boolean?,
                                val isAdvanced: Boolean?,
                                val isExcess: Boolean?,
                                val excessReference: String?,
                                val excessInformation: String?,
                                val refundStatus: String?,
                                val passenger: String?,
                                val todCollectionStationName: String?,
                                val restrictions: String?,
                                val journeyType: String?,
                                val adultsCount: Long?,
                                val childrenCount: Long?,
                                val smartcardNumber: String?,
                                val smartcardFulfilmentReference: String?,
                                val smartcardCollectionLocation: String?,
                                val outwardPortion: String?,
                                val returnPortion: String?,
                                val isPostSaleActive: Boolean?,
                                val isAmended: Boolean?,
                                val hasFetchedDetails: Boolean?,
                                val originNlc: String?,
                                val destinationNlc: String?,
                                val discountPercent: Long?,
                                val baseTotalFare: Long?,
                                val totalFare: Long?,
                                val isPromoApplied: Boolean?,
                                val baseTotalFareReturn: Long?,
                                val totalFareReturn: Long?,
                                val promoAppliedOn: String?,
                                val breakJourney: String?,
                                val reservationTypes: String?,
                                val ticketDetailBreakDown: String?,
                                val caltaRenTotal: Long?,
                                val isBikeReserved: Boolean?,
                                val caltaRenStations: String?,
                                val price: String?,
                                val context: String?,
                                val status: String?,
                                val bookingDate: String?,
                                val departureDateTime: String?,
                                val returnDepartureTime: String?,
                                val outwardDepartureTime: String?,
                                val journeyList: String?,
                                val legsOutward: String?,
                                val legsReturn: String?,
                                val outwardSeatPlaces: String?,
                                val returnSeatPlaces: String?,
                                val ticketCollectionCode: String?,
                                val brarozaList: String?,
                                val caltaRenStationsList: String?,
                                val caltaRenTotalCost: Long?,
                                val smartCardStatus: Boolean?,
                                val readyToUseFromRtn: String?,
                                val readyToUseToRtn: String?,
                                val validFromRtn: String?,
                                val validToRtn: String?,
                                val statusMessage: String?,
                                val journeyTicketType: String?,
                                val fareBreakdown: String?,
                                val journeyExtras: String?,
                                val baseTicketCost: Long?,
                                val seasonRouteDescription: String?,
                                val isCojAvailable: Boolean?,
                                val isCancellable: Boolean?,
                                val channel: String?,
                                val zipBookingRefNumber: String?,
                                val isDelayCancelInProgress: Boolean?,
                                val ticketId: String?,
                                val tripIdAlt: Long?,
                                val ticketPortionAlt: String?,
                                val isOutward: Boolean?,
                                val originNameAlt: String?,
                                val destinationNameAlt: String?,
                                val aimedDepartureTime: String?,
                                val aimedArrivalTime: String?,
                                val operator: String?,
                                val mode: String?,
                                val reservations: String?,
                                val legIndex: Long?) {

    // Overrides the generated toString, so logs, string templates and debuggers show this labelled
    // layout instead of the default single-line TicketDetailsEntity(id=..., ...) form. Each label
    // is literal text, mostly the snake_case form of the property name, and it does not follow
    // renames. For example, tripIdAlt prints under trip_id_ and operator under operator_. Adding a
    // property to the constructor does not add it to this output; a matching line must be added to
    // the template by hand.
    override fun toString(): String {
        // The raw string keeps the source indentation. trimMargin removes each line's leading
        // whitespace up to and including the | marker, and drops the blank first and last lines
        // created by the newline after the opening quotes and the indentation before the closing
        // ones. For example, with id = "A1" the id line becomes "  id: A1", keeping the two spaces
        // after the marker as indentation. The result starts with "TicketDetailsEntity [" and ends
        // with "]" with no trailing newline. A null property appears as the text null, as in "
        // origin_crs: null", while Longs and Booleans print through their own toString.
        return """
            |TicketDetailsEntity [
            |  id: $id
            |  delivery_type: $delivery_type
            |  booking_reference: $booking_reference
            |  trip_id: $tripId
            |  origin_name: $originName
            |  origin_print_name: $originPrintName
            |  origin_crs: $originCrs
            |  destination_name: $destinationName
            |  destination_print_name: $destinationPrintName
            |  destination_crs: $destinationCrs
            |  ticket_type_name: $ticketTypeName
            |  ticket_type_print_name: $ticketTypePrintName
            |  ticket_type_code: $ticketTypeCode
            |  garvoria_name: $garvoriaName
            |  garvoria_print_name: $garvoriaPrintName
            |  booking_price: $bookingPrice
            |  ticket_price: $ticketPrice
            |  ticket_portion: $ticket_portion
            |  ready_to_use_from: $readyToUseFrom
            |  ready_to_use_to: $readyToUseTo
            |  valid_from: $validFrom
            |  valid_to: $validTo
            |  purchased_date: $purchasedDate
            |  ticket_number: $ticketNumber
            |  barcode_value: $barcodeValue
            |  route_summary: $routeSummary
            |  route_print_summary: $routePrintSummary
            |  purchase_status: $purchaseStatus
            |  terms_conditions: $termsConditions
            |  is_season: $isSeason
            |  is_advanced: $isAdvanced
            |  is_excess: $isExcess
            |  excess_reference: $excessReference
            |  excess_information: $excessInformation
            |  refund_status: $refundStatus
            |  passenger: $passenger
            |  tod_collection_station_name: $todCollectionStationName
            |  restrictions: $restrictions
            |  journey_type: $journeyType
            |  adults_count: $adultsCount
            |  children_count: $childrenCount
            |  smartcard_number: $smartcardNumber
            |  smartcard_fulfilment_reference: $smartcardFulfilmentReference
            |  smartcard_collection_location: $smartcardCollectionLocation
            |  outward_portion: $outwardPortion
            |  return_portion: $returnPortion
            |  is_post_sale_active: $isPostSaleActive
            |  is_amended: $isAmended
            |  has_fetched_details: $hasFetchedDetails
            |  origin_nlc: $originNlc
            |  destination_nlc: $destinationNlc
            |  discount_percent: $discountPercent
            |  base_total_fare: $baseTotalFare
            |  total_fare: $totalFare
            |  is_promo_applied: $isPromoApplied
            |  base_total_fare_return: $baseTotalFareReturn
            |  total_fare_return: $totalFareReturn
            |  promo_applied_on: $promoAppliedOn
            |  break_journey: $breakJourney
            |  reservation_types: $reservationTypes
            |  ticketDetailBreakDown: $ticketDetailBreakDown
            |  caltaRenTotalCost: $caltaRenTotal
            |  isBikeReserved: $isBikeReserved
            |  caltaRenStations: $caltaRenStations
            |  price: $price
            |  context: $context
            |  status: $status
            |  booking_date: $bookingDate
            |  departure_date_time: $departureDateTime
            |  return_departure_time: $returnDepartureTime
            |  outward_departure_time: $outwardDepartureTime
            |  journey_list: $journeyList
            |  legs_outward: $legsOutward
            |  legs_return: $legsReturn
            |  outward_seat_places: $outwardSeatPlaces
            |  return_seat_places: $returnSeatPlaces
            |  ticket_collection_code: $ticketCollectionCode
            |  braroza_list: $brarozaList
            |  plus_bus_stations: $caltaRenStationsList
            |  plus_bus_total_cost: $caltaRenTotalCost
            |  smart_card_status: $smartCardStatus
            |  ready_to_use_from_rtn: $readyToUseFromRtn
            |  ready_to_use_to_rtn: $readyToUseToRtn
            |  valid_from_rtn: $validFromRtn
            |  valid_to_rtn: $validToRtn
            |  status_message: $statusMessage
            |  journey_ticket_type: $journeyTicketType
            |  fare_breakdown: $fareBreakdown
            |  journey_extras: $journeyExtras
            |  base_ticket_cost: $baseTicketCost
            |  season_route_description: $seasonRouteDescription
            |  is_coj_available: $isCojAvailable
            |  is_cancellable: $isCancellable
            |  channel: $channel
            |  zip_booking_ref_number: $zipBookingRefNumber
            |  is_delay_cancel_in_progress: $isDelayCancelInProgress
            |  ticket_id: $ticketId
            |  trip_id_: $tripIdAlt
            |  ticket_portion_: $ticketPortionAlt
            |  is_outward: $isOutward
            |  origin_name_: $originNameAlt
            |  destination_name_: $destinationNameAlt
            |  aimed_departure_time: $aimedDepartureTime
            |  aimed_arrival_time: $aimedArrivalTime
            |  operator_: $operator
            |  mode: $mode
            |  reservations: $reservations
            |  leg_index: $legIndex
            |]
            """.trimMargin()
    }
}
