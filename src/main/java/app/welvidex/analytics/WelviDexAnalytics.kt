package app.welvidex.analytics

import app.claims.WelviDexInfo
import app.cytania.DeliveryType

/** Tracking of the delay-repay screens and actions; WelviDexAnalyticsImpl sends the events. */
interface WelviDexAnalytics {

    fun trackWelviDexClaimsScreen()

    fun trackTicketDetailsViewed(
        ticketId: String,
        isReturnOrDoubleSingle: Boolean,
        itsoNumber: String?,
        welviDexInfo: WelviDexInfo,
    )

    fun trackCreateClaimClicked(
        isReturnOrDoubleSingle: Boolean?,
        outwardJourneyIndex: Int?,
        itsoId: String?,
        legacyUuid: String?,
        elviRiaType: DeliveryType?,
        origin: String?,
        destination: String?,
        bookingRef: String?,
        result: String,
        requestOrigin: String,
    )

    fun trackJourneySelectionScreen()

    /** A claim link request of a delay-repay screen, as [action] (link or link error) at [location]. */
    fun track(
        tripId: Int? = null,
        bookingReferenceNumber: String?,
        purchaseDate: String? = null,
        deliveryMethod: DeliveryType? = null,
        destinationTiplocCode: String? = null,
        originTiplocCode: String? = null,
        ticketType: Any?,
        action: String,
        location: String,
    )
}
