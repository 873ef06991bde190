/*
 * Holds a season-ticket holder's name, photocard and postcode for Gson, and implements Parcelable
 * by hand rather than through generated code.
 */
package app.booking.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeasonUserDetail(
    @SerializedName("title")
    val title:String,
    @SerializedName("initials")
    val initials:String,
    @SerializedName("surname")
    val surname:String,
    @SerializedName("photocard")
    val photocard:String,
    @SerializedName("photocard-id")
    val photocardId:String,
    @SerializedName("postcode")
    val postcode:String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the six strings in constructor order, and createFromParcel reads them back in that
     * same order, so reordering either side shifts every field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(initials)
        out.writeString(surname)
        out.writeString(photocard)
        out.writeString(photocardId)
        out.writeString(postcode)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SeasonUserDetail> {
        /**
         * Each readString()!! throws NullPointerException if the parcel holds a null string at
         * that position.
         */
        override fun createFromParcel(parcel: Parcel): SeasonUserDetail {
            return SeasonUserDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SeasonUserDetail?> {
            return arrayOfNulls(size)
        }
    }
}
