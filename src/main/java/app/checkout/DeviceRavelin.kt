package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Eight string fields parcelled in declaration order.
 */
data class DeviceRavelin(
    @a_2
    @c_2("device-id")
    private val deviceId: String,
    @a_2
    @c_2("ip-address")
    private val ipAddress: String,
    @a_2
    @c_2("language")
    private val language: String,
    @a_2
    @c_2("manufacturer")
    private val manufacturer: String,
    @a_2
    @c_2("model")
    private val model: String,
    @a_2
    @c_2("os")
    private val os: String,
    @a_2
    @c_2("type")
    private val type: String,
    @a_2
    @c_2("user-agent")
    private val userAgent: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(ipAddress)
        parcel.writeString(language)
        parcel.writeString(manufacturer)
        parcel.writeString(model)
        parcel.writeString(os)
        parcel.writeString(type)
        parcel.writeString(userAgent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceRavelin> {
            // The eight readString calls are positional, so reordering the constructor parameters
            // without changing writeToParcel swaps values such as model and os silently; any null
            // string makes !! throw.
            override fun createFromParcel(parcel: Parcel): DeviceRavelin {
                return DeviceRavelin(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DeviceRavelin?> {
                return arrayOfNulls(size)
            }
        }
    }
}
