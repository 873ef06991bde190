/*
 * Wraps a list of DeliveryOption values plus one flag and makes both Parcelable. The outer
 * writeToParcel writes the list size, then each nested DeliveryOption in list order through its
 * own writeToParcel, then the flag as 1 or 0. DeliveryOptionsCreator reads that same sequence back
 * and hands each element to DeliveryOption.CREATOR. DeliveryOption uses the same JSON keys as
 * DeliveryOptionInfo, except that it carries station-name instead of itso-Location. It also allows
 * null in pickupLocation and stationName rather than in displayName and description.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Gson fills deliveryOptions from the JSON key delivery-option-info. The list is a mutable
 * ArrayList, so adding to it changes what writeToParcel, equals and hashCode see.
 */
class DeliveryOptions(
    @SerializedName("delivery-option-info")
    val deliveryOptions: ArrayList<DeliveryOption>,
    @SerializedName("additional-passengers-isrns-required") private val additionalPassengersIsrnsRequired: Boolean,
) : Parcelable {

    class DeliveryOptionsCreator : Parcelable.Creator<DeliveryOptions> {
        override fun createFromParcel(parcel: Parcel): DeliveryOptions {
            // The count comes first because the element records have no terminator. For a size of
            // 0 the loop does nothing, the next readInt takes the flag, and the result holds an
            // empty list.
            val size = parcel.readInt()
            // Sizing the list up front avoids growth during the loop. Elements are appended in
            // parcel order, so list order survives the round trip.
            val deliveryOptions: ArrayList<DeliveryOption> = ArrayList<DeliveryOption>(size).apply {
                repeat(size) {
                    add(DeliveryOption.CREATOR.createFromParcel(parcel))
                }
            }
            return DeliveryOptions(
                deliveryOptions,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<DeliveryOptions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryOptions> = DeliveryOptionsCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryOptions) return false

        // ArrayList equality compares element by element with DeliveryOption.equals, so the same
        // options in a different order are not equal.
        if (deliveryOptions != other.deliveryOptions) return false
        if (additionalPassengersIsrnsRequired != other.additionalPassengersIsrnsRequired) return false

        return true
    }

    /**
     * An empty list hashes to 1, so a true flag gives 31 * 1 + 1 = 32 and a false flag gives 31.
     */
    override fun hashCode(): Int {
        var result = deliveryOptions.hashCode()
        result = 31 * result + (if (additionalPassengersIsrnsRequired) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryOptions(deliveryOptionInfo=$deliveryOptions, " +
            "additionalPassengersIsrnsRequired=$additionalPassengersIsrnsRequired)"
    }

    /**
     * Elements are written inline rather than with writeParcelable, so no class name is stored.
     * The reader must therefore know the element type, which the creator supplies by calling
     * DeliveryOption.CREATOR directly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(deliveryOptions.size)
        deliveryOptions.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (additionalPassengersIsrnsRequired) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * All properties are val, and all but stationCode are public, so an instance's equals and
     * hashCode stay fixed after construction.
     */
    class DeliveryOption(
        @SerializedName("id") val id: String,
        @SerializedName("display-name") val displayName: String,
        @SerializedName("description") val description: String,
        @SerializedName("postage-fees-apply") val postageFeesApply: Boolean,
        @SerializedName("is-available-for-free") val availableForFree: Boolean,
        @SerializedName("price") val price: Int,
        @SerializedName("is-refundable") val refundable: Boolean,
        @SerializedName("is-selected") val selected: Boolean,
        @SerializedName("pickup-location") val pickupLocation: String?,
        @SerializedName("station-code") private val stationCode: String,
        @SerializedName("type") val type: String,
        @SerializedName("smart-card-number") val smartCardNumber: String,
        @SerializedName("station-name") val stationName: String?,
    ) : Parcelable {

        class DeliveryOptionCreator : Parcelable.Creator<DeliveryOption> {
            override fun createFromParcel(parcel: Parcel): DeliveryOption {
                // Reads the fields in the order writeToParcel writes them. Only pickupLocation and
                // stationName may come back null; a null in any other string position makes its !!
                // throw.
                return DeliveryOption(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<DeliveryOption?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DeliveryOption> = DeliveryOptionCreator()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeliveryOption) return false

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
            if (stationName != other.stationName) return false

            return true
        }

        /**
         * pickupLocation and stationName add 0 when null, so two options that differ only by one
         * of those being null or an empty-hash string can collide.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + displayName.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + (if (postageFeesApply) 1 else 0)
            result = 31 * result + (if (availableForFree) 1 else 0)
            result = 31 * result + price
            result = 31 * result + (if (refundable) 1 else 0)
            result = 31 * result + (if (selected) 1 else 0)
            result = 31 * result + (pickupLocation?.hashCode() ?: 0)
            result = 31 * result + stationCode.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + smartCardNumber.hashCode()
            result = 31 * result + (stationName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DeliveryOptionInfo(id=$id, displayName=$displayName, description=$description, " +
                "postageFeesApply=$postageFeesApply, isAvailableForFree=$availableForFree, " +
                "price=$price, isRefundable=$refundable, isSelected=$selected, " +
                "pickupLocation=$pickupLocation, stationCode=$stationCode, type=$type, " +
                "smartCardNumber=$smartCardNumber, stationName=$stationName)"
        }

        /**
         * Must stay in step with DeliveryOptionCreator.createFromParcel. The outer parcel
         * concatenates these records, so one shifted field would misread every later element and
         * the trailing flag.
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
            out.writeString(stationName)
        }

        override fun describeContents(): Int = 0
    }
}
