/*
 * Outer shape of the response: the result under "data", extra fields under "extension-data", plus
 * status and timestamp.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON keep these defaults; an explicit JSON null still sets null.
 */
data class Data(
    @SerializedName("data")
    val `data`: DataX? = DataX(),
    @SerializedName("extension-data")
    val extensionData: ExtensionData? = ExtensionData(),
    @SerializedName("status")
    val status: Int? = 0,
    @SerializedName("timestamp")
    val timestamp: Int? = 0
)
