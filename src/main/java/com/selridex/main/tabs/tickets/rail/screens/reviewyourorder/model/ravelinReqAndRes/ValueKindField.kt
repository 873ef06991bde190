/*
 * Holds an optional numeric value-kind, which stays null when the key is absent.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.SerializedName

data class ValueKindField(
    @SerializedName("value-kind")
    val valueKind: Int? = null
)
