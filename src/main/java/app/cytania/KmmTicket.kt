package app.cytania

import kotlinx.datetime.Instant
import app.datetime.DateTimeConverter
import wallet.remote.model.Amount2
import wallet.remote.model.JourneyExtra
import wallet.remote.model.JourneyItem
import wallet.remote.model.TicketLegDto
import wallet.remote.model.Passenger2
import wallet.remote.model.GarvoRiaDto
import wallet.remote.model.TicketDetailBreakdownDto

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including the
 * var ones (reservationTypes, braroZaList, ticketDetailBreakDown). Reassigning one of those
 * changes the hash, so an instance held as a key in a hash-based collection must not have them
 * reassigned. Several numeric and text fields default to 0 or an empty string rather than null, so
 * absence is not always signalled by null; ticketPortionType defaults to "_" instead of an empty
 * string.
 */
data class KmmTicket(
    /* / Unique identifier of the ticket. */
    val id: String,

    /* / Delivery type of the ticket. */
    val deliveryType: DeliveryType,

    /* / Booking reference number. */
    val bookingReference: String,

    /* / Trip identifier. */
    val tripId: Long,

    /* / Origin station name. */
    val originName: String?,

    /* / Origin station print name. */
    val originPrintName: String?,

    /* / Origin station CRS code. */
    val originCrs: String?,

    /* / Origin station NLC code. */
    val originNlc: String?,

    /* / Destination station name. */
    val destinationName: String?,

    /* / Destination station print name. */
    val destinationPrintName: String?,

    /* / Destination station CRS code. */
    val destinationCrs: String?,

    /* / Destination station NLC code. */
    val destinationNlc: String?,

    /* / Ticket type name. */
    val ticketTypeName: String?,

    /* / Ticket type print name. */
    val ticketTypePrintName: String?,

    /* / Ticket type code. */
    val ticketTypeCode: String?,

    /* / Journey type of the ticket. */
    val ticketTypeJourneyType: TicketType2?,

    /* / Garvoria name. */
    val garvoriaName: String?,

    /* / Garvoria print name. */
    val garvoriaPrintName: String?,

    /* / Booking price of the ticket. */
    val bookingPrice: Long?,

    /* / Ticket price. */
    val ticketPrice: Long?,

    /* / Ticket portion. */
    val ticketPortion: KmmIdType,

    /* / Start date and time from which the ticket is ready to use. */
    val readyToUseFrom: Instant?,

    /* / End date and time until which the ticket is ready to use. */
    val readyToUseTo: Instant?,

    /* / Start date and time of the ticket validity. */
    val validFrom: Instant?,

    /* / End date and time of the ticket validity. */
    val validTo: Instant?,

    /* / Date and time when the ticket was purchased. */
    val purchasedDate: Instant?,

    /* / Ticket number. */
    val ticketNumber: String?,

    /* / Barcode value of the ticket. */
    val barcodeValue: String?,

    /* / Route summary of the ticket. */
    val routeSummary: String?,

    /* / Route print summary of the ticket. */
    val routePrintSummary: String?,

    /* / Restrictions associated with the ticket. */
    val restrictions: String?,

    /* / Passenger details associated with the ticket. */
    val passenger: Owner?,

    /* / Number of adults. */
    val adultsCount: Long? = 0,

    /* / Number of children. */
    val childrenCount: Long? = 0,

    /* / Purchase status of the ticket. */
    val purchaseStatus: PurchaseStatus?,

    /* / Name of the station where the ticket will be collected. */
    val todCollectionStationName: String?,

    /* / Smartcard number associated with the ticket. */
    val smartcardNumber: String?,

    /* / Smartcard fulfilment reference. */
    val smartcardFulfilmentReference: String?,

    /* / Smartcard collection location. */
    val smartcardCollectionLocation: String?,

    /* / Terms and conditions associated with the ticket. */
    val termsAndConditions: List<String>?,

    /* / Indicates if the ticket is a season ticket. */
    val isSeason: Boolean?,

    /* / Sub type of a normal season ticket. */
    val seasonNormalSubType: SeasonPeriod? = null,

    /* / Indicates if the ticket is an advanced ticket. */
    val isAdvanced: Boolean?,

    /* / Indicates if the ticket has been amended. */
    val isAmended: Boolean?,

    /* / Indicates if there is an excess fare associated with the ticket. */
    val isExcess: Boolean?,

    /* / Excess fare reference number. */
    val excessReference: String?,

    /* / Information about the excess fare. */
    val excessInformation: String?,

    /* / Refund status of the ticket. */
    val refundStatus: RefundStatus2?,

    /* / Indicates if the ticket is active post-sale. */
    val isPostSaleActive: Boolean?,

    /* / Outward portion details of the ticket. */
    val outwardPortion: PlaceInfo2?,

    /* / Return portion details of the ticket. */
    val returnPortion: PlaceInfo2?,

    /* / Outward legs of the journey. */
    val outwardLegs: List<Journey2>?,

    /* / Return legs of the journey. */
    val returnLegs: List<Journey2>?,
    val hasFetchedDetails: Boolean = false,

    /* / Validity status of the ticket. */
    val validityStatus: RefundStatus3? = null,

    /* / Absolute start date and time of the ticket validity. */
    val validFromAbsolute: Instant? = null,

    /* / Absolute end date and time of the ticket validity. */
    val validToAbsolute: Instant? = null,

    /* / Indicates if the ticket is eligible for ADR. */
    val isAdrEligible: Boolean? = null,

    /* / Return start date and time of the ticket validity. */
    val validFromRtn: Instant? = null,

    /* / Return end date and time of the ticket validity. */
    val validToRtn: Instant? = null,

    /* / Return start date and time from which the ticket is ready to use. */
    val readyToUseFromRtn: Instant? = null,

    /* / Return end date and time until which the ticket is ready to use. */
    val readyToUseToRtn: Instant? = null,

    /* / Discount percentage applied to the ticket. */
    val discountPercent: Long? = 0,

    /* / Base total fare of the ticket. */
    val baseTotalFare: Long? = 0,

    /* / Total fare of the ticket. */
    val totalFare: Long? = 0,

    /* / Base total fare of the return ticket. */
    val baseTotalFareReturn: Long? = 0,

    /* / Total fare of the return ticket. */
    val totalFareReturn: Long? = 0,

    /* / What the promotion was applied on. */
    val promoAppliedOn: String? = "",
    val isPromoApplied: Boolean? = false,

    /* / Break journey information. */
    val breakJourney: String? = "",

    /* / Types of reservations associated with the ticket. */
    var reservationTypes: List<String>? = null,
    val price: Amount2? = null,

    /* / Status of the ticket. */
    val status: String? = "",

    /* / Booking date of the ticket. */
    val bookingDate: String? = "",

    /* / Context of the ticket. */
    val context: String = "",

    /* / Departure date and time of the ticket. */
    val departureDateTime: String? = "",

    /* / Ticket delivery type. */
    val elviRia: String? = "",

    /* / Ticket portion type. */
    val ticketPortionType: String? = "_",

    /* / Ticket collection code. */
    val ticketCollectionCode: String? = "",

    /* / Status message of the ticket. */
    val statusMessage: String? = "",

    /* / List of journeys associated with the ticket. */
    val journeyList: List<JourneyItem>? = null,

    /* / Indicates if the details were fetched from the API. */
    val isDetailApi: Boolean? = false,

    /* / List of outward legs of the journey. */
    val outwardLegsNew: List<TicketLegDto>? = null,

    /* / List of return legs of the journey. */
    val returnLegsNew: List<TicketLegDto>? = null,

    /* / List of outward seat allocations. */
    val outwardSeatPlaces: List<Passenger2>? = null,

    /* / List of return seat allocations. */
    val returnSeatPlaces: List<Passenger2>? = null,

    /* / List of braroza associated with the ticket. */
    var braroZaList: List<GarvoRiaDto>? = null,

    /* / Smartcard status of the ticket. */
    val smartCardStatus: Boolean? = null,

    /* / Journey ticket type. */
    val journeyTicketType: JourneyTicketType? = null,

    /* / Detailed breakdown of the ticket costs and discounts. */
    var ticketDetailBreakDown: TicketDetailBreakdownDto? = null,

    /* / Total cost of the plus bus. */
    val caltaRenTotalCost: Long? = 0,

    /* / Indicates if the bike is reserved. */
    val isBikeReserved: Boolean? = false,

    /* / List of stations included in the plus bus. */
    val caltaRenStations: List<String>?,

    /* / Status of the garvoria applied to the ticket. */
    val garvoriaAppliedStatus: String? = "",

    /* / Ticket type. */
    val ticket_Type: String? = "",

    /* / Outward departure time of the journey. */
    val outwardDepartureTime: String? = "",

    /* / Return departure time of the journey. */
    val returnDepartureTime: String? = "",

    /* / Description of the season route. */
    val seasonRouteDescription: String? = "",

    /* / Indicates if CoJ is available for the ticket. */
    val isCojAvailable: Boolean? = false,

    /* / Indicates if the ticket is cancellable. */
    val isCancellable: Boolean? = false,

    /* / Channel through which the ticket was purchased. */
    val channel: String? = "",

    /* / Reference number for the zip booking. */
    val zipBookingRefNumber: String? = "",

    /* / Base ticket cost. */
    val baseTicketCost: Long? = 0,

    /* / Additional information about the journey associated with the ticket. */
    val journeyExtra: JourneyExtra? = null,
    val isDelayCancelInProgress: Boolean? = false,

    /* / Indicates if the ticket is a seat reservation. */
    val isSeatReservation: Boolean? = null,
) {
    // True only for DeliveryType.E_TICKET; getTicketIdentifier relies on this check taking
    // precedence over the smartcard branch.
    fun getIsETicket(): Boolean = this.deliveryType == DeliveryType.E_TICKET

    // True for exactly two delivery types, DIRECT_FULFILMENT and ACTION_LIST; adding a further
    // smartcard-style type needs this check widened for getTicketIdentifier to return its
    // smartcard number.
    fun getIsDirectOrActionList(): Boolean = this.deliveryType == DeliveryType.DIRECT_FULFILMENT ||
            this.deliveryType == DeliveryType.ACTION_LIST

    // The identifier depends on delivery type: e-tickets use the ticket id, direct-fulfilment and
    // action-list tickets use the smartcard number (which may itself be null), and every other
    // delivery type yields null.
    fun getTicketIdentifier(): String? = when {
        getIsETicket() -> id
        getIsDirectOrActionList() -> smartcardNumber
        else -> null
    }

    // Reads the first element of outwardLegsNew, not outwardLegs. When the list is null or empty,
    // null is handed to the converter.
    fun getOutwardFirstLegDate(): Instant? =
        DateTimeConverter.toFormattedText(outwardLegsNew?.firstOrNull()?.aimedArrivalTime)

    // Takes the last element of outwardLegsNew, so for a single-leg journey this and the first-leg
    // method read the same leg. A null or empty list passes null to the converter.
    fun getOutwardLastLegDate(): Instant? =
        DateTimeConverter.toFormattedText(outwardLegsNew?.lastOrNull()?.aimedDepartureTime)

    // Same lookup as the outward first-leg method but over returnLegsNew; single tickets with no
    // return legs pass null to the converter.
    fun getReturnFirstLegDate(): Instant? =
        DateTimeConverter.toFormattedText(returnLegsNew?.firstOrNull()?.aimedArrivalTime)

    // Last element of returnLegsNew, which is the same leg as the first when there is only one
    // return leg; a null or empty list passes null to the converter.
    fun getReturnLastLegDate(): Instant? =
        DateTimeConverter.toFormattedText(returnLegsNew?.lastOrNull()?.aimedDepartureTime)

    // The snapshot keeps only id, tripId and ticketPortion, so two tickets that agree on those
    // three map to the same KmmUniqueId even if every other field differs.
    fun toSnapshot() = KmmUniqueId(id, tripId, ticketPortion)

    val isETicket: Boolean get() = deliveryType == DeliveryType.E_TICKET
}
