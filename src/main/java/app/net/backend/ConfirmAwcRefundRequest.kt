/*
 * Request body that sends a refund token under "refund-token".
 */
package app.net.backend

import com.google.gson.annotations.SerializedName

data class ConfirmAwcRefundRequest(
        @SerializedName("refund-token") val refundToken: String)
