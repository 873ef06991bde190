package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The travel ticket of a checkout line item: what it is, who travels and on which routes. Parcelled
 * in declaration order; the routes as a count and then each route.
 */
data class TravelTicketRavelin(
        @Expose @SerializedName("description") private val description: String,
        @Expose @SerializedName("discount-card-id") private val discountCardId: String? = null,
        @Expose @SerializedName("passenger") private val passenger: Passenger2,
        @Expose @SerializedName("routes") private val routes: List<Route2>,
        @Expose @SerializedName("ticket-class") private val ticketClass: String,
        @Expose @SerializedName("ticket-id") private val ticketId: String,
        @Expose @SerializedName("ticket-type") private val ticketType: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(discountCardId)
        passenger.writeToParcel(parcel, flags)
        parcel.writeInt(routes.size)
        routes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(ticketClass)
        parcel.writeString(ticketId)
        parcel.writeString(ticketType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TravelTicketRavelin> {
            override fun createFromParcel(parcel: Parcel): TravelTicketRavelin = TravelTicketRavelin(
                    parcel.readString()!!,
                    parcel.readString(),
                    Passenger2.CREATOR.createFromParcel(parcel),
                    List(parcel.readInt()) { Route2.CREATOR.createFromParcel(parcel) },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)

            override fun newArray(size: Int): Array<TravelTicketRavelin?> = arrayOfNulls(size)
        }
    }
}
