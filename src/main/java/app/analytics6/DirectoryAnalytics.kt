/*
 * Records choices from the directory menu as analytics events by implementing the LoginNavigator
 * callbacks. Each of the three navigation calls sends one event in the Directory category to the
 * injected tracker and does nothing else, so no navigation happens in this class.
 */
package app.analytics6

import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.account.ui.LoginNavigator

internal class DirectoryAnalytics(
        private val mAnalytics: AnalyticsTracker
) : LoginNavigator {

        /**
         * Sends the personal-details event. navigateToRegister sends the inbox event, and
         * navigateBack sends the my-tickets event.
         */
        override fun navigateToDashboard() {
                mAnalytics.track(
                        AnalyticsEvent.EventBuilder.newEvent()
                                .category(LABEL_DIRECTORY)
                                .action("Personal Details selected")
                                .label(MY_PERSONAL_DETAILS_CLICK)
                                .build()
                )
        }

        override fun navigateToRegister() {
                mAnalytics.track(
                        AnalyticsEvent.EventBuilder.newEvent()
                                .category(LABEL_DIRECTORY)
                                .action("Inbox selected")
                                .label(MY_INBOX_CLICK)
                                .build()
                )
        }

        override fun navigateBack() {
                mAnalytics.track(
                        AnalyticsEvent.EventBuilder.newEvent()
                                .category(LABEL_DIRECTORY)
                                .action("My Tickets selected")
                                .label(MY_TICKETS_CLICK)
                                .build()
                )
        }

        /**
         * Each label constant holds the same text as the action passed beside it, so action and
         * label match in every event this class sends.
         */
        companion object {
                private const val LABEL_DIRECTORY = "Directory"
                private const val MY_PERSONAL_DETAILS_CLICK = "Personal Details selected"
                private const val MY_INBOX_CLICK = "Inbox selected"
                private const val MY_TICKETS_CLICK = "My Tickets selected"
        }
}
