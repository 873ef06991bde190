/*
 * Describes the calling app as three JSON strings, each written under the key named in its
 * @SerializedName.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class App(
    @Expose
    @SerializedName("domain")
    val domain: String,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("platform")
    val platform: String
)
