/*
 * Holds one delivery option that Gson reads from the JSON keys named in the @SerializedName
 * annotations, and passes it between Android components as a Parcelable. A Parcel has no field
 * names, so writeToParcel and DeliveryOptionInfoCreator.createFromParcel must handle the thirteen
 * fields in the same order and with the same encoding. Strings go as strings, the four flags as
 * ints 1 or 0, and price as a plain int. equals and hashCode cover every field, private ones
 * included.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only displayName and description are nullable. pickupLocation and stationCode are var, so
 * reassigning either one changes equals and hashCode for an instance that already exists.
 */
class DeliveryOptionInfo(
    @SerializedName("id") val id: String,
    @SerializedName("display-name") val displayName: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("postage-fees-apply") private val postageFeesApply: Boolean,
    @SerializedName("is-available-for-free") private val availableForFree: Boolean,
    @SerializedName("price") private val price: Int,
    @SerializedName("is-refundable") private val refundable: Boolean,
    @SerializedName("is-selected") val selected: Boolean,
    @SerializedName("pickup-location") var pickupLocation: String,
    @SerializedName("station-code") private var stationCode: String,
    @SerializedName("type") private val type: String,
    @SerializedName("smart-card-number") private val smartCardNumber: String,
    @SerializedName("itso-Location") val itsoLocation: String,
) : Parcelable {

    class DeliveryOptionInfoCreator : Parcelable.Creator<DeliveryOptionInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryOptionInfo {
            // Reads back in writeToParcel's order, and any non-zero int becomes true. A string
            // written as null in any position other than the second or third makes its !! throw
            // NullPointerException.
            return DeliveryOptionInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<DeliveryOptionInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryOptionInfo> = DeliveryOptionInfoCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryOptionInfo) return false

        if (id != other.id) return false
        if (displayName != other.displayName) return false
        if (description != other.description) return false
        if (postageFeesApply != other.postageFeesApply) return false
        if (availableForFree != other.availableForFree) return false
        if (price != other.price) return false
        if (refundable != other.refundable) return false
        if (selected != other.selected) return false
        if (pickupLocation != other.pickupLocation) return false
        if (stationCode != other.stationCode) return false
        if (type != other.type) return false
        if (smartCardNumber != other.smartCardNumber) return false
        if (itsoLocation != other.itsoLocation) return false

        return true
    }

    /**
     * Folds the fields in equals' order with multiplier 31, using 0 for a null string and 1 or 0
     * for a flag. For example, if id hashes to 5 and displayName is null, the value after the
     * second step is 31 * 5 + 0 = 155. Int overflow only wraps the value.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (if (postageFeesApply) 1 else 0)
        result = 31 * result + (if (availableForFree) 1 else 0)
        result = 31 * result + price
        result = 31 * result + (if (refundable) 1 else 0)
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + pickupLocation.hashCode()
        result = 31 * result + stationCode.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + smartCardNumber.hashCode()
        result = 31 * result + itsoLocation.hashCode()
        return result
    }

    /**
     * Labels availableForFree, refundable and selected as isAvailableForFree, isRefundable and
     * isSelected, which match neither the property names nor the JSON keys.
     */
    override fun toString(): String {
        return "DeliveryOptionInfo(id=$id, displayName=$displayName, description=$description, " +
            "postageFeesApply=$postageFeesApply, isAvailableForFree=$availableForFree, " +
            "price=$price, isRefundable=$refundable, isSelected=$selected, " +
            "pickupLocation=$pickupLocation, stationCode=$stationCode, type=$type, " +
            "smartCardNumber=$smartCardNumber, itsoLocation=$itsoLocation)"
    }

    /**
     * This sequence is the wire layout that createFromParcel reads back, so adding, removing or
     * reordering a field needs the same change there. flags is not used for any field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(displayName)
        out.writeString(description)
        out.writeInt(if (postageFeesApply) 1 else 0)
        out.writeInt(if (availableForFree) 1 else 0)
        out.writeInt(price)
        out.writeInt(if (refundable) 1 else 0)
        out.writeInt(if (selected) 1 else 0)
        out.writeString(pickupLocation)
        out.writeString(stationCode)
        out.writeString(type)
        out.writeString(smartCardNumber)
        out.writeString(itsoLocation)
    }

    override fun describeContents(): Int = 0
}
