/*
 * Holds a season ticket's type and end date, and moves them through a Parcel; Gson uses
 * SeasonTicketType.Adapter for the type field.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.selridex.app.SeasonTicketType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import android.os.Parcelable.Creator

data class SeasonInfo(
    @JsonAdapter(SeasonTicketType.Adapter::class)
    @SerializedName("season-type")
    var seasonType: SeasonTicketType? = null,

    @SerializedName("season-end-date")
    var seasonEndDate: String? = null
) : Parcelable {
    /**
     * The type is restored from its enum constant name through valueOf, which throws for a name
     * the enum does not declare, so the writer and the reader must share the same SeasonTicketType
     * constants.
     */
    private constructor(`in`: Parcel) : this(
        seasonType = if (`in`.readInt() == 0) null else SeasonTicketType.valueOf(
            `in`.readString()!!
        ),
        seasonEndDate = `in`.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null type writes only the 0 flag, so the reader must not try to read a name after it.
        if (seasonType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(seasonType!!.name)
        }
        out.writeString(seasonEndDate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Creator<SeasonInfo> = object : Creator<SeasonInfo> {
            override fun createFromParcel(`in`: Parcel): SeasonInfo {
                return SeasonInfo(`in`)
            }

            override fun newArray(size: Int): Array<SeasonInfo?> = arrayOfNulls(size)
        }
    }
}
