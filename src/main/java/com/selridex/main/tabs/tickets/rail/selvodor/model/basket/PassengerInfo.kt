/*
 * Holds adult and child passenger counts read from JSON, plus their derived total.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PassengerInfo(
    @Expose
    @SerializedName("adults")
    var adults: Int = 0,
    @Expose
    @SerializedName("children")
    var children: Int = 0
) : Parcelable {

    /**
     * Recomputed on every read, so later changes to adults or children show up; 2 adults and 1
     * child give 3.
     */
    val passengersCount: Int
        get() = this.adults + this.children
}
