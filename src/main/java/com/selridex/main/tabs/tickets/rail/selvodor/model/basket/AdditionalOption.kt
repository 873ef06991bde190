/*
 * Holds one additional basket option as Gson maps it from the hyphenated JSON keys, and moves it
 * between Android components through a Parcel. writeToParcel writes the fields in this order:
 * name, id, direction type, zone list, total cost, zone name, code. CREATOR.createFromParcel must
 * read them back in the same order. Each ZoneDetail is written inline by its own writeToParcel and
 * read back by ZoneDetail.CREATOR, so that pair must consume exactly what it writes.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdditionalOption(
    @SerializedName("name") var name: String? = null,
    @SerializedName("additional-option-id") val additionalOptionId: Int = 0,
    @SerializedName("direction-type") val directionType: String? = null,
    @SerializedName("zone-detail-item") val zoneDetailList: List<ZoneDetail>? = null,
    @SerializedName("total-cost-all-passengers-in-pence") val totalCostForAllPassengers: Double = 0.0,
    @SerializedName("zone-name") val zoneName: String? = null,
    @SerializedName("code") val code: String? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeInt(additionalOptionId)
            writeString(directionType)
            // A null list writes only a 0. A list of two items writes 1, then 2, then both items,
            // so an empty list and null stay distinct after the round trip.
            zoneDetailList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {item -> item.writeToParcel(this, flags) }
            } ?: writeInt(0)
            writeDouble(totalCostForAllPassengers)
            writeString(zoneName)
            writeString(code)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdditionalOption> {
            override fun createFromParcel(parcel: Parcel) = AdditionalOption(
                name = parcel.readString(),
                additionalOptionId = parcel.readInt(),
                directionType = parcel.readString(),
                zoneDetailList = when {
                    // Named arguments are evaluated top to bottom, so the order of these arguments
                    // is the read order and must match writeToParcel. This flag is consumed before
                    // the size.
                    parcel.readInt() != 0 -> {
                        val list = mutableListOf<ZoneDetail>()
                        val size = parcel.readInt()
                        repeat(size) {
                            list.add(ZoneDetail.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                    else -> null
                },
                totalCostForAllPassengers = parcel.readDouble(),
                zoneName = parcel.readString(),
                code = parcel.readString()
            )

            override fun newArray(size: Int): Array<AdditionalOption?> {
                return arrayOfNulls(size)
            }
        }
    }

}
