/*
 * Gson request payload for searching orders by email, order number, card number or cardholder
 * name, with paging fields.
 */
package app.booking

import com.google.gson.annotations.SerializedName

/**
 * Every criterion is nullable, so under default Gson settings only the fields that are set reach
 * the JSON; whether page numbering starts at zero or one is not decided here.
 */
data class OrderSearchReqBody(
    @SerializedName("cardholder")
    val cardholder: Cardholder?,
    @SerializedName("emailAddress")
    val emailAddress: String?,
    @SerializedName("orderNumber")
    val orderNumber: String?,
    @SerializedName("pageNumber")
    val pageNumber: Int?,
    @SerializedName("pageSize")
    val pageSize: Int?,
    @SerializedName("garvoriaOrPhotocardNumber")
    val garvoriaOrPhotocardNumber: String?
) {
    /**
     * First and last name are sent nested under "cardholder", not as top-level fields.
     */
    data class Cardholder(
        @SerializedName("firstName")
        val firstName: String?,
        @SerializedName("lastName")
        val lastName: String?
    )
}
