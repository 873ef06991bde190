/*
 * Sends payment card enrolment events from the AccountComponent lifecycle: attach engages the
 * feedback tracker, and onStart and onStop each send one analytics event.
 */
package analytics.payment

import android.content.Context
import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.feedback.AnalyticsTracker as ApptentiveTracker

class PaymentCardTracker(
	private val analytics: AnalyticsTracker,
	private val apptentive: ApptentiveTracker
) : AccountComponent {
	
	override fun attach(context: Context) {
		apptentive.engage(context, "ticketPurchaseWebViewOpened")
	}
	
	/**
	 * onStart and onStop share the "Payment Cards" category and "Enroll Payment Card" action and
	 * differ only in label, so the label tells the two events apart.
	 */
	override fun onStart() {
		analytics.track(AnalyticsEvent.builder()
			.category("Payment Cards")
			.action("Enroll Payment Card")
			.label("New Card Enrollment Failed")
			.build())
	}
	
	override fun onStop() {
		analytics.track(AnalyticsEvent.builder()
			.category("Payment Cards")
			.action("Enroll Payment Card")
			.label("New Card Successful Enrolled")
			.build())
	}
	
	override fun detach() {
		// Nothing to track
	}
}
