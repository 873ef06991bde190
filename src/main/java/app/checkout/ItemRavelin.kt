/*
 * Represents one line item with name, category, integer price and quantity, plus an optional
 * travel ticket and optional custom data, for Gson and for Parcel transport. writeToParcel emits
 * the four scalars, then each optional object behind an int presence flag, and CREATOR rebuilds
 * the item reading in that same order.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ItemRavelin(
        @Expose
        @SerializedName("name")
        private val name: String,
        @Expose
        @SerializedName("category")
        private val category: String,
        @Expose
        @SerializedName("price")
        private val price: Int,
        @Expose
        @SerializedName("quantity")
        private val quantity: Int,
        @Expose
        @SerializedName("travel-ticket")
        private val travelTicket: TravelTicketRavelin? = null,
        @Expose
        @SerializedName("custom")
        private val custom: CustomRavelin? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(category)
        parcel.writeInt(price)
        parcel.writeInt(quantity)
        // Example: an item with no ticket but custom data writes 0 for the ticket, then 1 and the
        // custom int; the reader then skips the ticket creator and calls CustomRavelin's.
        if (travelTicket == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            travelTicket.writeToParcel(parcel, flags)
        }
        if (custom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            custom.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemRavelin> {
            // The flag reads sit inside the argument list and rely on left-to-right evaluation, so
            // the ticket flag is read before the custom flag.
            override fun createFromParcel(parcel: Parcel): ItemRavelin {
                return ItemRavelin(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else TravelTicketRavelin.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else CustomRavelin.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ItemRavelin?> {
                return arrayOfNulls(size)
            }
        }
    }
}
