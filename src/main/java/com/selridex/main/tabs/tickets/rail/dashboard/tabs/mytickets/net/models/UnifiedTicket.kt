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

/**
 * Several flags and fares are var, so they can be changed after construction. Only the constructor
 * properties are carried through the parcel, and the two body properties below are lost across it.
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
            // Outward legs come first, then return legs, and a missing service adds nothing. The
            // result keeps one name per leg, including duplicates, so a two-leg outward and
            // one-leg return journey yields three names.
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
            // LOAD_TO_CARD maps to DIRECT_FULFILMENT and LOAD_AT_STATION maps to ACTION_LIST. Any
            // other method, or no delivery at all, gives null.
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

    // No file descriptors are written, so there are no special content flags to report.
    override fun describeContents(): Int {
        return 0
    }

    // Every field is written in a fixed order, and createFromParcel must read the same fields in
    // exactly the same order and format. Adding, removing or reordering a write without making the
    // same change in the reader shifts every later read and corrupts the object.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(orderId)
        // status ---------------------------------------------------------------------------------------------------
        if (status == null) {
            // A nullable field is preceded by a presence flag, 0 for null and 1 when a value
            // follows. Only a value of 0 is treated as null when reading, so the flag must never
            // be skipped.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Enums are stored by constant name and restored with valueOf, so renaming a
            // TicketStatus constant makes valueOf throw on any parcel written before the rename. A
            // 1 flag is always followed by a non-null name, which the !! on the reading side
            // depends on.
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
            // Nested parcelables write their own fields inline with no length prefix. Their
            // CREATOR must consume exactly what their writeToParcel produced, or everything after
            // them here is misread.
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

        // writeStringList keeps the null and empty cases apart, and createStringArrayList restores
        // null as null. The list comes back as an ArrayList.
        out.writeStringList(terms)
        out.writeString(purchaseDate)
        // The boolean is stored as one int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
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
            // Lists of parcelables are stored as a presence flag, then a count, then each item in
            // order. For example, two outward legs give 1, 2, leg, leg, and an empty list gives 1,
            // 0, so empty and null stay distinct.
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
            // Written as a long, so the reader must use readLong. A readInt here would
            // desynchronise every later field.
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
            // Nullable booleans take two ints: a presence flag, then 1 or 0. For example, null is
            // 0, false is 1, 0, and true is 1, 1.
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
        // smartCardStatus is non-nullable, so it gets a single int with no presence flag, unlike
        // the nullable booleans around it.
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

    // The companion is named CREATOR so that it is exposed as the static CREATOR field the Android
    // Parcelable contract looks up.
    companion object CREATOR : Parcelable.Creator<UnifiedTicket> {
        override fun createFromParcel(parcel: Parcel): UnifiedTicket {
            // The arguments are evaluated top to bottom, so this list is the read order and must
            // mirror writeToParcel step for step. Each presence flag has to be read before its
            // value, which is why each nullable field uses the "readInt() == 0 ? null : value"
            // form.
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
                    // The count written by writeToParcel sets both the initial capacity and how
                    // many Leg records are read. It has to match what was written exactly.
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
         * The returned array starts with every slot null, and the platform fills it when
         * unparcelling arrays.
         */
        override fun newArray(size: Int): Array<UnifiedTicket?> {
            return arrayOfNulls(size)
        }
    }
}
