/*
 * Sends one event for each chosen delivery type through the shared tracker.
 */
package fttanalytics

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.cytania.DeliveryType

/**
 * Analytics of the ticket card on the plan screen: which way of getting the ticket was chosen.
 */
class FttTicketAnalytics(private val analytics: AnalyticsTracker) {

    fun trackDeliveryType(deliveryType: DeliveryType) {
        // Category and action are fixed. The label is the enum constant's name, so renaming a
        // DeliveryType constant changes the value that is reported.
        analytics.track(
            AnalyticsEvent.builder()
                .category("FTT ticket")
                .action("delivery_type_selected")
                .label(deliveryType.name)
                .build()
        )
    }
}
