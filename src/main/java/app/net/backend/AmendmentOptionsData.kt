/*
 * Wraps the list of amendment options found under the "reasons" key and makes it parcelable as a
 * count followed by the entries. Each entry is written by AmendmentOption.writeToParcel and read
 * back through AmendmentOption.CREATOR, so the list keeps its byte layout whole.
 */
package app.net.backend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AmendmentOptionsData(@SerializedName(value = "reasons") val amendmentOptions: ArrayList<AmendmentOption>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size goes first so the creator knows how many options to read before it stops.
        out.writeInt(amendmentOptions.size)
        amendmentOptions.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmendmentOptionsData> = AmendmentOptionsDataCreator()
    }

    class AmendmentOptionsDataCreator : Parcelable.Creator<AmendmentOptionsData> {
        override fun createFromParcel(input: Parcel): AmendmentOptionsData {
            // A size of 0 runs the loop no times and gives back an empty list. A size of 2 reads
            // two title/flag/id groups in order.
            val listSize = input.readInt()
            val refundReasons = ArrayList<AmendmentOption>()
            (0 until listSize).mapTo(refundReasons) { AmendmentOption.CREATOR.createFromParcel(input) }
            return AmendmentOptionsData(
                    amendmentOptions = refundReasons)
        }

        override fun newArray(size: Int): Array<AmendmentOptionsData?> {
            return arrayOfNulls(size)
        }
    }
}
