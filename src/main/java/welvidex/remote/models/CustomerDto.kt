package welvidex.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The signed-in customer a delay-repay link is asked for. */
@Serializable
data class CustomerDto(
    @SerialName("title") val title: String?,
    @SerialName("customer-id") val customerId: String?,
    @SerialName("email") val email: String?,
    @SerialName("first-name") val firstName: String?,
    @SerialName("last-name") val lastName: String?
)
