package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The 3-D Secure outcome sent with a checkout: the fraud check's reference, session and risk
 * verdict, whether liability shifted, and when the challenge started and ended (epoch millis).
 * Parcelled in declaration order, booleans as 1 or 0.
 */
data class RavelinRequestDetails(
        @Expose @SerializedName("conversation-token") private val conversation_token: String? = null,
        @Expose @SerializedName("has-3d-secure") private val has3DSecure: Boolean = false,
        @Expose @SerializedName("is-capture") private val isCapture: Boolean = false,
        @Expose @SerializedName("deferred-capture") private val deferredCapture: Boolean = false,
        @Expose @SerializedName("3ds-start-time") private val threeDSStartTime: Long = 0,
        @Expose @SerializedName("3ds-end-time") private val threeDSEndTime: Long = 0,
        @Expose @SerializedName("is-state-complete") private val isStateComplete: Boolean = false,
        @Expose @SerializedName("ravelin-reference") private val ravelinReference: String? = null,
        @Expose @SerializedName("liability-shifted") private val liabilityShifted: Boolean = false,
        @Expose @SerializedName("session-id") private val sessionId: String? = null,
        @Expose @SerializedName("risk-status") private val riskStatus: String? = null,
        @Expose @SerializedName("risk-reason") private val riskReason: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conversation_token)
        parcel.writeInt(if (has3DSecure) 1 else 0)
        parcel.writeInt(if (isCapture) 1 else 0)
        parcel.writeInt(if (deferredCapture) 1 else 0)
        parcel.writeLong(threeDSStartTime)
        parcel.writeLong(threeDSEndTime)
        parcel.writeInt(if (isStateComplete) 1 else 0)
        parcel.writeString(ravelinReference)
        parcel.writeInt(if (liabilityShifted) 1 else 0)
        parcel.writeString(sessionId)
        parcel.writeString(riskStatus)
        parcel.writeString(riskReason)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RavelinRequestDetails> {
            override fun createFromParcel(parcel: Parcel): RavelinRequestDetails = RavelinRequestDetails(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int): Array<RavelinRequestDetails?> = arrayOfNulls(size)
        }
    }
}
