/*
 * Holds a warning's class, help and msg texts; class is a Kotlin keyword, so its field is named
 * classX.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.SerializedName

data class Warning(
    @SerializedName("class")
    val classX: String? = null,
    @SerializedName("help")
    val help: String? = null,
    @SerializedName("msg")
    val msg: String? = null
)
