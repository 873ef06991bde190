/*
 * Three properties go out under other keys: userAuthEmail as emailAddress, currentPage as
 * pageNumber and garvoriaNumber as garvoriaOrPhotocardNumber. firstname is also sent at the top
 * level, separate from cardholder.firstName.
 */
package app.booking

import com.google.gson.annotations.SerializedName

/**
 * Gson body of Orders_Search: the cardholder's name, the customer's email and the garvoria
 * number, one page of results at a time. Null fields are left out of the JSON.
 */
data class OrderSearchRequest(
    @SerializedName("cardholder") val cardholder: SearchCardholder?,
    @SerializedName("emailAddress") val userAuthEmail: String?,
    @SerializedName("firstname") val firstname: String?,
    @SerializedName("pageSize") val pageSize: Int?,
    @SerializedName("pageNumber") val currentPage: Int?,
    @SerializedName("garvoriaOrPhotocardNumber") val garvoriaNumber: String?
) {
    data class SearchCardholder(
        @SerializedName("firstName") val firstName: String?,
        @SerializedName("lastName") val lastName: String?
    )
}
