/*
 * Logs claims-flow analytics to an event logger fetched from Koin. Screens are reported with
 * logScreenView, and other actions become an Event whose params list is built from typed
 * parameters. Nullable inputs are wrapped with let and filtered by listOfNotNull, so absent values
 * are dropped rather than sent empty. Two private extension helpers turn booking info and delivery
 * type into parameter lists, which are appended to those events.
 */
package app.welvidex.analytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.analytics4.FirebaseEventLogger
import app.tracking.Event
import app.tracking.EventParam
import app.claims.WelviDexInfo
import app.cytania.DeliveryType

class WelviDexAnalyticsImpl : WelviDexAnalytics, KoinComponent {

    /**
     * Koin resolves this lazily, so the lookup happens when an event or screen view is first
     * logged.
     */
    private val tracker: FirebaseEventLogger by inject()

    /**
     * Returned as a list so it can be joined onto the other params with +.
     */
    private fun WelviDexInfo.bookingReferenceProperties() = listOf(
        EventParam.StringParam("booking_reference", this.bookingReference),
    )

    private fun DeliveryType.deliveryTypeProperties() = listOf(
        EventParam.StringParam("delivery_type", this.value),
    )

    override fun trackWelviDexClaimsScreen() {
        tracker.logScreenView("dr_claim", "WelviDexClaimsViewModel")
    }

    override fun trackTicketDetailsViewed(
        ticketId: String,
        isReturnOrDoubleSingle: Boolean,
        itsoNumber: String?,
        welviDexInfo: WelviDexInfo,
    ) {
        // The ITSO number is included only when it is non-null, while the ticket id, the return
        // flag and the booking reference are always sent.
        tracker.logEvent(
            Event(
                eventName = "dr_data_view_ticket_details",
                params = listOfNotNull(
                    EventParam.StringParam("ticket_id", ticketId),
                    EventParam.BoolParam("is_return_or_2_singles", isReturnOrDoubleSingle),
                    itsoNumber?.let { EventParam.StringParam("itso_card_number", it) },
                ) + welviDexInfo.bookingReferenceProperties(),
            ),
        )
    }

    override fun trackCreateClaimClicked(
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
    ) {
        // Params go in a fixed order: optional journey fields first, then the delivery type if
        // given, then the result and the request origin, which are always present. With every
        // nullable argument null, the event carries just those two.
        tracker.logEvent(
            Event(
                eventName = "dr_create_claim_clicked",
                params = listOfNotNull(
                    isReturnOrDoubleSingle?.let { EventParam.BoolParam("is_return_or_2_singles", it) },
                    outwardJourneyIndex?.let { EventParam.LongParam("trip_id", it.toLong()) },
                    origin?.let { EventParam.StringParam("origin", it) },
                    destination?.let { EventParam.StringParam("destination", it) },
                ) + elviRiaType?.deliveryTypeProperties().orEmpty() +
                    listOf(
                    EventParam.StringParam("dr_create_claim_result", result),
                    EventParam.StringParam("dr_create_claim_origin", requestOrigin),
                    ),
            ),
        )
    }

    override fun trackJourneySelectionScreen() {
        tracker.logScreenView("dr_journey_selection", "WelviDexJourneySelectionViewModel")
    }

    /**
     * The caller's action string becomes the event name itself, and a ticketType of any type is
     * sent in its toString form.
     */
    override fun track(
        tripId: Int?,
        bookingReferenceNumber: String?,
        purchaseDate: String?,
        deliveryMethod: DeliveryType?,
        destinationTiplocCode: String?,
        originTiplocCode: String?,
        ticketType: Any?,
        action: String,
        location: String,
    ) {
        // Values that are null are left out; the location is always sent.
        tracker.logEvent(
            Event(
                eventName = action,
                params = listOfNotNull(
                    tripId?.let { EventParam.LongParam("trip_id", it.toLong()) },
                    bookingReferenceNumber?.let { EventParam.StringParam("booking_reference", it) },
                    purchaseDate?.let { EventParam.StringParam("purchase_date", it) },
                    originTiplocCode?.let { EventParam.StringParam("origin", it) },
                    destinationTiplocCode?.let { EventParam.StringParam("destination", it) },
                    ticketType?.let { EventParam.StringParam("ticket_type", it.toString()) },
                    EventParam.StringParam("location", location),
                ) + deliveryMethod?.deliveryTypeProperties().orEmpty(),
            ),
        )
    }
}
