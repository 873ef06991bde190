/*
 * Pairs an optional outward JourneyDetail with an optional return one and makes the pair
 * Parcelable. Each side is written as a presence int, 0 for null or 1 followed by that detail's
 * own fields, and JourneyCreator reads the same two-part layout back. A one-way journey therefore
 * round-trips with returnDetail null.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Journey2(
    @SerializedName("outward-detail") val outwardDetail: JourneyDetail?,
    @SerializedName("return-detail") val returnDetail: JourneyDetail?,
) : Parcelable {

    class JourneyCreator : Parcelable.Creator<Journey2> {
        override fun createFromParcel(parcel: Parcel): Journey2 {
            return Journey2(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    JourneyDetail.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    JourneyDetail.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<Journey2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Journey2> = JourneyCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Journey2) return false

        if (outwardDetail != other.outwardDetail) return false
        if (returnDetail != other.returnDetail) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's Any?.hashCode extension yields 0 for null, so a journey with both sides null
        // hashes to 31 * 0 + 0 = 0.
        var result = outwardDetail.hashCode()
        result = 31 * result + returnDetail.hashCode()
        return result
    }

    override fun toString(): String {
        return "Journey(outwardDetail=$outwardDetail, returnDetail=$returnDetail)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (outwardDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            outwardDetail.writeToParcel(out, flags)
        }
        if (returnDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            returnDetail.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0
}
