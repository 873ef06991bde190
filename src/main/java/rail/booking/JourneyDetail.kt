/*
 * Holds one priced journey option that Gson fills from JSON using the SerializedName keys, and
 * passes it between Android components as a Parcelable. writeToParcel writes the timetable first,
 * then a leg count followed by each leg, then the scalar fields in a fixed order. The private
 * Parcel constructor reads them back in that same order, so the two must always change together.
 * The CREATOR companion rebuilds instances and arrays from a parcel, and equals, hashCode and
 * toString cover every property, giving value semantics over the nested timetable and the leg
 * list.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * legs is a MutableList, so its contents can change after construction, and equals and hashCode
 * follow whatever the list holds at the time of the call.
 */
class JourneyDetail (@SerializedName("journey-time-table-list") val journeyTimeTableList: JourneyTimeTableList,
                     @SerializedName("legs") val legs: MutableList<Leg2>,
                     @SerializedName("ticket-type") val ticketType: String,
                     @SerializedName("base-ticket-cost") val baseticketCost: Int,
                     @SerializedName("discount-percent") val discountPercent: Int,
                     @SerializedName("is-promo-applied") val isPromoApplied: Boolean,
                     @SerializedName("ticket-cost") val ticketCost: Int,
                     @SerializedName("journey-type") val journeyType: String,
                     @SerializedName("class-type") val classType: String,
                     @SerializedName("route-description") val routeDescription: String,
                     @SerializedName("ticket-code") val ticketCode: String,
                     @SerializedName("ticketable-fare-id") val ticketableFareId: String,
                     @SerializedName("fare-expiration-date") val fareExpirationDate: String,
                     @SerializedName("ticket-restriction-info") val ticketRestrictionInfo: String,
                     @SerializedName("outward-fare-expiration-date") val outwardFareExpDate: String,
                     @SerializedName("return-fare-expiration-date") val returnFareExpDate: String) : Parcelable {

    /**
     * The platform finds this companion through the static CREATOR field when unparcelling, and it
     * only forwards to the private constructor.
     */
    companion object CREATOR : Parcelable.Creator<JourneyDetail> {
        override fun createFromParcel(parcel: Parcel): JourneyDetail {
            return JourneyDetail(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the platform to fill when
         * it reads a typed array.
         */
        override fun newArray(size: Int): Array<JourneyDetail?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The timetable comes first
     * through its own CREATOR, which consumes the three strings and two ints its writeToParcel
     * produced. Each readString() is asserted non-null with !!, so a null string in any of those
     * slots throws NullPointerException. The promo flag comes back as readInt() != 0, so any
     * non-zero int means true.
     */
    private constructor(parcel: Parcel) : this(
            JourneyTimeTableList.CREATOR.createFromParcel(parcel),
            mutableListOf<Leg2>().apply {
                // The count written before the legs tells how many Leg2 records to read. A count
                // of 0 leaves the list empty, and reading goes straight on to ticketType.
                val size = parcel.readInt()
                repeat(size) {
                    add(Leg2.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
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
     * The write order is the wire format. Inserting or moving a write without the same change in
     * the Parcel constructor shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        journeyTimeTableList.writeToParcel(parcel, flags)
        parcel.writeInt(legs.size)
        legs.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(ticketType)
        parcel.writeInt(baseticketCost)
        parcel.writeInt(discountPercent)
        // The flag goes out as the int 1 or 0, matching the non-zero test in the constructor.
        parcel.writeInt(if (isPromoApplied) 1 else 0)
        parcel.writeInt(ticketCost)
        parcel.writeString(journeyType)
        parcel.writeString(classType)
        parcel.writeString(routeDescription)
        parcel.writeString(ticketCode)
        parcel.writeString(ticketableFareId)
        parcel.writeString(fareExpirationDate)
        parcel.writeString(ticketRestrictionInfo)
        parcel.writeString(outwardFareExpDate)
        parcel.writeString(returnFareExpDate)
    }

    /**
     * Identity is checked first, then each property is compared in declaration order, stopping at
     * the first difference. legs uses list equality, so the order of legs matters and each Leg2 is
     * compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyDetail) return false

        if (journeyTimeTableList != other.journeyTimeTableList) return false
        if (legs != other.legs) return false
        if (ticketType != other.ticketType) return false
        if (baseticketCost != other.baseticketCost) return false
        if (discountPercent != other.discountPercent) return false
        if (isPromoApplied != other.isPromoApplied) return false
        if (ticketCost != other.ticketCost) return false
        if (journeyType != other.journeyType) return false
        if (classType != other.classType) return false
        if (routeDescription != other.routeDescription) return false
        if (ticketCode != other.ticketCode) return false
        if (ticketableFareId != other.ticketableFareId) return false
        if (fareExpirationDate != other.fareExpirationDate) return false
        if (ticketRestrictionInfo != other.ticketRestrictionInfo) return false
        if (outwardFareExpDate != other.outwardFareExpDate) return false
        if (returnFareExpDate != other.returnFareExpDate) return false

        return true
    }

    /**
     * Folds with the multiplier 31 over the same properties that equals compares, so equal objects
     * hash alike. Int arithmetic wraps on overflow, which only scrambles the value further.
     */
    override fun hashCode(): Int {
        var result = journeyTimeTableList.hashCode()
        result = 31 * result + legs.hashCode()
        result = 31 * result + ticketType.hashCode()
        result = 31 * result + baseticketCost.hashCode()
        result = 31 * result + discountPercent.hashCode()
        // true contributes 1, false contributes 0
        result = 31 * result + (if (isPromoApplied) 1 else 0)
        result = 31 * result + ticketCost.hashCode()
        result = 31 * result + journeyType.hashCode()
        result = 31 * result + classType.hashCode()
        result = 31 * result + routeDescription.hashCode()
        result = 31 * result + ticketCode.hashCode()
        result = 31 * result + ticketableFareId.hashCode()
        result = 31 * result + fareExpirationDate.hashCode()
        result = 31 * result + ticketRestrictionInfo.hashCode()
        result = 31 * result + outwardFareExpDate.hashCode()
        result = 31 * result + returnFareExpDate.hashCode()
        return result
    }

    /**
     * Nested objects and the leg list appear through their own toString output.
     */
    override fun toString(): String {
        return "JourneyDetail(journeyTimeTableList=$journeyTimeTableList, legs=$legs, ticketType=$ticketType, baseticketCost=$baseticketCost, discountPercent=$discountPercent, isPromoApplied=$isPromoApplied, ticketCost=$ticketCost, journeyType=$journeyType, classType=$classType, routeDescription=$routeDescription, ticketCode=$ticketCode, ticketableFareId=$ticketableFareId, fareExpirationDate=$fareExpirationDate, ticketRestrictionInfo=$ticketRestrictionInfo, outwardFareExpDate=$outwardFareExpDate, returnFareExpDate=$returnFareExpDate)"
    }
}
