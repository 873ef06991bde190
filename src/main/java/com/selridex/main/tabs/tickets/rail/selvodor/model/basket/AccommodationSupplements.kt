/*
 * Maps two optional JSON strings onto a Gson model that Parcelize turns into a Parcelable for
 * passing between Android components.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to null, so omitted keys leave them unset.
 */
@Parcelize
data class AccommodationSupplements(@Expose
                                    @SerializedName("description")
                                    var description: String? = null,
                                    @Expose
                                    @SerializedName("reservation-status")
                                    var reservation_status: String? = null) : Parcelable
