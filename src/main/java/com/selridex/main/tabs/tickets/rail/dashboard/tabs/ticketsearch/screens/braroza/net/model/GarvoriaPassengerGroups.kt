/*
 * Carries a garvoria group's counts, adults, children, name, expiry and code between screens and
 * network payloads. Gson fills the properties from their JSON keys, and the Parcel methods copy
 * all eight fields. writeToParcel and Creator.createFromParcel follow the constructor's parameter
 * order, so adding a field means changing all three places together.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Garvoria group with two spellings of the count and code keys
 * ("numberOfBraroza"/"number-of-braroza", "garvoriaCode"/"garvoria-code"), each bound to its
 * own property, so either may be filled depending on the payload.
 */
class GarvoriaPassengerGroups(

        @SerializedName("numberOfBraroza")
        @JvmField var numberOfBrarozaNew: Int = 0,

        @SerializedName("garvoria-code")
        @JvmField var garvoriaCode: String? = null,

        @SerializedName("adults")
        @JvmField var adults: Int = 0,

        @SerializedName("children")
        @JvmField var children: Int = 0,

        @SerializedName("number-of-braroza")
        @JvmField var numberOfBraroza: Int = 0,

        @SerializedName("name")
        @JvmField var garvoriaName: String? = null,

        @SerializedName("expiry-date")
        @JvmField var expiryDate: String? = null,

        @SerializedName("garvoriaCode")
        @JvmField var garvoriaCodeNew: String? = null

) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The written sequence of types is int, string, int, int, int, string, string, string; the
        // reads in createFromParcel rely on exactly this sequence.
        out.writeInt(numberOfBrarozaNew)
        out.writeString(garvoriaCode)
        out.writeInt(adults)
        out.writeInt(children)
        out.writeInt(numberOfBraroza)
        out.writeString(garvoriaName)
        out.writeString(expiryDate)
        out.writeString(garvoriaCodeNew)
    }

    class Creator : Parcelable.Creator<GarvoriaPassengerGroups> {
        override fun createFromParcel(parcel: Parcel): GarvoriaPassengerGroups {
            // Arguments are positional, so each read lands in the constructor parameter at the
            // same position as its matching write.
            return GarvoriaPassengerGroups(parcel.readInt(), parcel.readString(),
                    parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GarvoriaPassengerGroups?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GarvoriaPassengerGroups> = Creator()
    }
}
