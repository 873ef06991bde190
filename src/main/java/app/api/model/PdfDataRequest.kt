/*
 * Request body serialised by Gson that puts four optional string fields under hyphenated JSON
 * keys; each field defaults to null.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class PdfDataRequest(
    @SerializedName("account-id")
    val accountId: String? = null,
    @SerializedName("membership-number")
    val membershipNumber:String? = null,
    @SerializedName("joining-date")
    val joiningDate:String? = null,
    @SerializedName("statement-date")
    val statementDate:String? = null
)
