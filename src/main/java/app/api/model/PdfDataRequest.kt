package app.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Keys are hyphenated on the wire; dates are passed as plain strings.
 */
data class PdfDataRequest(
    @c_2("account-id")
    val accountId: String? = null,
    @c_2("membership-number")
    val membershipNumber:String? = null,
    @c_2("joining-date")
    val joiningDate:String? = null,
    @c_2("statement-date")
    val statementDate:String? = null
)
