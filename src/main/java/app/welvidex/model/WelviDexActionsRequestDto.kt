/*
 * Serializable request holding an optional bookings list, null by default, under a fully qualified
 * serial name.
 */
package app.welvidex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selridex.kmm.welvidex.data.remote.models.request.WelviDexActionsRequestDto")
data class WelviDexActionsRequestDto(
        val bookings: List<WelviDexBookingRequestDto>? = null
) {
        companion object {}
}
