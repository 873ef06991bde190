/*
 * Describes the order part of the pre-auth request. It combines app, item, shipping and status
 * records with top-level amounts.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The key "marketCity" is camelCase, while the other keys are hyphenated. creationTime is nullable
 * but has no default, so every caller must pass it explicitly, even when the value is null.
 */
data class Order(
    @Expose
    @SerializedName("app")
    val app: App,
    @Expose
    @SerializedName("country")
    val country: String,
    @Expose
    @SerializedName("creation-time")
    val creationTime: Int?,
    @Expose
    @SerializedName("currency")
    val currency: String,
    @Expose
    @SerializedName("items")
    val items: List<Item>,
    @Expose
    @SerializedName("order-id")
    val orderId: String,
    @Expose
    @SerializedName("marketCity")
    val marketCity: String,
    @Expose
    @SerializedName("price")
    val price: Int,
    @Expose
    @SerializedName("shipping")
    val shipping: Shipping,
    @Expose
    @SerializedName("status")
    val status: Status
)
