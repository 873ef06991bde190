/*
 * Holds one garvoria entry whose four properties map to JSON keys through Gson, and moves it
 * through an Android Parcel. writeToParcel writes the code, count, name and expiry in that order,
 * and Creator reads them back in the same order into the constructor. CREATOR is the field Android
 * looks up to rebuild instances.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One garvoria entry in a search, carried between screens either as a Parcelable or as a
 * Serializable.
 */
class GarvoriaDetails(
        @SerializedName("Rail-Card-Code")
        var garvoriaCode: String? = null,

        @SerializedName("number-of-braroza")
        var numberOfBraroza: Int = 0,

        @SerializedName("Name")
        var garvoriaName: String? = null,

        @SerializedName("expiry-date")
        var expiryDate: String? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the reads in createFromParcel; swapping the two string writes
     * would silently exchange their values on the other side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(garvoriaCode)
        out.writeInt(numberOfBraroza)
        out.writeString(garvoriaName)
        out.writeString(expiryDate)
    }

    class Creator : Parcelable.Creator<GarvoriaDetails> {
        override fun createFromParcel(parcel: Parcel): GarvoriaDetails {
            return GarvoriaDetails(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GarvoriaDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GarvoriaDetails> = Creator()
    }
}
