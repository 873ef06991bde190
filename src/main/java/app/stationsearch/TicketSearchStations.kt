/*
 * Holds the four stations of a ticket search, each optional, and exposes checks that compare
 * stations by their nlc value. Android parceling writes the four stations in a fixed order, and
 * the creator reads them back in that same order to rebuild the object.
 */
package app.stationsearch

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.model.business.FirstGroupLocation

data class TicketSearchStations(
        var departureStation: FirstGroupLocation? = null,
        var arrivalStation: FirstGroupLocation? = null,
        var viaStation: FirstGroupLocation? = null,
        var avoidStation: FirstGroupLocation? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True when no avoid station is set, or when its nlc differs from both endpoints; a missing
     * endpoint contributes a null nlc to the comparison.
     */
    val isAvoidStationDistinct: Boolean
        get() = avoidStation == null ||
                (avoidStation!!.nlc != departureStation?.nlc && avoidStation!!.nlc != arrivalStation?.nlc)

    /**
     * False only when both stations are set and share an nlc; if either one is missing, the check
     * passes.
     */
    val isDepartureDistinctFromArrival: Boolean
        get() = departureStation == null || arrivalStation == null ||
                departureStation?.nlc != arrivalStation?.nlc

    val hasDepartureAndArrival: Boolean
        get() = departureStation != null && arrivalStation != null

    val isViaStationDistinct: Boolean
        get() = viaStation == null ||
                (viaStation!!.nlc != departureStation?.nlc && viaStation!!.nlc != arrivalStation?.nlc)

    /**
     * The order departure, arrival, via, avoid must match the argument order in createFromParcel,
     * or stations come back in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(departureStation, flags)
        writeParcelable(arrivalStation, flags)
        writeParcelable(viaStation, flags)
        writeParcelable(avoidStation, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketSearchStations> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TicketSearchStations> {
        override fun createFromParcel(parcel: Parcel): TicketSearchStations {
            // Reads happen in write order, and this class's class loader is used to load the
            // stored location objects.
            return TicketSearchStations(
                    parcel.readParcelable(TicketSearchStations::class.java.classLoader),
                    parcel.readParcelable(TicketSearchStations::class.java.classLoader),
                    parcel.readParcelable(TicketSearchStations::class.java.classLoader),
                    parcel.readParcelable(TicketSearchStations::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TicketSearchStations?> {
            return arrayOfNulls(size)
        }
    }
}
