/*
 * Request body with an optional record locator and context. The JSON key is spelled
 * "record-Locator".
 */
package app.net.backend

import com.google.gson.annotations.SerializedName

data class RetrieveCancellationSummaryRequest(@SerializedName(value = "record-Locator") val recordLocator: String? = null,
                                              @SerializedName(value = "context") val context: String? = null)
