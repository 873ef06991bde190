/*
 * Trip2 holds one booked rail trip, filled by Gson through the SerializedName keys and passed
 * between Android components as a Parcelable. writeToParcel writes every field to the Parcel in a
 * fixed order. TripCreator.createFromParcel reads them back in that same order. Lists go out as a
 * count followed by each element's own writeToParcel output, and come back through each element
 * type's CREATOR. Nested types read from and write to the same Parcel position, so any mismatch in
 * order or count shifts every later field.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketBreakdown
import com.google.gson.annotations.SerializedName

/**
 * Properties without a question mark are non-null, so the writer puts them out with no presence
 * flag and the reader expects them to exist; equals, hashCode and copy are generated from all of
 * these constructor properties.
 */
data class Trip2(
    @SerializedName("order-id")val orderId: String,
    @SerializedName("trip-status")val tripStatus: String,
    @SerializedName("origin-crs")val originCrs: String,
    @SerializedName("origin")val origin: String,
    @SerializedName("destination-crs")val destinationCrs: String,
    @SerializedName("destination")val destination: String,
    @SerializedName("total-journey-cost")val totalJourneyCost: Int,
    @SerializedName("no-of-adults")val noOfAdults: Int,
    @SerializedName("no-of-children")val noOfChildren: Int,
    @SerializedName("ticket-cost")val ticketCost: Int,
    @SerializedName("base-total-fare")val baseTicketCost: Int,
    @SerializedName("is-carnet-ticket")val isCarnetTicket: Boolean,
    @SerializedName("journey-list")val journeyList: List<Journey2>,
    @SerializedName("journey-extra")val journeyExtra: JourneyExtra,
    @SerializedName("journey-reservation-status")val journeyReservationStatus: JourneyReservationStatus,
    @SerializedName("outward-reservation")val outwardReservation: List<ReservationData>,
    @SerializedName("return-reservation")val returnReservation: List<ReservationData>,
    @SerializedName("delivery-options")val deliveryOptions: DeliveryOptions,
    @SerializedName("rail-cards")val braroZa: List<GarvoRia>?,
    @SerializedName("plus-bus-stations")val caltarenStations: List<CaltaRenStation>?,
    @SerializedName("is-outward-seatmap-available")val isOutwardSeatmapAvailable: Boolean,
    @SerializedName("is-inward-seatmap-available")val isInwardSeatmapAvailable: Boolean,
    @SerializedName("admin-fee")val adminFee: Int,
    @SerializedName("ticket-type-description")val ticketTypeDescription: String?,
    @SerializedName("season-route-description")val seasonRouteDescription: String?,
    @SerializedName("season-journey-type")val seasonJourneyType: String?,
    @SerializedName("ticket-type-code")val ticketTypeCode: String?,
    @SerializedName("valid-from")val validFromDate: String?,
    @SerializedName("valid-till")val validTillDate: String?,
    @SerializedName("journey-type")val journayType: String,
    @SerializedName("fare-breakdown")val fareBreakdown: BasketBreakdown?,
    @SerializedName("real-time-refund-to-customer")val realTimeRefundToCustomer: Int = 0
) : Parcelable {

    /** The trip's journey type, as the confirmation screen reads it. */
    val journeyType: String get() = journayType

    // The write order here is the wire format. Each write must line up one for one with a read in
    // TripCreator.createFromParcel, or later reads pick up the wrong bytes.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(tripStatus)
        out.writeString(originCrs)
        out.writeString(origin)
        out.writeString(destinationCrs)
        out.writeString(destination)
        out.writeInt(totalJourneyCost)
        out.writeInt(noOfAdults)
        out.writeInt(noOfChildren)
        out.writeInt(ticketCost)
        out.writeInt(baseTicketCost)
        // Booleans go out as the ints 1 or 0; the reader tests for a nonzero value, so any nonzero
        // int reads back as true.
        out.writeInt(if (isCarnetTicket) 1 else 0)
        // The count comes before the elements. An empty list writes only 0. A list of two journeys
        // writes 2 and then two Journey2 records.
        out.writeInt(journeyList.size)
        for (journey in journeyList)
            journey.writeToParcel(out, flags)
        // These two objects are written directly with no presence flag, so the reader always
        // builds an instance for each.
        journeyExtra.writeToParcel(out, flags)
        journeyReservationStatus.writeToParcel(out, flags)
        out.writeInt(outwardReservation.size)
        // The loop variable has the same name as the property; the loop still walks the property's
        // list.
        for (outwardReservation in outwardReservation)
            outwardReservation.writeToParcel(out, flags)
        out.writeInt(returnReservation.size)
        for (returnReservation in returnReservation)
            returnReservation.writeToParcel(out, flags)
        // This int is written just before deliveryOptions, and the creator reads one int and drops
        // it just before building DeliveryOptions. Keep the two paired.
        out.writeInt(0).takeIf { false }
        deliveryOptions.writeToParcel(out, flags)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (braroZa == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // The size follows the presence flag 1. A non-null empty list writes 1 then 0 and
            // reads back as an empty list, while null writes only 0 and reads back as null.
            out.writeInt(braroZa.size)
            for (garvoRia in braroZa)
                garvoRia.writeToParcel(out, flags)
        }
        if (caltarenStations == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // Same flag, size and elements layout as the rail-cards list above.
            out.writeInt(caltarenStations.size)
            for (caltarenStation in caltarenStations)
                caltarenStation.writeToParcel(out, flags)
        }
        out.writeInt(if (isOutwardSeatmapAvailable) 1 else 0)
        out.writeInt(if (isInwardSeatmapAvailable) 1 else 0)
        out.writeInt(adminFee)
        // Parcel.writeString accepts null and readString returns it, so these nullable strings
        // need no separate presence flag.
        out.writeString(ticketTypeDescription)
        out.writeString(seasonRouteDescription)
        out.writeString(seasonJourneyType)
        out.writeString(ticketTypeCode)
        out.writeString(validFromDate)
        out.writeString(validTillDate)
        // This one is non-null, and the reader applies a not-null assertion to it.
        out.writeString(journayType)
        // A flag is needed here because the breakdown writes itself through its own writeToParcel,
        // which cannot encode null.
        if (fareBreakdown == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            fareBreakdown.writeToParcel(out, flags)
        }
        // This is the last field written, so it must stay the last one read.
        out.writeInt(realTimeRefundToCustomer)
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The text starts with "Trip(" rather than the class name. The list and nested fields print
    // through their own toString.
    override fun toString(): String {
        return "Trip(orderId=$orderId, tripStatus=$tripStatus, originCrs=$originCrs, origin=$origin" +
            ", destinationCrs=$destinationCrs, destination=$destination, totalJourneyCost=$totalJourneyCost" +
            ", noOfAdults=$noOfAdults, noOfChildren=$noOfChildren, ticketCost=$ticketCost" +
            ", baseTicketCost=$baseTicketCost, isCarnetTicket=$isCarnetTicket, journeyList=$journeyList" +
            ", journeyExtra=$journeyExtra, journeyReservationStatus=$journeyReservationStatus" +
            ", outwardReservation=$outwardReservation, returnReservation=$returnReservation" +
            ", deliveryOptions=$deliveryOptions, braroZa=$braroZa, caltarenStations=$caltarenStations" +
            ", isOutwardSeatmapAvailable=$isOutwardSeatmapAvailable" +
            ", isInwardSeatmapAvailable=$isInwardSeatmapAvailable, adminFee=$adminFee" +
            ", ticketTypeDescription=$ticketTypeDescription, seasonRouteDescription=$seasonRouteDescription" +
            ", seasonJourneyType=$seasonJourneyType, ticketTypeCode=$ticketTypeCode" +
            ", validFromDate=$validFromDate, validTillDate=$validTillDate, journayType=$journayType" +
            ", fareBreakdown=$fareBreakdown)"
    }

    // The framework calls this through CREATOR to rebuild a Trip2 from a parcel written by
    // writeToParcel.
    class TripCreator : Parcelable.Creator<Trip2> {
        override fun createFromParcel(parcel: Parcel): Trip2 {
            // Kotlin evaluates named arguments in the order they appear in the source, so the
            // order of the arguments below is the read order. Moving one changes which bytes it
            // receives. Each readString followed by !! throws if the parcel holds null at that
            // spot.
            return Trip2(
                orderId = parcel.readString()!!,
                tripStatus = parcel.readString()!!,
                originCrs = parcel.readString()!!,
                origin = parcel.readString()!!,
                destinationCrs = parcel.readString()!!,
                destination = parcel.readString()!!,
                totalJourneyCost = parcel.readInt(),
                noOfAdults = parcel.readInt(),
                noOfChildren = parcel.readInt(),
                ticketCost = parcel.readInt(),
                baseTicketCost = parcel.readInt(),
                isCarnetTicket = parcel.readInt() != 0,
                journeyList = parcel.readInt().let { count ->
                    ArrayList<Journey2>(count).apply {
                        // The count read just before sizes the ArrayList and bounds the loop. For
                        // a count of 3, three Journey2 records are consumed.
                        for (i in 0 until count) {
                            // Each nested createFromParcel advances the shared parcel position
                            // past its own record.
                            add(Journey2.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                journeyExtra = JourneyExtra.CREATOR.createFromParcel(parcel),
                journeyReservationStatus = JourneyReservationStatus.CREATOR.createFromParcel(parcel),
                outwardReservation = parcel.readInt().let { count ->
                    ArrayList<ReservationData>(count).apply {
                        // Outward reservations are read before return reservations, matching the
                        // writer.
                        for (i in 0 until count) {
                            add(ReservationData.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                returnReservation = parcel.readInt().let { count ->
                    ArrayList<ReservationData>(count).apply {
                        for (i in 0 until count) {
                            add(ReservationData.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                deliveryOptions = parcel.readInt().let { DeliveryOptions.CREATOR.createFromParcel(parcel) },
                braroZa = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt().let { count ->
                        ArrayList<GarvoRia>(count).apply {
                            // This runs only after a nonzero presence flag; the next int read is
                            // the element count.
                            for (i in 0 until count) {
                                add(GarvoRia.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                caltarenStations = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt().let { count ->
                        ArrayList<CaltaRenStation>(count).apply {
                            // Same flag, then count, then elements, as for the rail-cards list.
                            for (i in 0 until count) {
                                add(CaltaRenStation.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                isOutwardSeatmapAvailable = parcel.readInt() != 0,
                isInwardSeatmapAvailable = parcel.readInt() != 0,
                adminFee = parcel.readInt(),
                ticketTypeDescription = parcel.readString(),
                seasonRouteDescription = parcel.readString(),
                seasonJourneyType = parcel.readString(),
                ticketTypeCode = parcel.readString(),
                validFromDate = parcel.readString(),
                validTillDate = parcel.readString(),
                journayType = parcel.readString()!!,
                fareBreakdown = if (parcel.readInt() == 0)
                    null
                else
                    BasketBreakdown.CREATOR.createFromParcel(parcel),
                realTimeRefundToCustomer = parcel.readInt()
            )
        }

        /**
         * The returned array is filled with nulls for the caller to populate.
         */
        override fun newArray(size: Int): Array<Trip2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android Parcelable machinery looks
         * for it.
         */
        @JvmField val CREATOR: Parcelable.Creator<Trip2> = TripCreator()
    }

}
