/*
 * Describes a device through fields such as its ID, IP address, language, manufacturer, model, OS,
 * type and user agent, for Gson and for Parcel transport. Every field is a non-null String,
 * written by writeToParcel and read by CREATOR in one fixed order.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceRavelin(
    @Expose
    @SerializedName("device-id")
    private val deviceId: String,
    @Expose
    @SerializedName("ip-address")
    private val ipAddress: String,
    @Expose
    @SerializedName("language")
    private val language: String,
    @Expose
    @SerializedName("manufacturer")
    private val manufacturer: String,
    @Expose
    @SerializedName("model")
    private val model: String,
    @Expose
    @SerializedName("os")
    private val os: String,
    @Expose
    @SerializedName("type")
    private val type: String,
    @Expose
    @SerializedName("user-agent")
    private val userAgent: String) : Parcelable {

    /**
     * Because all eight fields share the String type, swapping two writes or two reads compiles
     * and runs but silently swaps values, for example model landing in os.
     */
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
            override fun createFromParcel(parcel: Parcel): DeviceRavelin {
                // Arguments are read left to right in declaration order; any null string read from
                // the parcel fails at its !!.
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
