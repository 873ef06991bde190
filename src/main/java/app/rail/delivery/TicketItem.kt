/*
 * One entry in ElviRiaOptionsResponse.data, holding an id, names, availability and refund flags
 * and a price, all mapped by annotation, plus three unannotated properties.
 */
package app.rail.delivery

import com.google.gson.annotations.SerializedName

/**
 * The three trailing properties are vars that default to null, empty and empty; apart from them,
 * isSelected is the only field that can be changed after construction.
 */
data class TicketItem(
    @SerializedName("id") val id: String,
    @SerializedName("display-name") val displayName: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("postage-fees-apply") val postageFeesApply: Boolean,
    @SerializedName("is-available-for-free") val isAvailableForFree: Boolean,
    @SerializedName("price") val price: Double,
    @SerializedName("is-refundable") val isRefundable: Boolean,
    @SerializedName("is-selected") var isSelected: Boolean,
    var tvmPickupLocation:String? = null,
    var smartCardNumber: String? = "",
    var istoLocation: String? = ""
)
