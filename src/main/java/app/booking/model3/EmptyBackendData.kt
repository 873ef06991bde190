/*
 * A SingleBackendData<SeatPreferenceData> with no fields of its own that parcels as one int, so it
 * can travel through Parcelable or Serializable paths like the other models.
 */
package app.booking.model3

import android.os.Parcel
import android.os.Parcelable
import com.selridex.net.models.SingleBackendData
import java.io.Serializable

class EmptyBackendData : SingleBackendData<SeatPreferenceData>(), Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The single int keeps the parcel non-empty; the creator must read it back so any later
        // data in the same parcel stays aligned.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyBackendData> = EmptyBackendDataCreator()
    }

    class EmptyBackendDataCreator : Parcelable.Creator<EmptyBackendData> {
        override fun createFromParcel(parcel: Parcel): EmptyBackendData {

            @Suppress("UNUSED_VARIABLE")
            val read = parcel.readInt()
            return EmptyBackendData()
        }

        override fun newArray(size: Int): Array<EmptyBackendData?> {
            return arrayOfNulls(size)
        }
    }
}
