/*
 * Bundles a customer, a device, an order and a timestamp into one request. Gson can serialize it
 * under the SerializedName keys, and Android can pass it between components as a Parcelable.
 * writeToParcel flattens the three nested objects in place, each through its own writeToParcel,
 * and then writes the timestamp. CheckoutRequestCreator rebuilds them by calling each type's
 * CREATOR in that same order.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckoutRequest2(
        @Expose @SerializedName("customer") private val customer: CustomerRavelin,
        @Expose @SerializedName("device") private val device: DeviceRavelin,
        @Expose @SerializedName("order") private val order: Order2,
        @Expose @SerializedName("timestamp") private val timestamp: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two requests are equal only when all four fields are equal, which matches the fields that
     * hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutRequest2) return false

        if (customer != other.customer) return false
        if (device != other.device) return false
        if (order != other.order) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = customer.hashCode()
        result = 31 * result + device.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "RavelinPreRequestCheckout(customer=$customer, device=$device, order=$order, timestamp=$timestamp)"
    }

    /**
     * No type tag is written before the nested objects, so the reader must already know their
     * types and order. Reordering these calls without changing createFromParcel in the same way
     * shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        customer.writeToParcel(out, flags)
        device.writeToParcel(out, flags)
        order.writeToParcel(out, flags)
        out.writeLong(timestamp)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutRequest2> = CheckoutRequestCreator()
    }

    class CheckoutRequestCreator : Parcelable.Creator<CheckoutRequest2> {
        override fun createFromParcel(parcel: Parcel): CheckoutRequest2 {
            return CheckoutRequest2(CustomerRavelin.CREATOR.createFromParcel(parcel), DeviceRavelin.CREATOR.createFromParcel(parcel), Order2.CREATOR.createFromParcel(parcel), parcel.readLong())
        }

        override fun newArray(size: Int): Array<CheckoutRequest2?> {
            return arrayOfNulls(size)
        }
    }
}
