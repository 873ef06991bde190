/*
 * Holds a code, a name and an optional applied flag that Gson fills from JSON and that Android can
 * pass between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must use the
 * same field order: two strings, then a presence int, then the flag as an int.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GarvoriaList(
        @Expose
        @SerializedName("code")
        val code: String? = null,

        @Expose
        @SerializedName("name")
        val name: String? = null,

        @Expose
        @SerializedName("applied")
        val applied: Boolean? = null
) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                        writeString(code)
                        writeString(name)
                        // A null flag is written first, then the value when present
                        applied?.let {
                                parcel.writeInt(1)
                                // For example, true writes 1 then 1, false writes 1 then 0, and
                                // null writes a single 0.
                                parcel.writeInt(if (it) 1 else 0)
                        } ?: parcel.writeInt(0)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<GarvoriaList> {
                override fun createFromParcel(parcel: Parcel): GarvoriaList {
                        // The third argument reads the presence int first and reads the flag only
                        // when it is nonzero, so a marker of 0 yields null without consuming
                        // another int.
                        return GarvoriaList(
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<GarvoriaList?> {
                        return arrayOfNulls(size)
                }
        }
}
