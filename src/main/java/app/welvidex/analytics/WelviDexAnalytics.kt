package app.welvidex.analytics

import app.claims.WelviDexInfo
import app.cytania.DeliveryType as UserJourneyType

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
        elviRiaType: UserJourneyType?,
        origin: String?,
        destination: String?,
        bookingRef: String?,
        result: String,
        requestOrigin: String,
    )

    fun trackJourneySelectionScreen()
}
