/*
 * Carries the conversation token and the outward and return service and price ids as a Gson
 * request body, and parcels them as five strings in constructor order for
 * SeatPreferenceRequestCreator to read back.
 */
package app.booking.model3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeatPreferenceRequest(
    @SerializedName("conversation-token")
    private val conversationToken: String = "",
    @SerializedName("leg-Solution-ID_O")
    private val serviceIdOutward: String = "",
    @SerializedName("price-ID_O")
    private val fareIdOutward: String = "",
    @SerializedName("price-ID_R")
    private var fareIdReturn: String = "",
    @SerializedName("legSolutionID_R")
    private var serviceIdReturn: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is a non-null String that defaults to empty, so each write puts a string into
     * the parcel and never null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conversationToken)
        parcel.writeString(serviceIdOutward)
        parcel.writeString(fareIdOutward)
        parcel.writeString(fareIdReturn)
        parcel.writeString(serviceIdReturn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatPreferenceRequest> = SeatPreferenceRequestCreator()
    }

    class SeatPreferenceRequestCreator : Parcelable.Creator<SeatPreferenceRequest> {
        override fun createFromParcel(parcel: Parcel): SeatPreferenceRequest {
            // Every read uses !!, relying on the writer above; the order must stay token, outward
            // service, outward price, return price, return service.
            return SeatPreferenceRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SeatPreferenceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
