/*
 * Converts several kinds of wallet ticket (Ticket, TodTicket, DirectFulfillmentTicket and
 * ActionListTicket) into one UnifiedTicket, and carries that object across Android Parcels.
 * mapBaseTicket dispatches on the runtime subtype to a toUnifiedTicket extension. Each extension
 * derives an order id, parses the status and picks a TicketType, then builds a Delivery and
 * assembles outward and return TicketService objects with builders chosen by journeyTicketType.
 * The e-ticket path also groups sibling tickets of the same order and trip to build barcodes,
 * prices, excess status and refund counts. UnifiedTicket's writeToParcel and CREATOR must write
 * and read fields in the same order, with a presence flag before each nullable non-string value.
 */
@file:JvmName("UnifiedTicketKt")

package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.model.TicketState
import com.selridex.app.model.TicketStatus
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.Leg
import com.selridex.app.model.selvodor.OriginalSearch
import com.selridex.app.model.selvodor.TicketDetailBreakdown
import com.selridex.app.model.selvodor.TicketService
import app.cytania.DeliveryType
import kotlinx.parcelize.parcelableCreator
import com.selridex.app.model.selvodor.ExcessStatus
import com.selridex.app.model.selvodor.Reservation
import app.config2.FlavourProvider
import app.ticket.mapping.TicketValidityText
import app.cytania.JourneyTicketType
import app.cytania.TicketType2
import tracking.EventTracker
import java.util.Locale

/**
 * One ticket as the dashboard sees it, whatever its source kind. Most fields are nullable with
 * defaults, so each mapper sets only what its source has; ActionListTicket.toUnifiedTicket, for
 * example, leaves terms, legs and fare breakdowns at their defaults. Several fields are var and
 * can be changed after mapping. The Parcelable code below is written by hand, so the constructor
 * parameters and the parcel layout must be changed together.
 */
data class UnifiedTicket(
    val id: String? = null,
    val orderId: String? = null,
    val status: TicketStatus? = TicketStatus.ACTIVE,
    val state: TicketState? = null,
    val type: TicketType? = null,
    val adults: Int = 0,
    val children: Int = 0,
    val braroza: Int = 0,
    val totalPrice: Int = 0,
    val ticketPrice: Int = 0,
    val tripId: Int = 1,
    val delivery: Delivery? = null,
    val outwardService: TicketService? = null,
    val returnService: TicketService? = null,
    val refundStatusCount: RefundStatusCount? = null,
    val terms: List<String>? = null,
    val purchaseDate: String? = null,
    var hasFetchedDetails: Boolean = true,
    val originNlc: String? = null,
    val destinationNlc: String? = null,
    val reservationTypes: List<String>? = null,
    val excessRefrence: String? = null,
    var ticketDetailBreakDown: TicketDetailBreakdown? = null,
    val outwardLegs: List<Leg>? = null,
    val returnLegs: List<Leg>? = null,
    var originName: String? = null,
    var destinationName: String? = null,
    val caltaRenStations: List<String>? = null,
    val caltaRenTotalCost: Long? = 0,
    var context: String? = null,
    val garvoriaList: List<TicketGarvoria>? = listOf(),
    var smartcardStatusMessage: String? = null,
    var isBikeReserved: Boolean? = false,

    var ticket_Type: Boolean? = null,
    var baseTotalFareOutward: Int? = 0,
    var baseTotalFareReturn: Int? = 0,
    var totalFareOutward: Int? = 0,
    var totalFareReturn: Int? = 0,
    val baseTicketCost: Int? = 0,
    val ticketCost: Int? = 0,
    val journeyType: Int? = 0,
    val discountPercent: Int? = 0,
    val isPromoApplied: Boolean? = false,
    var isStandalone: Boolean? = false,
    var smartCardStatus: Boolean = false,
    var isCojAvailable: Boolean? = null,
    var isCancellable: Boolean? = null,
    var channel: String? = null,
    var zipBookingRefNumber: String? = null,
    var isDelayCancelInProgress: Boolean? = false
) : Parcelable {

    /**
     * Not written to the parcel
     */
    var originalSearch: OriginalSearch? = null

    /**
     * Not written to the parcel
     */
    var garvoriaName: String? = null

    /**
     * Add all operator names of all legs in all services
     * @return operator names
     */
    val allOperatorNames: List<String>
        get() {
            // Collects legs from the outward service first, then from the return service, keeping
            // their order and any duplicates. A missing service or a null leg list adds nothing.
            // With two outward legs and one return leg the result has three names, one per leg,
            // even if one operator runs all three.
            val legs = mutableListOf<Leg>()
            legs.addAll(outwardService?.legs ?: listOf())
            legs.addAll(returnService?.legs ?: listOf())
            return legs.map { it.operatorName }
        }

    /**
     * @return Delivery type enum
     */
    val deliveryType: DeliveryType?
        get() = when (delivery?.method) {
            // Maps the delivery method onto DeliveryType. A null delivery, a null method or any
            // method not listed here gives null.
            Delivery.DeliveryMethod.ETICKET -> DeliveryType.E_TICKET
            Delivery.DeliveryMethod.TOD -> DeliveryType.TOD
            Delivery.DeliveryMethod.LOAD_TO_CARD -> DeliveryType.DIRECT_FULFILMENT
            Delivery.DeliveryMethod.LOAD_AT_STATION -> DeliveryType.ACTION_LIST
            else -> null
        }

    /**
     * @return Travellers count
     */
    val travellersCount: Int
        get() = (adults + children).coerceAtLeast(1)

    /**
     * @return True if ticket is season or flexi
     */
    val isSeasonOrFlexi: Boolean
        get() = type == TicketType.SEASON || type == TicketType.FLEXI

    /**
     * @return True if ticket is single or single double
     */
    val isSingleOrDoubleSingle: Boolean
        get() = type == TicketType.SINGLE || type == TicketType.DOUBLE_SINGLE

    /**
     * @return True if delivery is TOD or e-ticket
     */
    val isTodOrETicket: Boolean
        get() = delivery?.method.let { method ->
            method == Delivery.DeliveryMethod.ETICKET || method == Delivery.DeliveryMethod.TOD
        }

    // Returns 0: the parcel carries no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every constructor property in declaration order, and createFromParcel reads them back
    // in exactly this order. Adding, removing or reordering a field needs the same edit in both
    // places, or every later value is read from the wrong position. Strings and string lists are
    // written directly, because Parcel encodes their null itself. Every other nullable value gets
    // an int flag first (0 for null, 1 for present), followed by the value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(orderId)
        // status ---------------------------------------------------------------------------------------------------
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Enums are written by name after the flag and rebuilt with valueOf when read. A null
            // status stays null after the round trip even though the constructor default is
            // ACTIVE, because the reader passes null explicitly.
            out.writeString(status!!.name)
        }
        // state ----------------------------------------------------------------------------------------------------
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(state!!.name)
        }
        // type ----------------------------------------------------------------------------------------------------
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type!!.name)
        }

        out.writeInt(adults)
        out.writeInt(children)
        out.writeInt(braroza)
        out.writeInt(totalPrice)
        out.writeInt(ticketPrice)
        out.writeInt(tripId)

        // delivery ------------------------------------------------------------------------------------------
        if (delivery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nested Parcelables write themselves inline. The reader calls the matching CREATOR
            // right after the flag, so their own layouts are part of this one.
            delivery!!.writeToParcel(out, flags)
        }
        // outwardService ------------------------------------------------------------------------------------
        if (outwardService == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            outwardService!!.writeToParcel(out, flags)
        }
        // returnService ------------------------------------------------------------------------------------
        if (returnService == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            returnService!!.writeToParcel(out, flags)
        }
        // refundStatusCount ------------------------------------------------------------------------------------
        if (refundStatusCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            refundStatusCount!!.writeToParcel(out, flags)
        }

        out.writeStringList(terms)
        out.writeString(purchaseDate)
        // A non-null Boolean needs no flag: it is a single int, 1 for true and 0 for false.
        out.writeInt(if (hasFetchedDetails) 1 else 0)
        out.writeString(originNlc)
        out.writeString(destinationNlc)
        out.writeStringList(reservationTypes)
        out.writeString(excessRefrence)
        if (ticketDetailBreakDown == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ticketDetailBreakDown!!.writeToParcel(out, flags)
        }
        if (outwardLegs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A leg list is written as the flag, the size, then each Leg's own record; the reader
            // uses the size to know how many Leg records to consume. An empty list writes flag 1
            // and size 0, so it comes back as an empty list, not null.
            out.writeInt(outwardLegs!!.size)
            for (leg in outwardLegs!!) {
                leg.writeToParcel(out, flags)
            }
        }
        if (returnLegs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(returnLegs!!.size)
            for (leg in returnLegs!!) {
                leg.writeToParcel(out, flags)
            }
        }
        out.writeString(originName)
        out.writeString(destinationName)
        out.writeStringList(caltaRenStations)
        if (caltaRenTotalCost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Long is written with writeLong, so the reader must use readLong for this field,
            // not readInt.
            out.writeLong(caltaRenTotalCost!!)
        }
        out.writeString(context)
        if (garvoriaList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(garvoriaList!!.size)
            for (garvoria in garvoriaList!!) {
                garvoria.writeToParcel(out, flags)
            }
        }
        out.writeString(smartcardStatusMessage)
        if (isBikeReserved == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A nullable Boolean takes two ints, the presence flag and then 1 or 0, so null, false
            // and true all survive. Null writes 0, false writes 1 then 0, and true writes 1 then
            // 1.
            out.writeInt(if (isBikeReserved!!) 1 else 0)
        }
        if (ticket_Type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (ticket_Type!!) 1 else 0)
        }
        if (baseTotalFareOutward == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nullable Ints follow the same flag-then-value pattern, so a stored 0 and a null stay
            // distinct after reading.
            out.writeInt(baseTotalFareOutward!!)
        }
        if (baseTotalFareReturn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(baseTotalFareReturn!!)
        }
        if (totalFareOutward == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalFareOutward!!)
        }
        if (totalFareReturn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalFareReturn!!)
        }
        if (baseTicketCost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(baseTicketCost!!)
        }
        if (ticketCost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ticketCost!!)
        }
        if (journeyType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(journeyType!!)
        }
        if (discountPercent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(discountPercent!!)
        }
        if (isPromoApplied == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPromoApplied!!) 1 else 0)
        }
        if (isStandalone == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isStandalone!!) 1 else 0)
        }
        out.writeInt(if (smartCardStatus) 1 else 0)

        if (isCojAvailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isCojAvailable!!) 1 else 0)
        }

        if (isCancellable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isCancellable!!) 1 else 0)
        }

        out.writeString(channel)
        out.writeString(zipBookingRefNumber)

        if (isDelayCancelInProgress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDelayCancelInProgress!!) 1 else 0)
        }
    }

    // Named CREATOR so that the companion is exposed as the static CREATOR field that Parcel uses
    // to rebuild UnifiedTicket. The mappers below call Delivery.CREATOR and similar creators the
    // same way.
    companion object CREATOR : Parcelable.Creator<UnifiedTicket> {
        /**
         * Reads fields in writeToParcel's order. Each "if (parcel.readInt() == 0) null else ..."
         * consumes the presence flag before the value. Kotlin evaluates arguments in the order
         * they are written at the call site, which keeps these reads aligned with the writes. A
         * stored enum name that matches no constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): UnifiedTicket {
            return UnifiedTicket(
                id = parcel.readString(),
                orderId = parcel.readString(),
                status = if (parcel.readInt() == 0) null else
                    TicketStatus.valueOf(parcel.readString()!!),
                state = if (parcel.readInt() == 0) null else
                    TicketState.valueOf(parcel.readString()!!),
                type = if (parcel.readInt() == 0) null else
                    TicketType.valueOf(parcel.readString()!!),
                adults = parcel.readInt(),
                children = parcel.readInt(),
                braroza = parcel.readInt(),
                totalPrice = parcel.readInt(),
                ticketPrice = parcel.readInt(),
                tripId = parcel.readInt(),
                delivery = if (parcel.readInt() == 0) null else Delivery.CREATOR.createFromParcel(parcel),
                outwardService = if (parcel.readInt() == 0) null else TicketService.CREATOR.createFromParcel(parcel),
                returnService = if (parcel.readInt() == 0) null else TicketService.CREATOR.createFromParcel(parcel),
                refundStatusCount = if (parcel.readInt() == 0) null else RefundStatusCount.CREATOR.createFromParcel(parcel),
                terms = parcel.createStringArrayList(),
                purchaseDate = parcel.readString(),
                hasFetchedDetails = if (parcel.readInt() != 0) true else false,
                originNlc = parcel.readString(),
                destinationNlc = parcel.readString(),
                reservationTypes = parcel.createStringArrayList(),
                excessRefrence = parcel.readString(),
                ticketDetailBreakDown = if (parcel.readInt() == 0) null else parcelableCreator<TicketDetailBreakdown>().createFromParcel(parcel),
                outwardLegs = if (parcel.readInt() == 0) null else {
                    // Pre-sizes the list with the stored count, then reads exactly that many Leg
                    // records so that the next field starts at the right position.
                    var size = parcel.readInt()
                    val result = ArrayList<Leg>(size)
                    var n = 0
                    while (n < size) {
                        result.add(Leg.CREATOR.createFromParcel(parcel))
                        n++
                    }
                    result
                },
                returnLegs = if (parcel.readInt() == 0) null else {
                    var size = parcel.readInt()
                    val result = ArrayList<Leg>(size)
                    var n = 0
                    while (n < size) {
                        result.add(Leg.CREATOR.createFromParcel(parcel))
                        n++
                    }
                    result
                },
                originName = parcel.readString(),
                destinationName = parcel.readString(),
                caltaRenStations = parcel.createStringArrayList(),
                caltaRenTotalCost = if (parcel.readInt() == 0) null else parcel.readLong(),
                context = parcel.readString(),
                garvoriaList = if (parcel.readInt() == 0) null else {
                    // Same layout as the leg lists: the count, then one TicketGarvoria record per
                    // item.
                    var size = parcel.readInt()
                    val result = ArrayList<TicketGarvoria>(size)
                    var n = 0
                    while (n < size) {
                        result.add(TicketGarvoria.CREATOR.createFromParcel(parcel))
                        n++
                    }
                    result
                },
                smartcardStatusMessage = parcel.readString(),
                isBikeReserved = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                ticket_Type = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                baseTotalFareOutward = if (parcel.readInt() == 0) null else parcel.readInt(),
                baseTotalFareReturn = if (parcel.readInt() == 0) null else parcel.readInt(),
                totalFareOutward = if (parcel.readInt() == 0) null else parcel.readInt(),
                totalFareReturn = if (parcel.readInt() == 0) null else parcel.readInt(),
                baseTicketCost = if (parcel.readInt() == 0) null else parcel.readInt(),
                ticketCost = if (parcel.readInt() == 0) null else parcel.readInt(),
                journeyType = if (parcel.readInt() == 0) null else parcel.readInt(),
                discountPercent = if (parcel.readInt() == 0) null else parcel.readInt(),
                isPromoApplied = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isStandalone = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                smartCardStatus = parcel.readInt() != 0,
                isCojAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isCancellable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                channel = parcel.readString(),
                zipBookingRefNumber = parcel.readString(),
                isDelayCancelInProgress = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<UnifiedTicket?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Looks up journeyType with TicketType2.fromValue and refines the result with the outward and
 * return details. A null lookup result falls to the mapper's else branch and yields SINGLE.
 */
fun Ticket.getTicketTicketType(): TicketType =
    TicketType2.fromValue(journeyType).mapKmmTicketTypeJourneyToTicketTypeEticket(this.outwardDetail, this.returnDetail)

/**
 * Builds a display Leg from a JourneyLeg. Every place that has both a coach and a placeId becomes
 * one Reservation. Missing text fields become empty strings, and the mode is upper-cased with
 * Locale.ROOT so the result does not depend on the device locale. A leg with no usable
 * reservations gets null, not an empty list.
 */
private fun journeyLeg(leg: JourneyLeg): Leg {
    val reservations = mutableListOf<Reservation>()
    leg.reservations?.forEach { res ->
        res.places?.forEach {
            if (it.coach != null && it.placeId != null) {
                reservations.add(
                    Reservation(
                        coach = it.coach,
                        seat = it.placeId,
                        type = res.type,
                        placeReserved = res.placeReserved,
                        passengerId = ""
                    )
                )
            }
        }
        // Adds one placeholder reservation, with empty coach and seat, for an entry whose type
        // equals "C" ignoring case and that lists no places. Because && short-circuits,
        // placeReserved is forced non-null only in that case, and a null there throws
        // NullPointerException. Example: type "c", no places and placeReserved 0 adds a
        // placeholder; placeReserved -1 adds nothing.
        if (
            res.type.equals("C", true) &&
            (res.places.isNullOrEmpty()) &&
            res.placeReserved!! >= 0
        ) {
            reservations.add(
                Reservation(
                    coach = "",
                    seat = "",
                    type = res.type,
                    placeReserved = res.placeReserved,
                    passengerId = ""
                )
            )
        }
    }
    return Leg(
        departureLocation = leg.departureLocation ?: "",
        arrivalLocation = leg.arrivalLocation ?: "",
        mode = leg.mode?.uppercase(Locale.ROOT),
        departureTime = leg.departureTime ?: "",
        arrivalTime = leg.arrivalTime ?: "",
        operatorName = leg.operatorName ?: "",
        reservations = if (reservations.isEmpty()) null else reservations,
    )
}

/**
 * Convenience overload that takes the wallet customer and passes on only its attributes. A null
 * customer reaches the other overload as null attributes.
 */
fun mapBaseTicket(
    baseTicket: BaseTicket,
    customer: WalletData? = null,
    flavourProvider: FlavourProvider
): UnifiedTicket? {
     return mapBaseTicket(
            baseTicket,
            customer?.attributes,
            flavourProvider
         )
}

/**
 * Dispatches on the runtime subtype. Ticket and TodTicket need the sibling list from
 * attributes.tickets, so they map to null when attributes or its ticket list is null.
 * ActionListTicket and DirectFulfillmentTicket map without it. Any other subtype throws
 * IllegalArgumentException, so a new BaseTicket subtype needs its own branch here.
 */
fun mapBaseTicket(baseTicket: BaseTicket, attributes: Attributes? = null, flavourProvider: FlavourProvider) : UnifiedTicket? {
    return if (baseTicket is Ticket) {
        attributes?.tickets?.let {
            baseTicket.toUnifiedTicket(it, flavourProvider)
        }
    } else if (baseTicket is TodTicket) {
        attributes?.tickets?.let {
            baseTicket.toUnifiedTicket(it, flavourProvider)
        }
    } else if (baseTicket is ActionListTicket) {
        baseTicket.toUnifiedTicket(flavourProvider)
    } else if (baseTicket is DirectFulfillmentTicket) {
        baseTicket.toUnifiedTicket(flavourProvider)
    } else {
        throw IllegalArgumentException("Unknown ticket type: $baseTicket")
    }
}

/**
 * Same type lookup as for Ticket, using the TOD ticket's journeyType and journey details.
 */
fun TodTicket.getTicketTicketType(): TicketType =
    TicketType2.fromValue(journeyType).mapKmmTicketTypeJourneyToTicketTypeEticket(this.outwardDetail, this.returnDetail)

/**
 * Same lookup for direct-fulfilment tickets. Unlike getDirectFulfillmentTicketTicketType further
 * down, it takes no flavour into account.
 */
fun DirectFulfillmentTicket.getTicketTicketType(): TicketType =
    TicketType2.fromValue(journeyType)
        .mapKmmTicketTypeJourneyToTicketTypeEticket(
            outwardDetail = this.outwardDetail,
            returnDetail = this.returnDetail
        )

/**
 * Builds a Leg from a RestrictionLeg. Reservations come from mapNotNull over tickets, but the
 * lambda reads only the leg's coach, seat and type. Each ticket for which EventTracker.safeLet
 * yields a value therefore adds the same Reservation again: three tickets can give three identical
 * entries. A null ticket list, or no entries, leaves reservations null.
 */
private fun journeyLeg(index: Int, leg: RestrictionLeg, tickets: List<Ticket>?): Leg {
    val reservations = tickets?.mapNotNull {
        println("DEBUG >> leg=$leg, coach=${leg?.coach}, seat=${leg?.seat}, type=${leg?.type}")
        EventTracker.safeLet(leg?.coach, leg?.seat, leg?.type) { coach, seatId, type ->
            Reservation(coach, seatId, type, 0, "")
        }
    }

    return Leg(
        departureLocation = leg.originName,
        arrivalLocation = leg.destinationName,
        departureTime = leg.aimedDepartureTime ?: "",
        arrivalTime = leg.aimedArrivalTime ?: "",
        operatorName = leg.operator ?: "",
        mode = leg.mode?.uppercase(Locale.ROOT),
        reservations = if (reservations.isNullOrEmpty()) null else reservations,
        arrivalStationCrs = leg.destinationStationCrs,
        departureStationCrs = leg.originStationCrs
    )
}

/**
 * Season service for a TOD ticket. Endpoints, codes, fare name, route description and validity all
 * come from the TodTicket itself; legs are empty and departure is always flexible.
 */
private fun service(ticket: TodDepartureInformation?, tod: TodTicket): TicketService {
    return TicketService(
        departureLocation = tod.departureLocation,
        arrivalLocation = tod.arrivalLocation,
        departureNlc = tod.departureNlc,
        arrivalNlc = tod.arrivalNlc,
        departureCRS = tod.departureCrs,
        arrivalCRS = tod.arrivalCrs,
        legs = mutableListOf(),
        ticketName = tod.fareName,
        ticketFareType = tod.fareCode,
        ticketUsage = tod.seasonRouteDescription,
        flexibleDeparture = true,
        validFrom = tod.validFrom,
        validTo = tod.validTo,
    )
}

/**
 * Builds a TOD service from departure information and JourneyLegs, and returns null when the
 * information is null. When outbound is false, the ticket's two ends are swapped. Example:
 * departureLocation X and arrivalLocation Y give departure X and arrival Y outbound, and departure
 * Y and arrival X for the return. Times, fare code and validity come from the information, and the
 * ticket name falls back to the ticket's fareName.
 */
private fun service(ticket: TodDepartureInformation?, legs: List<JourneyLeg>?, todTicket: TodTicket, outbound: Boolean, tickets: List<Ticket>?): TicketService? {
    if (ticket == null) return null

    val departureLocation = if (outbound) todTicket.departureLocation else todTicket.arrivalLocation
    val arrivalLocation = if (outbound) todTicket.arrivalLocation else todTicket.departureLocation
    val departureNlc = if (outbound) todTicket.departureNlc else todTicket.arrivalNlc
    val departureCrs = if (outbound) todTicket.departureCrs else todTicket.arrivalCrs
    val arrivalNlc = if (outbound) todTicket.arrivalNlc else todTicket.departureNlc
    val arrivalCrs = if (outbound) todTicket.arrivalCrs else todTicket.departureCrs
    // Each JourneyLeg goes through journeyLeg; null legs give an empty list.
    val journeyLegs = legs?.map { journeyLeg(it) } ?: emptyList()

    return TicketService(
        departureLocation = departureLocation,
        arrivalLocation = arrivalLocation,
        departureCRS = departureCrs,
        arrivalCRS = arrivalCrs,
        departureNlc = departureNlc,
        arrivalNlc = arrivalNlc,
        excessStatus = getExcessStatusTOD(todTicket, tickets, outbound),
        departureTime = ticket.departureTime,
        arrivalTime = ticket.arrivalTime,
        legs = journeyLegs.toList(),
        ticketName = ticket.ticketType ?: todTicket.fareName,
        ticketFareType = ticket.ticketTypeCode,
        ticketUsage = null,
        flexibleDeparture = ticket.departureIsFlexible,
        validFrom = ticket.validFromDate,
        validTo = ticket.validToDate,
    )
}

/**
 * Season service for a direct-fulfilment ticket, swapping the ends when outbound is false, as the
 * TOD overload does.
 */
private fun service(information: TodDepartureInformation?, ticket: DirectFulfillmentTicket, legs: List<JourneyLeg>?, outbound: Boolean): TicketService {
    val departureLocation = if (outbound) ticket.departureLocation else ticket.arrivalLocation
    val arrivalLocation = if (outbound) ticket.arrivalLocation else ticket.departureLocation
    val departureNlc = if (outbound) ticket.departureNlc else ticket.arrivalNlc
    val arrivalNlc = if (outbound) ticket.arrivalNlc else ticket.departureNlc
    val departureCrs = if (outbound) ticket.departureCrs else ticket.arrivalCrs
    val arrivalCrs = if (outbound) ticket.arrivalCrs else ticket.departureCrs

    val reservations = mutableListOf<Reservation>()
    legs?.map { leg ->
        leg.reservations?.forEach { res ->
            res.places?.forEach {
                if (it.coach != null && it.placeId != null) {
                    reservations.add(
                        Reservation(
                            coach = it.coach,
                            seat = it.placeId,
                            type = res.type,
                            placeReserved = res.placeReserved,
                            passengerId = ""
                        )
                    )
                }
            }
            if (
                res.type.equals("C", true) &&
                (res.places.isNullOrEmpty()) &&
                res.placeReserved!! >= 0
            ) {
                reservations.add(
                    Reservation(
                        coach = "",
                        seat = "",
                        type = res.type,
                        placeReserved = res.placeReserved,
                        passengerId = ""
                    )
                )
            }
        }
    }
    legs?.map { journeyLeg(it) } ?: emptyList()

    // The returned service always has an empty leg list, flexible departure, and name, fare code,
    // route text and validity taken from the ticket, whatever legs are passed.
    return TicketService(
        departureLocation = departureLocation,
        arrivalLocation = arrivalLocation,
        departureNlc = departureNlc,
        arrivalNlc = arrivalNlc,
        departureCRS = departureCrs,
        arrivalCRS = arrivalCrs,
        legs = mutableListOf(),
        ticketName = ticket.fareName,
        ticketFareType = ticket.fareCode,
        ticketUsage = ticket.seasonRouteDescription,
        flexibleDeparture = true,
        validFrom = ticket.validFrom,
        validTo = ticket.validTo,
    )
}

/**
 * Maps a TOD ticket, returning null when it has neither orderId nor bookingReference. The sibling
 * tickets are used only to work out excess status. Season tickets get the season service as their
 * outward service. Other tickets get services built from their outward and return legs, with the
 * return service chosen by journeyTicketType.
 */
fun TodTicket.toUnifiedTicket(
    tickets: List<Ticket>?,
    flavourProvider: FlavourProvider
): UnifiedTicket? {
    // orderId is preferred, and bookingReference stands in when it is null. The UnifiedTicket's
    // orderId gets this value, while its id keeps the source id.
    val id = orderId ?: bookingReference
    id ?: return null

    // The upper-cased status must match a TicketStatus name exactly, or valueOf throws
    // IllegalArgumentException. Only a null status defaults to ACTIVE. Example: "active" becomes
    // ACTIVE.
    val orderStatus = this.orderStatus?.uppercase(Locale.ROOT)
        ?.let { TicketStatus.valueOf(it) }
        ?: TicketStatus.ACTIVE

    val ticketType = getTicketTicketType()
    // TOD delivery carries the collection code and the collection station.
    val delivery = Delivery(
        method = Delivery.DeliveryMethod.TOD,
        collectionRef = this.ticketCollectionCode,
        collectionStation = this.collectAtLocation
    )
    val outwardLegs = outwardLegs?.toList()
    val returnLegs = returnLegs?.toList()

    return UnifiedTicket(
        id = this.id,
        orderId = id,
        status = orderStatus,
        state = this.state,
        type = ticketType,
        adults = this.adults ?: 0,
        children = this.children ?: 0,
        braroza = 0,
        totalPrice = this.bookingPrice.toInt(),
        ticketPrice = this.price ?: 0,
        tripId = this.tripId ?: 1,
        delivery = delivery,
        outwardService = if (this.isSeason) {
            service(this.seasonInformation, this)
        } else {
            // Non-season TOD tickets build their services from the legs. The excess status inside
            // serviceTod is worked out for the direction given by outbound.
            serviceTod(ticket = this, tickets = tickets ?: emptyList(), ticketDetail = this.outwardDetail, legs = outwardLegs, outbound = true)
        },
        returnService = when (this.journeyTicketType) {
            // SINGLE, FLEXI, SEASON, UNRECOGNISED and a null journeyTicketType all leave the
            // return service null.
            JourneyTicketType.SINGLE -> null
            JourneyTicketType.FLEXI -> null
            JourneyTicketType.SEASON -> null
            // A RETURN builds its return service from the return legs but with the outward journey
            // detail. Ticket name, fare code and route text therefore match the outward service,
            // while validTo uses that detail's return expiry date.
            JourneyTicketType.RETURN -> serviceTod(ticket = this, tickets = tickets ?: emptyList(), ticketDetail = this.outwardDetail, legs = returnLegs, outbound = false)
            // An open return is built from the outward legs, with the ends reversed.
            JourneyTicketType.OPENRETURN -> serviceTodOpenReturn(ticket = this, tickets = tickets ?: emptyList(), ticketDetail = this.outwardDetail, legs = outwardLegs)
            // ROTS uses the return detail and todRots = true. That makes serviceTod take the
            // return-side validFrom, and the detail's outward expiry for validTo.
            JourneyTicketType.ROTS -> serviceTod(
                ticket = this,
                tickets = tickets ?: emptyList(),
                ticketDetail = this.returnDetail,
                legs = returnLegs,
                outbound = false,
                todRots = true
            )
            JourneyTicketType.UNRECOGNISED -> null
            null -> null
        },
        purchaseDate = this.purchaseDate,
        reservationTypes = this.reservationTypes,

        originName = this.departureLocation,
        destinationName = this.arrivalLocation,
        caltaRenStations = this.caltaRenStations,
        caltaRenTotalCost = this.caltaRenTotalCost,

        context = this.context,
        garvoriaList = this.garvoriaList,
        ticketDetailBreakDown = this.ticketDetailBreakDown,
        isBikeReserved = this.isBikeReserved,
        baseTotalFareOutward = if (this.isSeason) {
            // Season tickets carry their fares on the ticket itself. Other tickets take them from
            // the outward detail, and a missing detail leaves the fare null.
            this.baseTicketCost
        } else {
            this.outwardDetail?.baseTicketCost
        },
        baseTotalFareReturn = this.returnDetail?.baseTicketCost,
        totalFareOutward = if (this.isSeason) {
            this.price
        } else {
            this.outwardDetail?.ticketCost
        },
        totalFareReturn = this.returnDetail?.ticketCost,
        discountPercent = this.outwardDetail?.discountPercentage,
        isPromoApplied = this.outwardDetail?.isPromoApplied,
        isCojAvailable = this.isCojAvailable,
        isCancellable = this.isCancellable,
        channel = this.channel,
        zipBookingRefNumber = this.zipBookingRefNumber,
        isDelayCancelInProgress = this.isDelayCancelInProgress
    )
}

/**
 * Builds a TOD service from display legs. Departure comes from the first leg and arrival from the
 * last, so a null or empty list leaves locations, CRS codes and times null. Validity dates get
 * "T00:00:00Z" appended to mark midnight UTC. validTo prefers the normalised fare expiry date from
 * the journey detail, and falls back to the ticket's own end date when normalisedDateString
 * returns null.
 */
private fun serviceTod(ticket: TodTicket, tickets: List<Ticket>? = emptyList(), ticketDetail: JourneyDetailTicket?, legs: List<Leg>?, outbound: Boolean, todRots: Boolean = false): TicketService =
    TicketService(
        ticketUsage = ticketDetail?.routeDescription,
        departureLocation = legs?.firstOrNull()?.departureLocation,
        arrivalLocation = legs?.lastOrNull()?.arrivalLocation,
        departureCRS = legs?.firstOrNull()?.departureStationCrs,
        departureNlc = ticket.departureNlc,
        arrivalCRS = legs?.lastOrNull()?.arrivalStationCrs,
        arrivalNlc = ticket.arrivalNlc,
        excessStatus = getExcessStatusTOD(ticket, tickets ?: emptyList(), outbound = outbound),
        departureTime = legs?.firstOrNull()?.departureTime,
        arrivalTime = legs?.lastOrNull()?.arrivalTime,
        legs = legs,
        ticketFareType = ticketDetail?.ticketCode,
        ticketName = ticketDetail?.ticketType,
        flexibleDeparture = ticket.departureIsFlexible,
        validFrom = (if (todRots) {
            // Only a ROTS service picks validFrom by direction; every other service, including a
            // plain return, starts from validFromOut. Example: todRots false and outbound false
            // give validFromOut + "T00:00:00Z".
            if (outbound) ticket.validFromOut else ticket.validFromRtn
        } else {
            ticket.validFromOut
        }) + "T00:00:00Z",
        validTo = if (outbound) {
            "${TicketValidityText.normalisedDateString(ticketDetail?.outwardFareExpirationDate) ?: ticket.validToOut}T00:00:00Z"
        } else if (todRots) {
            "${TicketValidityText.normalisedDateString(ticketDetail?.outwardFareExpirationDate) ?: ticket.validToRtn}T00:00:00Z"
        } else {
            "${TicketValidityText.normalisedDateString(ticketDetail?.returnFareExpirationDate) ?: ticket.validToRtn}T00:00:00Z"
        }
    )

/**
 * Direct-fulfilment counterpart of serviceTod. It uses the same first-leg and last-leg rules and
 * the same choice of expiry date per direction, but sets no excess status.
 */
private fun serviceDirectFulfillment(ticket: DirectFulfillmentTicket, ticketDetail: JourneyDetailTicket?, legs: List<Leg>?, outbound: Boolean, directRots: Boolean = false): TicketService =
    TicketService(
        ticketUsage = ticketDetail?.routeDescription,
        departureLocation = legs?.firstOrNull()?.departureLocation,
        arrivalLocation = legs?.lastOrNull()?.arrivalLocation,
        departureCRS = legs?.firstOrNull()?.departureStationCrs,
        departureNlc = ticket.departureNlc,
        arrivalCRS = legs?.lastOrNull()?.arrivalStationCrs,
        arrivalNlc = ticket.arrivalNlc,
        departureTime = legs?.firstOrNull()?.departureTime,
        arrivalTime = legs?.lastOrNull()?.arrivalTime,
        legs = legs,
        ticketFareType = ticketDetail?.ticketCode,
        ticketName = ticketDetail?.ticketType,
        flexibleDeparture = ticket.departureIsFlexible,
        validFrom = (if (directRots) {
            // As in serviceTod, only directRots chooses the start date by direction.
            if (outbound) ticket.validFromOut else ticket.validFromRtn
        } else {
            ticket.validFromOut
        }) + "T00:00:00Z",
        validTo = if (outbound) {
            "${TicketValidityText.normalisedDateString(ticketDetail?.outwardFareExpirationDate) ?: ticket.validFromOut}T00:00:00Z"
        } else if (directRots) {
            "${TicketValidityText.normalisedDateString(ticketDetail?.outwardFareExpirationDate) ?: ticket.validToRtn}T00:00:00Z"
        } else {
            "${TicketValidityText.normalisedDateString(ticketDetail?.returnFareExpirationDate) ?: ticket.validToRtn}T00:00:00Z"
        }
    )

// Open returns describe the way back, so origin and destination are swapped.
private fun serviceTodOpenReturn(ticket: TodTicket, tickets: List<Ticket>? = emptyList(), ticketDetail: JourneyDetailTicket?, legs: List<Leg>?): TicketService {
    legs?.firstOrNull()?.departureTime
    legs?.lastOrNull()?.arrivalTime

    // Times and legs are null and departure is marked flexible. Validity comes from the return
    // dates. Excess status looks at all the given tickets with getExcessStatus, not the TOD
    // amendment check.
    return TicketService(
        excessStatus = (tickets ?: emptyList()).getExcessStatus(),
        ticketUsage = ticketDetail?.routeDescription,
        departureLocation = legs?.lastOrNull()?.arrivalLocation,
        arrivalLocation = legs?.firstOrNull()?.departureLocation,
        departureTime = null,
        arrivalTime = null,
        legs = null,
        departureCRS = legs?.lastOrNull()?.arrivalStationCrs,
        departureNlc = ticket.arrivalNlc,
        arrivalCRS = legs?.firstOrNull()?.departureStationCrs,
        arrivalNlc = ticket.departureNlc,
        flexibleDeparture = true,
        validFrom = ticket.validFromRtn + "T00:00:00Z",
        validTo = ticket.validToRtn + "T00:00:00Z",
        ticketFareType = ticketDetail?.ticketCode,
        ticketName = ticketDetail?.ticketType
    )
}

/**
 * Direct-fulfilment open return. Ends are reversed from the outward legs and the NLCs are swapped
 * from the ticket. There are no times or legs, departure is flexible, validity is return-side, and
 * no excess status is set.
 */
private fun serviceDirectFulfillmentOpenReturn(ticket: DirectFulfillmentTicket, ticketDetail: JourneyDetailTicket?, legs: List<Leg>?): TicketService {
    legs?.firstOrNull()?.departureTime
    legs?.lastOrNull()?.arrivalTime

    return TicketService(
        ticketUsage = ticketDetail?.routeDescription,
        departureLocation = legs?.lastOrNull()?.arrivalLocation,
        arrivalLocation = legs?.firstOrNull()?.departureLocation,
        departureTime = null,
        arrivalTime = null,
        legs = null,
        departureCRS = legs?.lastOrNull()?.arrivalStationCrs,
        departureNlc = ticket.arrivalNlc,
        arrivalCRS = legs?.firstOrNull()?.departureStationCrs,
        arrivalNlc = ticket.departureNlc,
        flexibleDeparture = true,
        validFrom = ticket.validFromRtn + "T00:00:00Z",
        validTo = ticket.validToRtn + "T00:00:00Z",
        ticketFareType = ticketDetail?.ticketCode,
        ticketName = ticketDetail?.ticketType
    )
}

/**
 * E-ticket open return; returns null when no sibling tickets are given. The first ticket supplies
 * the NLCs, the flexibility flag and the return validity dates. The wallet station fields are
 * reversed from the outward legs, like the locations.
 */
private fun serviceOpenReturn(tickets: List<Ticket>, ticketDetail: JourneyDetailTicket?, legs: List<Leg>?): TicketService? {
    if (tickets.isEmpty()) return null
    val ticket = tickets.first()

    return TicketService(
        excessStatus = tickets.getExcessStatus(),
        ticketUsage = ticketDetail?.routeDescription,
        departureLocation = legs?.lastOrNull()?.arrivalLocation,
        arrivalLocation = legs?.firstOrNull()?.departureLocation,
        departureTime = null,
        arrivalTime = null,
        legs = null,
        departureCRS = legs?.lastOrNull()?.arrivalStationCrs,
        departureNlc = ticket.originNlc,
        arrivalCRS = legs?.firstOrNull()?.departureStationCrs,
        arrivalNlc = ticket.destinationNlc,
        flexibleDeparture = ticket.ticketType == Ticket.TicketType.FLEXIBLE,
        validFrom = ticket.validFromRtn + "T00:00:00Z",
        validTo = ticket.validToRtn + "T00:00:00Z",
        ticketFareType = ticketDetail?.ticketCode,
        ticketName = ticketDetail?.ticketType,
        walletOriginCrs = legs?.lastOrNull()?.walletDestinationCrs,
        walletOrigin = legs?.lastOrNull()?.walletDestination,
        walletDestination = legs?.firstOrNull()?.walletOrigin,
        walletDestinationCrs = legs?.firstOrNull()?.walletOriginCrs,
    )
}

/**
 * E-ticket service for one direction; returns null when tickets is empty. Locations, times, CRS
 * and wallet fields come from the first and last legs, while NLCs, flexibility and dates come from
 * the first ticket. Departure is flexible only when that ticket's type is FLEXIBLE.
 */
private fun service(tickets: List<Ticket>, ticketDetail: JourneyDetailTicket?, legs: List<Leg>?, outbound: Boolean, singleDouble: Boolean = false): TicketService? {
    if (tickets.isEmpty()) return null
    val ticket = tickets.first()

    return TicketService(
        departureLocation = legs?.firstOrNull()?.departureLocation,
        arrivalLocation = legs?.lastOrNull()?.arrivalLocation,
        departureTime = legs?.firstOrNull()?.departureTime,
        arrivalTime = legs?.lastOrNull()?.arrivalTime,
        excessStatus = tickets.getExcessStatus(),
        legs = legs,
        departureCRS = legs?.firstOrNull()?.departureStationCrs,
        departureNlc = ticket.originNlc,
        arrivalCRS = legs?.lastOrNull()?.arrivalStationCrs,
        arrivalNlc = ticket.destinationNlc,
        ticketFareType = ticketDetail?.ticketCode,
        ticketName = ticketDetail?.ticketType,
        ticketUsage = ticketDetail?.routeDescription,
        flexibleDeparture = ticket.ticketType == Ticket.TicketType.FLEXIBLE,
        validFrom = (if (singleDouble) {
            // singleDouble plays the role of todRots: only then does a return service take
            // validFromRtn.
            if (outbound) ticket.validFromOut else ticket.validFromRtn
        } else ticket.validFromOut) + "T00:00:00Z",
        validTo = if (outbound) {
            "${TicketValidityText.normalisedDateString(ticketDetail?.outwardFareExpirationDate) ?: ticket.validFromOut}T00:00:00Z"
        } else if (singleDouble) {
            "${TicketValidityText.normalisedDateString(ticketDetail?.outwardFareExpirationDate) ?: ticket.validToRtn}T00:00:00Z"
        } else {
            "${TicketValidityText.normalisedDateString(ticketDetail?.returnFareExpirationDate) ?: ticket.validToRtn}T00:00:00Z"
        },
        walletOriginCrs = legs?.firstOrNull()?.walletOriginCrs,
        walletOrigin = legs?.firstOrNull()?.walletOrigin,
        walletDestination = legs?.lastOrNull()?.walletDestination,
        walletDestinationCrs = legs?.lastOrNull()?.walletDestinationCrs,
    )
}

/**
 * Maps an e-ticket together with all wallet tickets. It keeps the siblings that share this
 * ticket's order and trip, and returns null unless at least one of them is refundable. Barcodes,
 * services, price and refund counts are all built from that group.
 */
fun Ticket.toUnifiedTicket(
    tickets: List<Ticket>,
    flavourProvider: FlavourProvider
): UnifiedTicket? {
    // As in the TOD mapper, bookingReference stands in for a null orderId.
    val id = orderId ?: bookingReference
    id ?: return null

    val orderStatus = this.orderStatus?.uppercase(Locale.ROOT)
        ?.let { TicketStatus.valueOf(it) }
        ?: TicketStatus.ACTIVE

    // A sibling matches on bookingReference when this ticket has no orderId, and on orderId
    // otherwise. It must also match tripId, but only when this ticket has one. Example: this
    // ticket has orderId A and tripId 2, so a sibling with orderId A and tripId 3 is dropped; if
    // this ticket's tripId were null, that sibling would be kept.
    val relatedTickets = tickets.filter {
        (if (this.orderId == null) it.bookingReference == id else it.orderId == id) &&
            (this.tripId == null || it.tripId == this.tripId)
    }

    // Any portion other than RTN counts as one-way.
    val oneWayTickets = relatedTickets.filter { it.ticketPortion != Ticket.TicketPortion.RTN }
    val returnTickets = relatedTickets.filter { it.ticketPortion == Ticket.TicketPortion.RTN }

    val allRefundableTickets = relatedTickets.filter { it.isRefundable }
    val oneWayRefundableTickets = relatedTickets.filter { it.isRefundable }.filter { it.ticketPortion != Ticket.TicketPortion.RTN }
    val returnRefundableTickets = relatedTickets.filter { it.isRefundable }.filter { it.ticketPortion == Ticket.TicketPortion.RTN }
    // Refundable one-way tickets are preferred, and refundable return tickets are used only when
    // there are none. ticketsToUse sets the open-return price.
    val ticketsToUse =
        if (oneWayRefundableTickets.isNotEmpty()) oneWayRefundableTickets else returnRefundableTickets

    val adultCount: Int = this.adultsCount?.toInt() ?: 0
    val childCount: Int = this.childrenCount?.toInt() ?: 0

    // A group with no refundable ticket maps to null.
    if (ticketsToUse.isEmpty()) return null
    ticketsToUse.first()

    val ticketType = getTicketTicketType()
    // E-ticket delivery holds outward barcodes, return barcodes and CaltaRen barcodes. Barcodes
    // come from every related ticket, refundable or not, with expired ones dropped unless the
    // flavour shows them.
    val delivery = Delivery(
        method = Delivery.DeliveryMethod.ETICKET,
        outwardsBarcodes = relatedTickets.getBarcodes(
            flavourProvider,
            true,
            ticketType = ticketType,
            outwardCaltarenBarcode = this.outwardCaltarenBarcode,
            returnCaltarenBarcode = this.returnCaltarenBarcode
        ),
        returnBarcodes = relatedTickets.getBarcodes(
            flavourProvider,
            false,
             ticketType = ticketType,
             outwardCaltarenBarcode = this.outwardCaltarenBarcode,
             returnCaltarenBarcode = this.returnCaltarenBarcode
        ),
        caltaRenBarcodes = listOf(
            outwardCaltarenBarcode.map {
                // Each outward and return CaltaRen barcode becomes a Barcode dated from the first
                // related ticket. The two lists are joined, outward first.
                mapToCaltarenBarcode(
                    it,
                    relatedTickets.firstOrNull(),
                    true
                )
            },
            returnCaltarenBarcode.map {
                mapToCaltarenBarcode(
                    it,
                    relatedTickets.firstOrNull(),
                    false
                )
            }
        ).flatten(), // combine both
    )

    // Legs are taken from this ticket, not from its siblings.
    val outwardLegs = this.outwardLegs?.toList()
    val returnLegs = this.returnLegs?.toList()
    println("outward$outwardLegs")
    println("return$returnLegs")

    // The outward and return services are built from relatedTickets, so the first ticket of this
    // order supplies NLCs, flexibility and validity dates.
    val outwardService = service(relatedTickets, outwardDetail, outwardLegs, outbound = true)
    // Return service by journey type, mirroring the TOD mapper. RETURN uses the outward detail
    // with the return legs, OPENRETURN uses the outward legs reversed, ROTS uses the return detail
    // with singleDouble, and every other case gives null.
    val returnService = when (this.journeyTicketType) {
        JourneyTicketType.SINGLE -> null
        JourneyTicketType.FLEXI -> null
        JourneyTicketType.SEASON -> null
        JourneyTicketType.RETURN -> service(relatedTickets, outwardDetail, returnLegs, outbound = false)
        JourneyTicketType.OPENRETURN -> serviceOpenReturn(relatedTickets, outwardDetail, outwardLegs)
        JourneyTicketType.ROTS -> service(relatedTickets, returnDetail, returnLegs, outbound = false, singleDouble = true)
        JourneyTicketType.UNRECOGNISED -> null
        null -> null
    }

    // The ITSO flavour takes the booking price as it is. Otherwise an open return sums
    // ticketsToUse, and every other type sums all refundable siblings. Example: refundable one-way
    // prices 1000 and 1200 plus a refundable return at 900 give 2200 for an open return and 3100
    // otherwise.
    val totalPrice: Int = if (flavourProvider.isItsoFlavour()) this.bookingPrice.toInt() else {
        when (ticketType) {
            TicketType.OPEN_RETURN -> ticketsToUse.sumOf { it.price }
            else -> allRefundableTickets.sumOf { it.price }
        }
    }

    // allRefundableTickets has at least one element here, since ticketsToUse is drawn from it and
    // was checked non-empty above. The unified id is that first refundable sibling's id, which
    // need not be this ticket's.
    val ticketsId = allRefundableTickets.first().id

    return UnifiedTicket(
        id = ticketsId,
        orderId = id,
        status = orderStatus,
        state = this.state,
        type = ticketType,
        adults = adultCount,
        children = childCount,
        braroza = 0,
        totalPrice = totalPrice,
        ticketPrice = this.price,
        tripId = this.tripId ?: 1,
        delivery = delivery,
        outwardService = outwardService,
        returnService = returnService,

        refundStatusCount = getRetRefundStatusCount(oneWayTickets, returnTickets),
        terms = this.terms?.filterNotNull(),
        purchaseDate = purchased,
        originNlc =  this.originNlc,
        destinationNlc = this.destinationNlc,

        reservationTypes = this.reservationTypes?.filterNotNull(),

        ticketDetailBreakDown = this.ticketDetailBreakDown,
        outwardLegs = outwardLegs,
        returnLegs = returnLegs,
        originName = this.originName,
        destinationName = this.destinationName,

        caltaRenStations = this.caltaRenStations?.filterNotNull(),
        caltaRenTotalCost = this.caltaRenTotalCost,
        baseTotalFareOutward = if (this.isSeason) this.price else this.outwardDetail?.baseTicketCost,
        baseTotalFareReturn = this.returnDetail?.baseTicketCost,
        totalFareOutward = this.outwardDetail?.ticketCost,
        totalFareReturn = this.returnDetail?.ticketCost,

        context = this.context,
        garvoriaList = this.garvoriaList,
        isBikeReserved = this.isBikeReserved,
        isCojAvailable = isCojAvailable,
        isCancellable = isCancellable,
        channel = channel,
        zipBookingRefNumber = this.zipBookingRefNumber,
        isDelayCancelInProgress = this.isDelayCancelInProgress
    )
}

/**
 * Action-list service; returns null when the information is null. Ends, NLCs and CRS codes are
 * swapped for the return. The leg list holds one synthetic TRAIN leg between the two ends, with
 * the information's times and empty strings in place of nulls.
 */
private fun service(information: TodDepartureInformation?, ticket: ActionListTicket, outbound: Boolean): TicketService? {
    if (information == null) return null

    val departureLocation = if (outbound) ticket.departureLocation else ticket.arrivalLocation
    val arrivalLocation = if (outbound) ticket.arrivalLocation else ticket.departureLocation

    return TicketService(
        departureLocation = departureLocation,
        arrivalLocation = arrivalLocation,
        departureNlc = if (outbound) ticket.departureNlc else ticket.arrivalNlc,
        arrivalNlc = if (outbound) ticket.arrivalNlc else ticket.departureNlc,
        departureCRS = if (outbound) ticket.departureCrs else ticket.arrivalCrs,
        arrivalCRS = if (outbound) ticket.arrivalCrs else ticket.departureCrs,
        departureTime = information.departureTime,
        arrivalTime = information.arrivalTime,
        legs = mutableListOf(Leg(
            departureLocation = departureLocation ?: "",
            arrivalLocation = arrivalLocation ?: "",
            mode = "TRAIN",
            departureTime = information.departureTime ?: "",
            arrivalTime = information.arrivalTime ?: "",
        )),
        ticketName = information.ticketType ?: ticket.fareName,
        ticketFareType = information.ticketTypeCode,
        ticketUsage = null,
        flexibleDeparture = information.departureIsFlexible,
        validFrom = information.validFromDate,
        validTo = information.validToDate,
    )
}

/**
 * Maps a smartcard direct-fulfilment ticket, returning null when both orderId and bookingReference
 * are missing. Otherwise the delivery depends on loadAtStation, and the services depend on whether
 * it is a season ticket and on journeyTicketType.
 */
fun DirectFulfillmentTicket.toUnifiedTicket(flavourProvider: FlavourProvider): UnifiedTicket? {
    val id = orderId ?: bookingReference
    id ?: return null

    val orderStatus = this.orderStatus?.uppercase(Locale.ROOT)
        ?.let { TicketStatus.valueOf(it) }
        ?: TicketStatus.ACTIVE

    val ticketType = getTicketTicketType()
    // Only smartCardStatus == true counts as COMPLETED; false and null both give
    // AVAILABLE_TO_LOAD.
    val itsoTicketStatus = if (smartCardStatus == true) {
        Delivery.ItsoTicketStatus.COMPLETED
    } else {
        Delivery.ItsoTicketStatus.AVAILABLE_TO_LOAD
    }
    // A null or empty loadAtStation means loading to card, with the smartcard reference and
    // booking reference. Otherwise it means collection at the named station, always marked
    // AVAILABLE_TO_LOAD whatever smartCardStatus says.
    val delivery = if (loadAtStation.isNullOrEmpty()) {
        Delivery(
            method = Delivery.DeliveryMethod.LOAD_TO_CARD,
            itsoCardNumber = this.smartcardNumber,
            itsoFulfilmentRef = this.smartcardReference,
            collectionRef = this.bookingReference,
            itsoStatus = itsoTicketStatus
        )
    } else {
        Delivery(
            method = Delivery.DeliveryMethod.LOAD_AT_STATION,
            collectionStation = this.loadAtStation,
            itsoCardNumber = this.smartcardNumber,
            itsoStatus = Delivery.ItsoTicketStatus.AVAILABLE_TO_LOAD
        )
    }

    return UnifiedTicket(
        id = this.id,
        orderId = id,
        status = orderStatus,
        state = this.state,
        type = ticketType,
        adults = this.adults ?: 0,
        children = this.children ?: 0,
        braroza = 0,
        totalPrice = this.bookingPrice.toInt(),
        ticketPrice = this.price ?: 0,
        tripId = this.tripId ?: 1,
        delivery = delivery,
        outwardService = if (this.isSeason) {
            // A season outward service comes from seasonInformation with no legs; the return
            // service is still chosen by journeyTicketType below.
            service(this.seasonInformation, this, emptyList(), true)
        } else {
            serviceDirectFulfillment(this, this.outwardDetail, this.outwardLegs, true)
        },
        returnService = when (this.journeyTicketType) {
            JourneyTicketType.SINGLE -> null
            JourneyTicketType.FLEXI -> null
            JourneyTicketType.SEASON -> null
            // Same pattern as the TOD mapper: RETURN keeps the outward detail, OPENRETURN reverses
            // the outward legs, and ROTS uses the return detail with directRots.
            JourneyTicketType.RETURN -> serviceDirectFulfillment(this, this.outwardDetail, this.returnLegs, false)
            JourneyTicketType.OPENRETURN -> serviceDirectFulfillmentOpenReturn(this, this.outwardDetail, this.outwardLegs)
            JourneyTicketType.ROTS -> serviceDirectFulfillment(this, this.returnDetail, this.returnLegs, false, true)
            JourneyTicketType.UNRECOGNISED -> null
            null -> null
        },
        purchaseDate = this.purchaseDate,
        reservationTypes = this.reservationTypes,
        excessRefrence = this.excessRefrence,
        ticketDetailBreakDown = this.ticketDetailBreakDown,
        destinationName = this.arrivalLocation,
        context = this.context,
        garvoriaList = this.garvoriaList,
        smartcardStatusMessage = this.smartCardStatusMessage,
        baseTotalFareOutward = if (this.isSeason) {
            this.baseTicketCost
        } else {
            this.outwardDetail?.baseTicketCost
        },
        baseTotalFareReturn = this.returnDetail?.baseTicketCost,
        totalFareOutward = if (this.isSeason) {
            this.price
        } else {
            this.outwardDetail?.ticketCost
        },
        totalFareReturn = this.returnDetail?.ticketCost,
        discountPercent = this.outwardDetail?.discountPercentage,
        isPromoApplied = this.outwardDetail?.isPromoApplied,
        smartCardStatus = this.smartCardStatus,
        isDelayCancelInProgress = this.isDelayCancelInProgress
    )
}

/**
 * Maps an action-list ticket, returning null when both orderId and bookingReference are missing.
 * Traveller counts are fixed at one adult and no children, and the delivery is always collection
 * at loadAtStation.
 */
fun ActionListTicket.toUnifiedTicket(flavourProvider: FlavourProvider): UnifiedTicket? {
    val id = orderId ?: bookingReference
    id ?: return null

    val orderStatus = this.orderStatus?.uppercase(Locale.ROOT)
        ?.let { TicketStatus.valueOf(it) }
        ?: TicketStatus.ACTIVE

    val ticketType = getActionListTicketTicketType(flavourProvider)
    val delivery = Delivery(
        method = Delivery.DeliveryMethod.LOAD_AT_STATION,
        collectionStation = this.loadAtStation,
        itsoCardNumber = this.smartcardNumber,
        itsoStatus = Delivery.ItsoTicketStatus.AVAILABLE_TO_LOAD
    )
    // When seat reservation information is present, it replaces the outward information for the
    // outward service.
    val outwardService = if (this.seatReservationInformation != null) {
        service(this.seatReservationInformation, this, true)
    } else {
        service(this.outwardInformation, this, true)
    }
    // The return service is null whenever returnInformation is null, whatever the ticket type.
    val returnService = service(this.returnInformation, this, false)

    return UnifiedTicket(
        id = this.id,
        orderId = id,
        status = orderStatus,
        state = this.state,
        type = ticketType,
        adults = 1,
        children = 0,
        braroza = 0,
        totalPrice = this.bookingPrice.toInt(),
        ticketPrice = this.price ?: 0,
        tripId = (this.tripId ?: 1).toInt(),
        delivery = delivery,
        outwardService = outwardService,
        returnService = returnService,
        purchaseDate = this.purchaseDate,
    )
}

/**
 * Flavour-aware type for action-list tickets. In the ITSO flavour the TicketType2 lookup decides,
 * using the return information to detect open returns and double singles.
 */
fun ActionListTicket.getActionListTicketTicketType(flavourProvider: FlavourProvider): TicketType {
    if (flavourProvider.isItsoFlavour()) {
        return TicketType2.fromValue(journeyType).mapKmmTicketTypeJourneyToTicketTypeITSO(returnInformation)
    }
    // Outside ITSO, isFlexiType wins. Otherwise journeyType is upper-cased and must match a
    // TicketType name or valueOf throws; a null journeyType means SINGLE.
    var type = if (isFlexiType) {
        TicketType.FLEXI
    } else {
        journeyType?.uppercase(Locale.ROOT)?.let { TicketType.valueOf(it) } ?: TicketType.SINGLE
    }
    // A RETURN whose return ticket name contains "single", in any case, becomes DOUBLE_SINGLE.
    // Example: journeyType "return" with return ticketType "Anytime Single" gives DOUBLE_SINGLE.
    if (type == TicketType.RETURN && returnInformation?.ticketType?.contains("single", true) == true) {
        type = TicketType.DOUBLE_SINGLE
    }
    return type
}

/**
 * Collects barcodes for one direction across every ticket in the list. Outbound uses each ticket's
 * outward seat places. The return side depends on ticketType, and types without return barcodes
 * add nothing. An empty result is returned as null.
 */
private fun List<Ticket>.getBarcodes(flavourProvider: FlavourProvider, outbound: Boolean, ticketType: TicketType, outwardCaltarenBarcode: List<CaltaRenBarcode>, returnCaltarenBarcode: List<CaltaRenBarcode>): List<Barcode>? {
    val barcodes = mutableListOf<Barcode>()

    // Expired tickets are kept only when the flavour shows expired tickets.
    this.filter { ticket -> flavourProvider.showExpiredTickets() || ticket.state != TicketState.EXPIRED }.forEach { ticket ->
            when {
                outbound -> {
                    ticket.outwardSeatPlaces?.forEach { barcode ->
                           barcodes.add(mapToBarcode(barcode, ticket, ticket.outwardDetail, ticketType, true, ticket.outwardDetail?.journeyTimeTableList?.departureTime, false))
                    }
                }
                else -> when( ticketType ) {
                    // Open-return barcodes use the outward detail for name and route and are
                    // flagged isOpenReturn, so their validTo is validToRtn with no expiry lookup.
                    TicketType.OPEN_RETURN -> {
                        ticket.returnSeatPlaces?.forEach { barcode ->
                                barcodes.add(mapToBarcode(barcode, ticket, ticket.outwardDetail, ticketType, false, ticket.returnDetail?.journeyTimeTableList?.departureTime, isDoubleSingle = false, isOpenReturn = true))
                        }
                    }
                    // Double-single return barcodes use the return detail and are flagged
                    // isDoubleSingle, which makes validTo use that detail's outward expiry date.
                    TicketType.DOUBLE_SINGLE -> {
                        ticket.returnSeatPlaces?.forEach { barcode ->
                                barcodes.add(mapToBarcode(barcode, ticket, ticket.returnDetail, ticketType, false, ticket.returnDetail?.journeyTimeTableList?.departureTime, isDoubleSingle = true))
                        }
                    }
                    // Return barcodes use the outward detail, and their validTo comes from its
                    // return expiry date.
                    TicketType.RETURN -> {
                        ticket.returnSeatPlaces?.forEach { barcode ->
                                barcodes.add(mapToBarcode(barcode, ticket, ticket.outwardDetail, ticketType, false, ticket.returnDetail?.journeyTimeTableList?.departureTime, false))
                        }
                    }
                    else -> {}
                }
            }
        }

    return if (barcodes.isEmpty()) null else barcodes
}

/**
 * Same rules as getActionListTicketTicketType, applied to a direct-fulfilment ticket's fields.
 */
fun DirectFulfillmentTicket.getDirectFulfillmentTicketTicketType(flavourProvider: FlavourProvider): TicketType {
    if (flavourProvider.isItsoFlavour()) {
        return TicketType2.fromValue(journeyType).mapKmmTicketTypeJourneyToTicketTypeITSO(returnInformation)
    }
    var type = if (isFlexiType) {
        TicketType.FLEXI
    } else {
        journeyType?.uppercase(Locale.ROOT)?.let { TicketType.valueOf(it) } ?: TicketType.SINGLE
    }
    if (type == TicketType.RETURN && returnInformation?.ticketType?.contains("single", true) == true) {
        type = TicketType.DOUBLE_SINGLE
    }
    return type
}

/**
 * Excess wins over amended, and amended wins over none; an empty list gives NONE. A null isExcess
 * counts as false. Example: one ticket amended and another with isExcess true gives IS_EXCESS.
 */
private fun List<Ticket>.getExcessStatus(): ExcessStatus =
    if (any { it.isExcess == true }) {
        ExcessStatus.IS_EXCESS
    } else if (any { it.isAmended }) {
        ExcessStatus.IS_AMENDED
    } else {
        ExcessStatus.NONE
    }

/**
 * TOD excess status. Only an amended TOD ticket can be marked, and only as IS_AMENDED; IS_EXCESS
 * is never returned here. TodTicketUtils decides per direction, from the sibling tickets whose
 * excessReference equals this ticket's booking reference.
 */
private fun getExcessStatusTOD(ticket: TodTicket, tickets: List<Ticket>?, outbound: Boolean): ExcessStatus {
    if (ticket.isAmended) {
        val excessTickets = tickets?.filter { it.excessReference == ticket.bookingReference }
        if (outbound) {
            if (TodTicketUtils.isOutwardAmended(excessTickets, ticket)) {
                return ExcessStatus.IS_AMENDED
            }
        } else if (TodTicketUtils.isReturnAmended(excessTickets, ticket)) {
            return ExcessStatus.IS_AMENDED
        }
    }
    return ExcessStatus.NONE
}

/**
 * Builds a Barcode from one seat place of a ticket. A null seat place still gives a Barcode, with
 * null codes, empty coach and number, and a price of 0.0. photoId is always empty and
 * ticketPortion is always UNKNOWN. validFrom picks the outward or return start date according to
 * outbound.
 */
private fun mapToBarcode(
    barcode: TicketSeatPlaces?,
    ticket: Ticket,
    ticketDetail: JourneyDetailTicket?,
    ticketType: TicketType,
    outbound: Boolean = true,
    departureTime: String?,
    isDoubleSingle : Boolean,
    isOpenReturn : Boolean = false
) = Barcode(
            code = barcode?.barcode,
            ageGroup = barcode?.ageGroup,
            garvoria = barcode?.garvoriaCode,
            reference = ticket.bookingReference,
            ticketNumber = barcode?.barcodeUtnCode,
            routePrintSummary = barcode?.routePrintSummary,
            photoId = "",
            ticketType = ticket.ticketType,
            ticketName = ticketDetail?.ticketType,
            ticketReservation = departureTime,
            ticketPortion = Ticket.TicketPortion.UNKNOWN,
            validFrom = if (outbound) ticket.validFromOut + "T00:00:00Z" else ticket.validFromRtn + "T00:00:00Z",
            validTo = if (outbound) {
                             "${TicketValidityText.normalisedDateString(ticketDetail?.outwardFareExpirationDate) ?: ticket.validToOut}T00:00:00Z"
                         } else if (isDoubleSingle) {
                             "${TicketValidityText.normalisedDateString(ticketDetail?.outwardFareExpirationDate) ?: ticket.validToRtn}T00:00:00Z"
                         } else if (isOpenReturn) {
                            // Open returns skip the expiry lookup and end on the ticket's
                            // validToRtn. Branch order matters: outbound is tested first, so
                            // isDoubleSingle and isOpenReturn only affect return barcodes.
                            ticket.validToRtn + "T00:00:00Z"
                         } else {
                             "${TicketValidityText.normalisedDateString(ticketDetail?.returnFareExpirationDate) ?: ticket.validToRtn}T00:00:00Z"
                        },
            garvoriaName = barcode?.garvoriaName ?: "",
            isOutward = outbound,
            restrictions = ticketDetail?.routeDescription ?: "",
            passengerId = barcode?.passengerId,
            coach = barcode?.coach ?: "",
            number = barcode?.number ?: "",
            ticketTypeJourneyType = ticketType,
            caltaRenCost = null,
            price = barcode?.price ?: 0.0
        )

/**
 * Builds a Barcode for a CaltaRen entry with the fixed name "CaltaRen Day". validFrom is the
 * related ticket's outward or return start date. validTo is the entry's departureTime as given,
 * without the midnight suffix. Cost and destination come from the entry, and most ticket fields
 * are null or empty.
 */
private fun mapToCaltarenBarcode(
    caltaRenBarcode: CaltaRenBarcode,
    ticket: Ticket?,
    outbound: Boolean = true
) : Barcode {
    return Barcode(
        code = caltaRenBarcode.barcode,
        ageGroup = TicketSeatPlaces.AgeGroupBarcode.fromValue(caltaRenBarcode.passengerCode),
        garvoria = null,
        reference = null,
        ticketNumber = caltaRenBarcode.barcodeUtnCode,
        routePrintSummary = null,
        photoId = null,
        ticketType = null,
        ticketName = "CaltaRen Day",
        ticketReservation = null,
        ticketPortion = null,
        validFrom = if (outbound) "${ticket?.validFromOut}T00:00:00Z" else "${ticket?.validFromRtn}T00:00:00Z",
        validTo =  (caltaRenBarcode.departureTime),
        garvoriaName = "" ,
        isOutward = outbound  ,
        restrictions = "",
        passengerId = caltaRenBarcode.passengerId,
        coach = "",
        number = "",
        ticketTypeJourneyType = null,
        caltaRenCost=caltaRenBarcode.cost,
        destination=caltaRenBarcode.destination
    )
}

/**
 * Summarises non-refundable tickets. The return side is counted only when the first outward ticket
 * is an SGL portion and return tickets exist; otherwise only the outward side is used. When both
 * sides have counts, each count is the larger of the two, and the fare names are joined unless
 * they are equal.
 */
fun getRetRefundStatusCount(outwardTickets: List<Ticket>, returnTickets: List<Ticket>?): RefundStatusCount? {
    val firstOutwardTicket = outwardTickets.firstOrNull()
    val outwardDescription = firstOutwardTicket?.fareName
    val returnDescription = returnTickets?.firstOrNull()?.fareName
    val outward = getRetRefundStatusCountListPerDirection(outwardTickets, outwardDescription)
    val returned = if (firstOutwardTicket.isDoubleSingleReturnETicket(returnTickets)) {
        getRetRefundStatusCountListPerDirection(returnTickets, returnDescription)
    } else null

    // Example: outward with 2 adults, 0 children and fare A, and return with 1 adult, 1 child and
    // fare B, give 2 adults, 1 child and "A & B".
    return when {
        outward == null && returned == null -> null
        outward == null -> returned
        returned == null -> outward
        else -> RefundStatusCount(
            adultCount = maxOf(outward.adultCount, returned.adultCount),
            childCount = maxOf(outward.childCount, returned.childCount),
            fareName = if (outwardDescription == returnDescription) {
                outwardDescription
            } else {
                "$outwardDescription & $returnDescription"
            }
        )
    }
}

/**
 * Counts non-refundable tickets by age group; null, empty or fully refundable input gives null.
 * Tickets with an age group other than ADULT or CHILD are in neither count. Example: two
 * non-refundable adults and one refundable child give adultCount 2 and childCount 0.
 */
fun getRetRefundStatusCountListPerDirection(tickets: List<Ticket>?, description: String?): RefundStatusCount? {
    val nonRefundableTickets = tickets
        ?.filter { it.isRefundable.not() }
        ?.takeIf { it.isNotEmpty() }
    return nonRefundableTickets?.let {
        RefundStatusCount(
            adultCount = it.count { t -> t.ageGroup == Ticket.AgeGroup.ADULT },
            childCount = it.count { t -> t.ageGroup == Ticket.AgeGroup.CHILD },
            fareName = description
        )
    }
}

/**
 * True only when return tickets exist and the receiver is an SGL portion; a null receiver gives
 * false.
 */
fun Ticket?.isDoubleSingleReturnETicket(returnTickets: List<Ticket>?): Boolean =
    returnTickets.isNullOrEmpty().not() && this?.ticketPortion == Ticket.TicketPortion.SGL

/**
 * TOD version of the RestrictionLeg mapping. The reservation list gets whatever the
 * EventTracker.safeLet callback adds from the leg's coach, seat and type, with placeReserved 0 and
 * an empty passenger id. An empty list becomes null.
 */
private fun journeyLegTod(index: Int, leg: RestrictionLeg): Leg {
    val reservations = mutableListOf<Reservation>()
    println("DEBUG >> leg=$leg, coach=${leg.coach}, seat=${leg.seat}, type=${leg.type}")

    EventTracker.safeLet(leg.coach, leg.seat, leg.type) { coach, seatId, type ->
        reservations.add(Reservation(coach, seatId, type, 0 , ""))
    }

    return Leg(
        departureLocation = leg.originName,
        arrivalLocation = leg.destinationName,
        departureTime = leg.aimedDepartureTime ?: "",
        arrivalTime = leg.aimedArrivalTime ?: "",
        operatorName = leg.operator ?: "",
        mode = leg.mode?.uppercase(Locale.ROOT),
        reservations = reservations.ifEmpty { null },
        arrivalStationCrs = leg.destinationStationCrs,
        departureStationCrs = leg.originStationCrs
    )
}

/**
 * Refines a TicketType2 for e-ticket, TOD and direct-fulfilment tickets, using the journeyType
 * codes of the two journey details. A null receiver, or any value not listed, gives SINGLE.
 */
fun TicketType2?.mapKmmTicketTypeJourneyToTicketTypeEticket(
    outwardDetail: JourneyDetailTicket?,
    returnDetail: JourneyDetailTicket?
): TicketType {
    return when(this){
        TicketType2.SINGLE -> {
            // A SINGLE whose outward detail has journeyType "S" and whose return detail has "R" is
            // a double single; any other pair stays SINGLE.
            if (outwardDetail?.journeyType == "S" && returnDetail?.journeyType == "R") {
                TicketType.DOUBLE_SINGLE
            } else TicketType.SINGLE
        }
        TicketType2.RETURN -> {
            when {
                        // For a RETURN, a missing return detail is tested first and gives
                        // OPEN_RETURN. Then the same "S" and "R" pair gives DOUBLE_SINGLE, and
                        // anything else is a plain RETURN.
                        returnDetail == null -> {
                            TicketType.OPEN_RETURN
                        }

                        outwardDetail?.journeyType == "S" && returnDetail.journeyType == "R" -> {
                            TicketType.DOUBLE_SINGLE
                        }

                        else -> {
                            TicketType.RETURN
                        }
                    }
                }

        TicketType2.SEASON_NORMAL -> {
            TicketType.SEASON
        }
        TicketType2.SEASON_FLEXI -> {
            TicketType.FLEXI
        }
        else -> {
            TicketType.SINGLE
        }
    }
}

/**
 * ITSO version, which judges returns from the return departure information instead of journey
 * details. SINGLE, the two season kinds and the fallback to SINGLE match the e-ticket mapper.
 */
fun TicketType2?.mapKmmTicketTypeJourneyToTicketTypeITSO(
    returnDetail: TodDepartureInformation?
): TicketType {
    return when (this){
        TicketType2.SINGLE -> {
            TicketType.SINGLE
        }
        TicketType2.RETURN -> {
            when {
                        // A missing or placeholder return departure time means an open return.
                        returnDetail?.departureTime.isNullOrEmpty() ||
                                returnDetail?.departureTime == "0001-01-01T00:00:00Z" -> {
                            TicketType.OPEN_RETURN
                        }

                        // Checked after the open-return test, so return information with no
                        // departure time gives OPEN_RETURN even if its name contains "single".
                        returnDetail?.ticketType?.contains("single",true) == true -> {
                            TicketType.DOUBLE_SINGLE
                        }

                        else -> {
                            TicketType.RETURN
                        }
                    }
                }

        TicketType2.SEASON_NORMAL -> {
            TicketType.SEASON
        }
        TicketType2.SEASON_FLEXI -> {
            TicketType.FLEXI
        }
        else -> {
            TicketType.SINGLE
        }
    }
}
