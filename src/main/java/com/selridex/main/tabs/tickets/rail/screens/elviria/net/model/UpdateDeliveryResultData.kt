/*
 * Gson model for a delivery update reply: a success flag and a message.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model

import com.google.gson.annotations.SerializedName

data class UpdateDeliveryResultData(@SerializedName("success") val success: Boolean, @SerializedName("message") val message: String) {

}
