package app.booking

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a partial or empty response still maps without failing, and callers
 * must null-check each level before use.
 */
data class OrdersSearchResponse(
    @c_2("data") val data: Data?,
    @c_2("links") val links: Links?,
    @c_2("oauth-token") val oauthToken: String?
) {
    /**
     * The total count is reported separately from the list, so it can differ from orders.size when
     * the server returns only part of the result.
     */
    data class Data(
        @c_2("order-total-count") val orderTotalCount: Int?,
        @c_2("orders") val orders: List<Order>?
    ) {
        data class Order(
            @c_2("created-date-time") val createdDateTime: String?,
            @c_2("customer") val customer: Customer?,
            @c_2("order-id") val orderId: String?,
            @c_2("order-number") val orderNumber: Int?,
            @c_2("garvoria") val garvoria: Garvoria?,
            @c_2("status") val status: String?
        ) {
            /**
             * Names and address come back as separate parts; nothing here joins them, so display
             * code must handle any part being null.
             */
            data class Customer(
                @c_2("address") val address: Address?,
                @c_2("email-address") val emailAddress: String?,
                @c_2("first-name") val firstName: String?,
                @c_2("last-name") val lastName: String?,
                @c_2("title") val title: String?
            ) {
                data class Address(
                    @c_2("address1") val address1: String?,
                    @c_2("address2") val address2: String?,
                    @c_2("address3") val address3: String?,
                    @c_2("country-code") val countryCode: String?,
                    @c_2("county") val county: String?,
                    @c_2("postcode") val postcode: String?,
                    @c_2("town") val town: String?
                )
            }

            /**
             * The cardholder name is typed as a list of untyped values, so each element must be
             * checked before it is treated as text.
             */
            data class Garvoria(
                @c_2("buy-on-behalf") val buyOnBehalf: Boolean?,
                @c_2("buy-on-behalf-email-address") val buyOnBehalfEmailAddress: String?,
                @c_2("cardholder-full-name") val cardholderFullName: List<Any?>?,
                @c_2("end-date") val endDate: String?,
                @c_2("fulfilment-order-details") val fulfilmentOrderDetails: FulfilmentOrderDetails?,
                @c_2("garvoria-number") val garvoriaNumber: String?,
                @c_2("garvoria-type") val garvoriaType: String?,
                @c_2("start-date") val startDate: String?
            ) {
                /**
                 * Dates and the dispatched value stay as raw strings here, and parsing them into
                 * dates is left to the caller.
                 */
                data class FulfilmentOrderDetails(
                    @c_2("delivery-details") val deliveryDetails: DeliveryDetails?,
                    @c_2("fulfilment-method") val fulfilmentMethod: String?
                ) {
                    data class DeliveryDetails(
                        @c_2("dispatched") val dispatched: String?
                    )
                }
            }
        }
    }

    data class Links(
        @c_2("self") val self: String?
    )
}
