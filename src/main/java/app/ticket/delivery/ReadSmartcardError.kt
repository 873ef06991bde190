/*
 * Delivery error pairing a message with a colour value for it.
 */
package app.ticket.delivery

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReadSmartcardError(
        val message: String,
        val msgColor: Int) : DeliveryError()
