package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the JSON key in its SerializedName annotation; all are non-null, so the payload must
 * supply every key.
 */
data class ITSOLocationData(
    @SerializedName("code") val code: String,
    @SerializedName("crs") val crs: String,
    @SerializedName("is-smartcard-eligible") val isSmartcardEligible: Boolean,
    @SerializedName("isgroup") val isGroup: Boolean,
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
    @SerializedName("name") val name: String,
    @SerializedName("name-with-crs") val nameWithCrs: String,
    @SerializedName("nlc") val nlc: String,
    @SerializedName("tod") val tod: Boolean
)
