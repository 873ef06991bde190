/*
 * Summarizes passengers and pricing: adult and passenger counts, cost and base cost, a promotion
 * percentage with its applied flag, a ticket type and a sort priority.
 */
package wallet.remote.model

/**
 * Every field is nullable and defaults to null, so a payload with any subset of these keys, even
 * none, still decodes.
 */
@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName(value="com.selridex.kmm.wallet.data.remote.model.OutwardPassengerSummaryDto")
public data class OutwardPassengerSummaryDto(@kotlinx.serialization.SerialName(value="adult-count") val adultCount: Int ? =null, @kotlinx.serialization.SerialName(value="passenger-count") val passengerCount: Int ? =null, @kotlinx.serialization.SerialName(value="cost") val cost: Int ? =null, @kotlinx.serialization.SerialName(value="base-cost") val baseCost: Int ? =null, @kotlinx.serialization.SerialName(value="promotion-percentage") val promotionPercentage: Int ? =null, @kotlinx.serialization.SerialName(value="is-promotion-applied") val isPromotionApplied: Boolean ? =null, @kotlinx.serialization.SerialName(value="ticket-type") val ticketType: String ? =null, @kotlinx.serialization.SerialName(value="sort-priority") val sortPriority: Int ? =null) {
    
    public companion object { }
}
