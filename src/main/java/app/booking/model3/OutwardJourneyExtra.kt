/*
 * Groups the extras for an outward journey (the plus-bus options, bicycle reservations and a
 * reservation count) and passes them between Android components as a Parcelable. writeToParcel
 * writes each list as a presence flag, a size and then each element's own parcel data, and writes
 * the count as a flag plus value. OutwardJourneyExtraCreator reads the same sequence in the same
 * order. Because elements are written without any type header, the reader relies on each element's
 * creator to consume exactly its own fields.
 */
package app.booking.model3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OutwardJourneyExtra(
    @SerializedName("plus-bus-groups")
    var caltaRenGroups: ArrayList<CaltaRenExtras>?,
    @SerializedName("bicycle-reservation-dtls")
    val bicycleReservation: ArrayList<BicycleExtrasResponse>?,
    @SerializedName("total-bicycle-reservations")
    val totalBicycleReservations: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 then 0 and reads back as an
        // empty list, so null and empty stay distinct.
        if (caltaRenGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many CaltaRenExtras
            // to read back.
            parcel.writeInt(caltaRenGroups!!.size)
            for (group in caltaRenGroups!!) {
                group.writeToParcel(parcel, flags)
            }
        }
        if (bicycleReservation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bicycleReservation.size)
            for (reservation in bicycleReservation) {
                reservation.writeToParcel(parcel, flags)
            }
        }
        // A count of 3 writes 1 then 3, and null writes only 0.
        if (totalBicycleReservations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalBicycleReservations)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutwardJourneyExtra> = OutwardJourneyExtraCreator()
    }

    class OutwardJourneyExtraCreator : Parcelable.Creator<OutwardJourneyExtra> {
        override fun createFromParcel(parcel: Parcel): OutwardJourneyExtra {
            val caltaRenExtraResponses: ArrayList<CaltaRenExtras>?
            val bicycleExtraResponses: ArrayList<BicycleExtrasResponse>?
            val totalBicycleReservations: Int?
            if (parcel.readInt() == 0) {
                caltaRenExtraResponses = null
            } else {
                val listSize = parcel.readInt()
                // Each element is read through CaltaRenExtras.CREATOR, which must consume exactly
                // what writeToParcel wrote for it.
                caltaRenExtraResponses = ArrayList(listSize)
                for (i in 0 until listSize) {
                    caltaRenExtraResponses.add(CaltaRenExtras.CREATOR.createFromParcel(parcel))
                }
            }
            // The bicycle block is read only after all plus-bus elements are consumed, matching
            // the write order.
            if (parcel.readInt() == 0) {
                bicycleExtraResponses = null
            } else {
                val listSize = parcel.readInt()
                bicycleExtraResponses = ArrayList(listSize)
                for (i in 0 until listSize) {
                    bicycleExtraResponses.add(BicycleExtrasResponse.CREATOR.createFromParcel(parcel))
                }
            }
            if (parcel.readInt() == 0) {
                totalBicycleReservations = null
            } else {
                totalBicycleReservations = parcel.readInt()
            }
            // Both lists are new ArrayLists sized from the parcel, not the instances that were
            // written.
            return OutwardJourneyExtra(
                caltaRenExtraResponses,
                bicycleExtraResponses,
                totalBicycleReservations
            )
        }

        override fun newArray(size: Int): Array<OutwardJourneyExtra?> {
            return arrayOfNulls(size)
        }
    }
}
