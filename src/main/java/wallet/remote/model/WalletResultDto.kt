package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable class representing the response from the wallet service.
 *
 * @property statusCode the status code of the response
 * @property data wallet bookings information in the result, if any
 * @property errorDetails details of the error in the response, if any
 */
@Serializable
class WalletResultDto(
        @SerialName("status-code")
        val statusCode: String,
        val data: WalletBookings? = null,
        @SerialName("error-details")
        val errorDetails: ErrorDetails? = null)
