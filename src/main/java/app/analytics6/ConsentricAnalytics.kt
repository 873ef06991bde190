/*
 * Turns Analytics2 callbacks into analytics events and sends each one straight to the injected
 * AnalyticsTracker, keeping no state between calls. Six preference callbacks each build an event
 * in one shared category with a fixed action and label. onScreenView sends a screen event instead.
 * The two load-ticket retry callbacks go through trackLoadTicket under a category of their own. No
 * call depends on another, so the order in which a caller uses them does not matter.
 */
package app.analytics6

import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.analytics2.Analytics2

/**
 * Keeps only the tracker and no mutable state, so calling the same method twice records two
 * identical events.
 */
internal class ConsentricAnalytics(
        private val mAnalytics: AnalyticsTracker
) : Analytics2 {

        /**
         * This covers the widget failing. onLoadFailure below uses the same category, so reports
         * can tell the two failures apart only by their action and label strings.
         */
        override fun onWidgetLoadFailure() {
                mAnalytics.track(
                        AnalyticsEvent.EventBuilder.newEvent()
                                .category(CATEGORY_PREFERENCES)
                                .action("Consentric communication preferences widget load failure")
                                .label("Widget load failure")
                                .build()
                )
        }

        override fun onLoadFailure() {
                mAnalytics.track(
                        AnalyticsEvent.EventBuilder.newEvent()
                                .category(CATEGORY_PREFERENCES)
                                .action("Consentric communication preferences load failure")
                                .label("Load failure")
                                .build()
                )
        }

        override fun onPreferencesSubmitted() {
                mAnalytics.track(
                        AnalyticsEvent.EventBuilder.newEvent()
                                .category(CATEGORY_PREFERENCES)
                                .action("Consentric communication preferences submitted successfully")
                                .label("Preferences submitted")
                                .build()
                )
        }

        override fun onSubmitFailure() {
                mAnalytics.track(
                        AnalyticsEvent.EventBuilder.newEvent()
                                .category(CATEGORY_PREFERENCES)
                                .action("Consentric communication preferences submit failure")
                                .label("Submission failed")
                                .build()
                )
        }

        override fun onAuthorisationFailed() {
                mAnalytics.track(
                        AnalyticsEvent.EventBuilder.newEvent()
                                .category(CATEGORY_PREFERENCES)
                                .action("Consentric communication preferences authorisation failure")
                                .label("Authorisation failed")
                                .build()
                )
        }

        override fun onDismissedWithoutSubmission() {
                mAnalytics.track(
                        AnalyticsEvent.EventBuilder.newEvent()
                                .category(CATEGORY_PREFERENCES)
                                .action("Consentric communication preferences dismissed without submission")
                                .label("Dismissed without submission")
                                .build()
                )
        }

        /**
         * Uses the screen event builder rather than the event builder, so this is recorded as a
         * screen view named SCREEN_VIEW_PREFERENCES and not under CATEGORY_PREFERENCES.
         */
        override fun onScreenView() {
                mAnalytics.track(ActionEvent.ScreenEventBuilder
                        .newEvent()
                        .screenName(SCREEN_VIEW_PREFERENCES)
                        .build()
                )
        }

        // The ticket-loading retries reach this tracker too, under their own category.
        override fun trackAttempts(attempts: Int, errorCode: String) = trackLoadTicket("LoadTicketReportRetrySuccess", attempts, errorCode)

        /**
         * Uses the same label format as trackAttempts. Only the action string separates a retry
         * that failed from one that succeeded.
         */
        override fun trackFailure(attempts: Int, errorCode: String) = trackLoadTicket("LoadTicketReportRetryFailed", attempts, errorCode)

        /**
         * Packs both values into one label. For example, attempts 3 and errorCode "500" give the
         * label "attempts: 3, errorCode: 500". The errorCode is inserted exactly as given.
         */
        private fun trackLoadTicket(action: String, attempts: Int, errorCode: String) {
                mAnalytics.track(
                        AnalyticsEvent.EventBuilder.newEvent()
                                .category("Load Ticket")
                                .action(action)
                                .label("attempts: $attempts, errorCode: $errorCode")
                                .build()
                )
        }

        companion object {
                private const val CATEGORY_PREFERENCES = "Consentric Communication Preferences"
                /**
                 * Internal rather than private, so other code in the module can reuse the same
                 * screen name. The category constant stays private to this class.
                 */
                internal const val SCREEN_VIEW_PREFERENCES = "consentric_communication_preferences"
        }
}
