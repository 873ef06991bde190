/*
 * Holds one leg of a journey, filled by Gson from hyphenated JSON keys and passed between Android
 * components through a hand-written Parcelable implementation. writeToParcel and createFromParcel
 * must stay in lockstep, because each field is written and read in constructor order. Nullable
 * nested objects are preceded by an int presence flag and lists by their size. Adding or
 * reordering a property means changing the constructor, the writer and the positional reader
 * together.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selridex.app.model.selvodor.RENotice
import kotlinx.parcelize.parcelableCreator

data class Leg(
    @SerializedName("leg-id")
    var legId: String = "",
    @SerializedName("departure-location")
    var departureLocation: String = "",
    @SerializedName("arrival-location")
    var arrivalLocation: String = "",
    @SerializedName("service-location")
    var serviceLocation: String = "",
    @SerializedName("is-disrupted")
    var isDisrupted: Boolean = false,
    @SerializedName("has-bus-replacement")
    var isHasBusReplacementt: Boolean = false,
    @SerializedName("disruption-info")
    var disruptionInfo: DisruptionInfo? = null,
    @SerializedName("mode")
    var mode: String? = "",
    @SerializedName("departure-time")
    var departureTime: String = "",
    @SerializedName("arrival-time")
    var arrivalTime: String = "",
    @SerializedName("operator-name")
    var operatorName: String = "",
    @SerializedName("nre-notices")
    var nreNotices: List<RENotice> = emptyList(),
    @SerializedName("reservations")
    var reservations: List<Reservation>? = null,
    @SerializedName("bike-spaces")
    var bikeSpaces: Int = 0,
    @SerializedName("arrival-station-crs")
    val arrivalStationCrs: String? = null,
    @SerializedName("departure-station-crs")
    val departureStationCrs: String? = null,
    @SerializedName("wallet-origin-crs")
    val walletOriginCrs: String? = null,
    @SerializedName("wallet-origin")
    val walletOrigin: String? = null,
    @SerializedName("wallet-destination")
    val walletDestination: String? = null,
    @SerializedName("wallet-destination-crs")
    val walletDestinationCrs: String? = null
) : Parcelable {

    /** creates a copy of the Leg with its own copies of the disruption info and NRE notices */
    fun copy(): Leg {
        // Shared mutable DisruptionInfo and RENotice objects would otherwise let edits to the
        // copy change this leg; reservations are still shared between the two.
        return copy(
            disruptionInfo = disruptionInfo?.copy(),
            nreNotices = nreNotices.map { it.copy() }
        )
    }

    //determines whether the leg has been disrupted in any way
    fun displayDisruptionIcon() = isDisrupted || isHasBusReplacementt

    fun hasNreNotices() = nreNotices.isNotEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(legId)
        parcel.writeString(departureLocation)
        parcel.writeString(arrivalLocation)
        parcel.writeString(serviceLocation)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader turns any non-zero
        // value back into true.
        parcel.writeInt(if (isDisrupted) 1 else 0)
        parcel.writeInt(if (isHasBusReplacementt) 1 else 0)
        // The presence flag lets the reader tell an absent DisruptionInfo apart from one that is
        // present; it reads the flag before deciding whether to build a DisruptionInfo.
        if (disruptionInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            disruptionInfo?.writeToParcel(parcel, flags)
        }
        // Mode is the one nullable string among these, so the reader takes it without the !! check
        // used on its neighbours.
        parcel.writeString(mode)
        parcel.writeString(departureTime)
        parcel.writeString(arrivalTime)
        parcel.writeString(operatorName)
        // The size is written first so the reader knows how many notice records follow; two
        // notices write 2 and then two notice records.
        parcel.writeInt(nreNotices.size)
        nreNotices.forEach { notice ->
            notice.writeToParcel(parcel, flags)
        }
        // A present list writes flag 1 and then its size, while null writes only 0. An empty list
        // therefore writes 1 then 0 and comes back empty rather than null.
        if (reservations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((reservations as List<Reservation>).size)
            reservations!!.forEach { reservation ->
                reservation.writeToParcel(parcel, flags)
            }
        }
        // The trailing CRS and wallet strings may be null; writeString accepts null and readString
        // returns it unchanged.
        parcel.writeInt(bikeSpaces)
        parcel.writeString(arrivalStationCrs)
        parcel.writeString(departureStationCrs)
        parcel.writeString(walletOriginCrs)
        parcel.writeString(walletOrigin)
        parcel.writeString(walletDestination)
        parcel.writeString(walletDestinationCrs)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The Parcelable framework looks up this CREATOR to rebuild Leg instances and arrays of them.
    companion object CREATOR : Parcelable.Creator<Leg> {
        override fun createFromParcel(parcel: Parcel): Leg {
            // Arguments are positional, so their order must match both the constructor and
            // writeToParcel exactly.
            return Leg(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<DisruptionInfo>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<RENotice>().apply {
                    // The count written before the notices decides how many RENotice records are
                    // consumed.
                    val count = parcel.readInt()
                    repeat(count) { this.add(RENotice.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() != 0) {
                    // This branch runs only when the presence flag is non-zero; it then reads the
                    // list size and that many reservations.
                    ArrayList<Reservation>().apply {
                        val count = parcel.readInt()
                        repeat(count) { this.add(Reservation.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls that the framework fills with unparcelled legs.
         */
        override fun newArray(size: Int): Array<Leg?> {
            return arrayOfNulls(size)
        }
    }
}
