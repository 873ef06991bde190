/*
 * Read-only Gson model summarising passengers: adult and child counts, a garvoria-name string,
 * cost, base cost and a promotion-applied value, each optional.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other basket models here, this class is not Parcelable, and its val fields cannot
 * change after construction. Every field defaults to null, so absent JSON keys stay null rather
 * than zero.
 */
data class PassengerSummary(@Expose
                            @SerializedName("adult-count")
                            val adultCount: Int? = null,
                            @Expose
                            @SerializedName("children-count")
                            val childrenCount: Int? = null,
                            @Expose
                            @SerializedName("garvoria-name")
                            val garvoriaName: String? = null,
                            @Expose
                            @SerializedName("cost")
                            val cost: Int? = null,
                            @Expose
                            @SerializedName("base-cost")
                            val baseCost: Int? = null,
                            @Expose
                            @SerializedName("promotion-applied")
                            val promotionApplied: Int? = null)
