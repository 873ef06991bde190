/*
 * Holds customer ID, email, name and registration-time fields for Gson, where Expose and
 * SerializedName pick the keys, and for Parcel transport. writeToParcel emits three strings then a
 * long, and CREATOR reads them back in the same order.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerRavelin(
    @Expose
    @SerializedName("customer-id")
    private val customerId: String,
    @Expose
    @SerializedName("email")
    private val email: String,
    @Expose
    @SerializedName("name")
    private val name: String,
    @Expose
    @SerializedName("registration-time")
    private val registrationTime: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeLong(registrationTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<CustomerRavelin> {
                // Kotlin evaluates these reads left to right, matching the write order; each !!
                // throws if the parcel holds a null string.
                override fun createFromParcel(parcel: Parcel): CustomerRavelin {
                    return CustomerRavelin(
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<CustomerRavelin?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
