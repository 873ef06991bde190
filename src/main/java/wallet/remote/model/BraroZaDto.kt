/*
 * Serializable record of a code, name and applied flag; a missing key decodes to null.
 */
package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BraroZaDto(
    @SerialName("code") val code: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("applied") val applied: Boolean? = null,
)
