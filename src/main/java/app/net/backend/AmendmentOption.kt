/*
 * Holds one amendment option read from JSON and lets it be passed between Android components as a
 * Parcelable. writeToParcel writes the title, a 0/1 flag and the id in that order.
 * AmendmentOptionCreator reads them back in that same order, so a change to one side must be made
 * on the other.
 */
package app.net.backend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AmendmentOption(@SerializedName(value = "description") val title: String,
                           @SerializedName(value = "explanation-mandatory") val explanationMandatory: Boolean,
                           @SerializedName(value = "id") val id: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The flag travels as 1 or 0, and the creator turns any nonzero value back into true.
        out.writeInt(if (explanationMandatory) 1 else 0)
        out.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmendmentOption> = AmendmentOptionCreator()
    }

    class AmendmentOptionCreator : Parcelable.Creator<AmendmentOption> {
        override fun createFromParcel(input: Parcel): AmendmentOption {
            return AmendmentOption(
                title = input.readString(),
                explanationMandatory = input.readInt() != 0,
                id = input.readInt())
        }

        override fun newArray(size: Int): Array<AmendmentOption?> {
            return arrayOfNulls(size)
        }
    }
}
