/*
 * Reply to a device link, holding only the linked date-time as raw text.
 */
package app.booking

import com.google.gson.annotations.SerializedName

data class OrderDeviceLinkResponse(
    @SerializedName("linkedDateTime") var linkedDateTime: String?
)
