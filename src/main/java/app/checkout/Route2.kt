/*
 * Groups the legs of one journey with its direction and journey id, serialized by Gson and
 * parceled for Android. writeToParcel writes both strings, then the leg count, then each leg in
 * list order. RouteCreator reads them back in that order through Leg2's CREATOR.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Route2(
        @Expose @SerializedName("direction") private val direction: String,
        @Expose @SerializedName("journey-id") private val journeyId: String,
        @Expose @SerializedName("legs") private val legs: List<Leg2>
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Route2> = RouteCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * legs are compared as lists, so the same legs in a different order make two routes unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Route2) return false

        if (direction != other.direction) return false
        if (journeyId != other.journeyId) return false
        if (legs != other.legs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = direction.hashCode()
        result = 31 * result + journeyId.hashCode()
        result = 31 * result + legs.hashCode()
        return result
    }

    override fun toString(): String {
        return "RouteRavelin(direction=$direction, journeyId=$journeyId, legs=$legs)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(direction)
        out.writeString(journeyId)
        // For three legs the output is the count 3 and then each leg's fields back to back;
        // without the count the reader could not tell where the list ends.
        out.writeInt(legs.size)
        for (leg in legs) {
            leg.writeToParcel(out, flags)
        }
    }

    class RouteCreator : Parcelable.Creator<Route2> {
        override fun createFromParcel(parcel: Parcel): Route2 {
            return Route2(parcel.readString(), parcel.readString(), run {
                val size = parcel.readInt()
                // A negative count makes the ArrayList constructor throw before the loop runs,
                // while a count of 0 yields an empty list.
                val list = ArrayList<Leg2>(size)
                for (i in 0 until size)
                    list.add(Leg2.CREATOR.createFromParcel(parcel))
                list
            })
        }

        override fun newArray(size: Int): Array<Route2?> {
            return arrayOfNulls(size)
        }
    }
}
