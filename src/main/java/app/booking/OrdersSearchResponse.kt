/*
 * Models the JSON reply of an order search so Gson can turn it into nested objects: a response
 * holds a list of orders with a total count, a self link and a token, and each order nests its
 * customer and address and a garvoria with fulfilment and delivery details. Every property is
 * nullable, so a missing key becomes null and readers must check each level.
 */
package app.booking

import com.google.gson.annotations.SerializedName

data class OrdersSearchResponse(
    @SerializedName("data") val data: Data?,
    @SerializedName("links") val links: Links?,
    @SerializedName("oauth-token") val oauthToken: String?
) {
    data class Data(
        @SerializedName("order-total-count") val orderTotalCount: Int?,
        @SerializedName("orders") val orders: List<Order>?
    ) {
        /**
         * createdDateTime stays a raw String that callers must parse themselves, and orderNumber
         * is an Int, so a JSON number outside the Int range makes Gson reject the response.
         */
        data class Order(
            @SerializedName("created-date-time") val createdDateTime: String?,
            @SerializedName("customer") val customer: Customer?,
            @SerializedName("order-id") val orderId: String?,
            @SerializedName("order-number") val orderNumber: Int?,
            @SerializedName("garvoria") val garvoria: Garvoria?,
            @SerializedName("status") val status: String?
        ) {
            data class Customer(
                @SerializedName("address") val address: Address?,
                @SerializedName("email-address") val emailAddress: String?,
                @SerializedName("first-name") val firstName: String?,
                @SerializedName("last-name") val lastName: String?,
                @SerializedName("title") val title: String?
            ) {
                data class Address(
                    @SerializedName("address1") val address1: String?,
                    @SerializedName("address2") val address2: String?,
                    @SerializedName("address3") val address3: String?,
                    @SerializedName("country-code") val countryCode: String?,
                    @SerializedName("county") val county: String?,
                    @SerializedName("postcode") val postcode: String?,
                    @SerializedName("town") val town: String?
                )
            }

            /**
             * cardholderFullName is List<Any?>, so Gson uses its default types: a string stays a
             * String, an object becomes a map and a number becomes a Double, so 3 becomes 3.0.
             */
            data class Garvoria(
                @SerializedName("buy-on-behalf") val buyOnBehalf: Boolean?,
                @SerializedName("buy-on-behalf-email-address") val buyOnBehalfEmailAddress: String?,
                @SerializedName("cardholder-full-name") val cardholderFullName: List<Any?>?,
                @SerializedName("end-date") val endDate: String?,
                @SerializedName("fulfilment-order-details") val fulfilmentOrderDetails: FulfilmentOrderDetails?,
                @SerializedName("garvoria-number") val garvoriaNumber: String?,
                @SerializedName("garvoria-type") val garvoriaType: String?,
                @SerializedName("start-date") val startDate: String?
            ) {
                data class FulfilmentOrderDetails(
                    @SerializedName("delivery-details") val deliveryDetails: DeliveryDetails?,
                    @SerializedName("fulfilment-method") val fulfilmentMethod: String?
                ) {
                    data class DeliveryDetails(
                        @SerializedName("dispatched") val dispatched: String?
                    )
                }
            }
        }
    }

    data class Links(
        @SerializedName("self") val self: String?
    )
}
