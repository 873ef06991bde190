/*
 * Serializable record of a passenger id, code, description, and adult and child counts.
 */
package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null when its key is absent.
 */
@Serializable
data class GarvoRiaDto(
    @SerialName("passenger-id") val passengerId: String? = null,
    @SerialName("code") val code: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("adults") val adults: Int? = null,
    @SerialName("children") val children: Int? = null,
)
