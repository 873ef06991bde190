/*
 * Reads "extension-data" by one exact key matched verbatim, so Gson skips any other keys in that
 * object.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes

import com.google.gson.annotations.SerializedName
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ravelinReqAndRes.ValueKindField

data class ExtensionData(
    @SerializedName("unknown-field:5054389259324204745")
    val unknownField5054389259324204745: ValueKindField? = null
)
