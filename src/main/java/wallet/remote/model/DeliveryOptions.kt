package wallet.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable data class representing a list of delivery options plus a flag indicating if ISRNs are required for additional passengers.
 *
 * @property deliveryOptionInfo the list of delivery option information, null if not included in the response
 * @property additionalPassengersIsrnsRequired indicates if ISRNs are required for additional passengers
 */
@Serializable
data class DeliveryOptions(
        @SerialName("delivery-option-info")
        val deliveryOptionInfo: MutableList<DeliveryOptionInfo>? = null,
        @SerialName("additional-passengers-isrns-required")
        val additionalPassengersIsrnsRequired: Boolean? = null)
