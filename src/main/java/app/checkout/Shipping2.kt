/*
 * Wraps the shipping method string that Order2 carries. Gson serializes it under "method", and it
 * is parceled as that single string.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Shipping2(
        @Expose @SerializedName("method") private val method: String
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Shipping2> = ShippingCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality and the hash depend only on method, so hashCode returns method's own hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shipping2) return false

        if (method != other.method) return false

        return true
    }

    override fun hashCode(): Int {
        return method.hashCode()
    }

    override fun toString(): String {
        return "ShippingRavelin(method=$method)"
    }

    /**
     * The parcel holds only this string, and ShippingCreator reads exactly one string back, which
     * keeps Order2's read of the following status aligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(method)
    }

    class ShippingCreator : Parcelable.Creator<Shipping2> {
        override fun createFromParcel(parcel: Parcel): Shipping2 {
            return Shipping2(parcel.readString())
        }

        override fun newArray(size: Int): Array<Shipping2?> {
            return arrayOfNulls(size)
        }
    }
}
