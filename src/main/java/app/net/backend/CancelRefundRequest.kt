/*
 * Request body that carries only the refund token to cancel.
 */
package app.net.backend

import com.google.gson.annotations.SerializedName

data class CancelRefundRequest(@SerializedName(value = "refund-token") val refundToken: String)
