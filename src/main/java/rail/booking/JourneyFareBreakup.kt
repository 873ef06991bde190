/*
 * Carries the fare split for a party of adults and children, with per-person and total amounts as
 * Ints and identifiers as strings, and parcels it as a flat run of ints and strings. No total is
 * computed here: totalAdultFare, totalChildernFare and totalFare are stored as received. Nothing
 * checks, for example, that 2 adults at 1500 each give a totalAdultFare of 3000. writeToParcel and
 * the private constructor share the order given in the constructor's comment, and equals, hashCode
 * and toString cover all ten properties.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * braroZa holds the value under the JSON key rail-cards as a single string. The annotation, not
 * the property name, decides which key fills each property.
 */
class JourneyFareBreakup (@SerializedName("adults") val adults: Int,
                          @SerializedName("children") val children: Int,
                          @SerializedName("fare-breakup-id") val fareBreakupId: String,
                          @SerializedName("per-adult-fare") val perAdultFare: Int,
                          @SerializedName("per-child-fare") val perChildFare: Int,
                          @SerializedName("price-id") val priceId: String,
                          @SerializedName("total-adult-fare") val totalAdultFare: Int,
                          @SerializedName("total-childern-fare") val totalChildernFare: Int,
                          @SerializedName("total-fare") val totalFare: Int,
                          @SerializedName("rail-cards") val braroZa: String): Parcelable {
    companion object CREATOR : Parcelable.Creator<JourneyFareBreakup> {
        override fun createFromParcel(parcel: Parcel): JourneyFareBreakup {
            return JourneyFareBreakup(parcel)
        }

        override fun newArray(size: Int): Array<JourneyFareBreakup?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order is fixed: adults, children, fareBreakupId, per-adult, per-child, priceId,
     * totalAdult, totalChildern, total, braroZa. It must match writeToParcel exactly.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
    ) {
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Ints and strings interleave, so a write whose type differs from its matching read misaligns
     * every later field. Each string read back is asserted non-null, so these values must not be
     * null when written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adults)
        parcel.writeInt(children)
        parcel.writeString(fareBreakupId)
        parcel.writeInt(perAdultFare)
        parcel.writeInt(perChildFare)
        parcel.writeString(priceId)
        parcel.writeInt(totalAdultFare)
        parcel.writeInt(totalChildernFare)
        parcel.writeInt(totalFare)
        parcel.writeString(braroZa)
    }

    /**
     * All ten properties take part, so two breakups with the same amounts but different
     * fareBreakupId or priceId are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyFareBreakup) return false

        if (adults != other.adults) return false
        if (children != other.children) return false
        if (fareBreakupId != other.fareBreakupId) return false
        if (perAdultFare != other.perAdultFare) return false
        if (perChildFare != other.perChildFare) return false
        if (priceId != other.priceId) return false
        if (totalAdultFare != other.totalAdultFare) return false
        if (totalChildernFare != other.totalChildernFare) return false
        if (totalFare != other.totalFare) return false
        if (braroZa != other.braroZa) return false

        return true
    }

    /**
     * Folds with 31 in property order. With adults 2 and children 1, the first step gives 31*2 + 1
     * = 63 before fareBreakupId is mixed in.
     */
    override fun hashCode(): Int {
        var result = adults.hashCode()
        result = 31 * result + children.hashCode()
        result = 31 * result + fareBreakupId.hashCode()
        result = 31 * result + perAdultFare.hashCode()
        result = 31 * result + perChildFare.hashCode()
        result = 31 * result + priceId.hashCode()
        result = 31 * result + totalAdultFare.hashCode()
        result = 31 * result + totalChildernFare.hashCode()
        result = 31 * result + totalFare.hashCode()
        result = 31 * result + braroZa.hashCode()
        return result
    }

    override fun toString(): String {
        return "JourneyFareBreakup(adults=$adults, children=$children, fareBreakupId=$fareBreakupId, perAdultFare=$perAdultFare, perChildFare=$perChildFare, priceId=$priceId, totalAdultFare=$totalAdultFare, totalChildernFare=$totalChildernFare, totalFare=$totalFare, braroZa=$braroZa)"
    }
}
