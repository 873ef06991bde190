package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each property maps to the JSON key in its c_2 annotation; all are non-null, so the payload must
 * supply every key.
 */
data class ITSOLocationData(
    @c_2("code") val code: String,
    @c_2("crs") val crs: String,
    @c_2("is-smartcard-eligible") val isSmartcardEligible: Boolean,
    @c_2("isgroup") val isGroup: Boolean,
    @c_2("latitude") val latitude: String,
    @c_2("longitude") val longitude: String,
    @c_2("name") val name: String,
    @c_2("name-with-crs") val nameWithCrs: String,
    @c_2("nlc") val nlc: String,
    @c_2("tod") val tod: Boolean
)
