package wallet.remote.model

import kotlinx.serialization.Serializable

/**
 * Serializable data class representing error details if an error code has been returned.
 *
 * @property title the error title
 * @property status the status code returned by the server
 * @property detail a more detailed error description
 * @property instance the error instance
 */
@Serializable
data class ErrorDetails(
        val title: String? = null,
        val status: Int? = null,
        val detail: String? = null,
        val instance: String? = null)
