/*
 * Describes a ticket for kotlinx.serialization: actions, origin and destination codes, route code,
 * price in pence and claims, each nullable and defaulting to null when its key is absent.
 */
package welvidex.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property-level SerialName annotations map the hyphenated JSON keys, such as
 * "price-In-Pence", onto camelCase properties.
 */
@Serializable
@SerialName("com.selridex.kmm.welvidex.data.remote.models.WelviDexTicketDto")
data class WelviDexTicketDto(
    val actions: List<String>? = null,

    @SerialName("origin-Nlc")
    val originNlc: String? = null,

    @SerialName("destination-Nlc")
    val destinationNlc: String? = null,

    @SerialName("route-code")
    val routeCode: String? = null,

    @SerialName("price-In-Pence")
    val priceInPence: Long? = null,

    val claims: List<GatewayConfig>? = null
)
