/*
 * Delivery error carrying only a message string, parcelled via Parcelize.
 */
package app.ticket.delivery

import kotlinx.parcelize.Parcelize

@Parcelize
data class RaldaVanDisabled(
        val message: String) : DeliveryError()
