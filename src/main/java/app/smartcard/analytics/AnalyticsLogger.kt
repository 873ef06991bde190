/*
 * Three no-argument calls, one per tracked event; implementations supply the event details.
 */
package app.smartcard.analytics

/** The order-smartcard page's analytics: its two buttons and its screen view. */
interface AnalyticsLogger {
    fun trackOrderSmartcardClick()
    fun trackOrderSmartcardScreen()
    fun trackPurchaseDifferentTicketClick()
}
