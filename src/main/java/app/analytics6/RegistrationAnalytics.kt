/*
 * Implements TicketsView as an analytics sink for the registration flow: every callback records an
 * event and none changes a view. Most callbacks go through trackEvent, which sends an action and a
 * label taken from the companion constants under the Registration category. onScreenView sends two
 * screen events, and bindContext only forwards the context to the app.feedback tracker. The
 * one-line overrides further down reuse the events of the methods they call. The pairing of
 * constants in each method body, not the method's name, decides which event it records.
 */
package app.analytics6

import android.content.Context
import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.tickets.ui.TicketsView

/**
 * Keeps no state of its own. Each callback records one event, except onScreenView, which records
 * two.
 */
internal class RegistrationAnalytics(
        private val mAnalytics: AnalyticsTracker,
        private val apptentive: app.feedback.AnalyticsTracker
) : TicketsView {

        /**
         * All validation failures share the VALIDATION_ERROR action and differ only in their label
         * constant.
         */
        override fun validationFirstNameEmpty() {
                trackEvent(VALIDATION_ERROR, VALIDATION_EMPTY_FIRST_NAME)
        }

        override fun validationLastNameEmpty() {
                trackEvent(VALIDATION_ERROR, VALIDATION_EMPTY_LAST_NAME)
        }

        override fun validationInvalidFirstNameCharacters() {
                trackEvent(VALIDATION_ERROR, VALIDATION_INVALID_FIRST_NAME_CHARACTERS)
        }

        override fun validationInvalidLastNameCharacters() {
                trackEvent(VALIDATION_ERROR, VALIDATION_INVALID_LAST_NAME_CHARACTERS)
        }

        override fun showPasswordFailure() {
                trackEvent(VALIDATION_ERROR, VALIDATION_INVALID_PASSWORD)
        }

        override fun showEmailFailure() {
                trackEvent(VALIDATION_ERROR, VALIDATION_INVALID_EMAIL)
        }

        /**
         * Records REGISTRATION_ERROR with the application-error label. showLoadingIndicator below
         * records the network-error variant of the same action.
         */
        override fun showErrorDialog() {
                trackEvent(REGISTRATION_ERROR, REGISTRATION_FAILED_APPLICATION_ERROR)
        }

        override fun showLoadingIndicator() {
                trackEvent(REGISTRATION_ERROR, REGISTRATION_FAILED_NETWORK_ERROR)
        }

        /**
         * Records a registration that succeeded while the automatic login after it failed. It is
         * filed under the Login Failed action rather than a registration action.
         */
        override fun hideLoadingIndicator() {
                trackEvent(LOGIN_FAILED, REGISTRATION_SUCCESSFUL_AUTO_LOGIN_FAILED)
        }

        /**
         * This is the only callback that records the successful-registration action.
         */
        override fun refreshTickets() {
                trackEvent(REGISTRATION_SUCCESSFUL, REGISTRATION_SUCCESSFULLY_COMPLETED)
        }

        override fun validationTitleEmpty() {
                trackEvent(VALIDATION_ERROR, VALIDATION_EMPTY_TITLE)
        }

        override fun validationInvalidNectarCard() {
                trackEvent(VALIDATION_ERROR, VALIDATION_INVALID_NECTAR_CARD)
        }

        /**
         * Records that a date of birth was added. showFareBreakdown below records the not-added
         * counterpart, and showUpgradeOptions reaches it through delegation.
         */
        override fun showTimeSelector() {
                trackEvent(DATE_OF_BIRTH_ADDED_ACTION, DATE_OF_BIRTH_ADDED)
        }

        override fun showFareBreakdown() {
                trackEvent(DATE_OF_BIRTH_NOT_ADDED_ACTION, DATE_OF_BIRTH_NOT_ADDED)
        }

        /**
         * Records a click on the terms-and-conditions link. showPassengerCount below records the
         * privacy policy click.
         */
        override fun hideFareBreakdown() {
                trackEvent(TERMS_AND_CONDITIONS_CLICKED, TERMS_AND_CONDITIONS_LINK_CLICKED)
        }

        override fun showPassengerCount() {
                trackEvent(PRIVACY_POLICY_CLICKED, PRIVACY_POLICY_LINK_CLICKED)
        }

        /**
         * Among the card events, showHeader records not added, showInfo records added and
         * showOfflineMessage records a failed add. The card validation error is recorded
         * separately above.
         */
        override fun showHeader() {
                trackEvent(NECTAR_CARD_NOT_ADDED_ACTION, NECTAR_CARD_NOT_ADDED)
        }

        override fun showInfo() {
                trackEvent(NECTAR_CARD_ADDED_SUCCESS, NECTAR_CARD_ADDED)
        }

        /**
         * Records marketing preferences not saved because of a network error. showCancelButton
         * reaches this through delegation.
         */
        override fun hideInfo() {
                trackEvent(MARKETING_PREFERENCES_NOT_SAVED_ACTION, MARKETING_PREFERENCES_NOT_SAVED)
        }

        /**
         * Records that a mobile number was added. showValidity records the not-added counterpart.
         */
        override fun showPromotion() {
                trackEvent(MOBILE_NUMBER_ADDED_ACTION, MOBILE_NUMBER_ADDED)
        }

        override fun showValidity() {
                trackEvent(MOBILE_NUMBER_NOT_ADDED_ACTION, MOBILE_NUMBER_NOT_ADDED )
        }

        /**
         * Passes the same constant as both action and label, so the opt-out event has identical
         * action and label text.
         */
        override fun showConfirmButton() {
                trackEvent(MARKETING_PREFERENCES_OPT_OUT, MARKETING_PREFERENCES_OPT_OUT)
        }

        override fun showOfflineMessage() {
                trackEvent(NECTAR_CARD_FAILED, NECTAR_CARD_NOT_ADDED_SUCCESS)
        }

        /**
         * Records an invalid first character in the last name. showInvalidResultDialog records the
         * first-name counterpart.
         */
        override fun showSeatSelection() {
                trackEvent(VALIDATION_ERROR, VALIDATION_INVALID_FIRST_CHARACTER_LAST_NAME)
        }

        /**
         * Takes the label from the caller, so the text is stored as given. For example, "email"
         * gives the action "Marketing preferences opted in" with the label "email".
         */
        override fun showStatusMessage(marketingIdentifier: String) {
                trackEvent(MARKETING_PREFERENCES_OPT_IN, marketingIdentifier)
        }

        override fun showInvalidResultDialog() {
                trackEvent(VALIDATION_ERROR, VALIDATION_INVALID_FIRST_CHARACTER_FIRST_NAME)
        }

        /**
         * Never touches mAnalytics. Its only effect is one fixed event sent, with the given
         * context, to the app.feedback tracker.
         */
        override fun bindContext(context: Context?) {
                apptentive.send(context, "registrationOpened")
        }

        /**
         * Sends two screen events in a row, so one screen view is counted under both screen names.
         */
        override fun onScreenView() {
                mAnalytics.track(ActionEvent.ScreenEventBuilder
                    .newEvent()
                    .screenName(SCREEN_VIEW_REGISTRATION_SCREENVIEW)
                    .build())
                // This screen name has the same text as CATEGORY_REGISTRATION, but it is sent as a
                // screen name, so it appears with screen views rather than under the event
                // category.
                mAnalytics.track(ActionEvent.ScreenEventBuilder
                    .newEvent()
                    .screenName(SCREEN_VIEW_REGISTRATION)
                    .build())
        }

        // The presenter's calls that report the same events as the members above.
        override fun showTerms() = validationFirstNameEmpty()
        override fun showDateSelector() = validationLastNameEmpty()
        override fun dismissDialog() = validationInvalidLastNameCharacters()
        /**
         * Delegations chain to other events: showUpgradeOptions records date of birth not added,
         * and showEmptyState records the auto-login failure. Changing a target method also changes
         * what these record.
         */
        override fun showUpgradeOptions() = showFareBreakdown()
        override fun hideOfflineMessage() = showInfo()
        override fun showEmptyState() = hideLoadingIndicator()
        override fun showCancelButton() = hideInfo()
        /**
         * hideUpgradeOptions records the application-error registration failure, and
         * showReturnDate records the opt-out event, each through the method it calls.
         */
        override fun hideUpgradeOptions() = showErrorDialog()
        override fun showReturnDate() = showConfirmButton()

        // Nothing is bound to a view here: bindContext only hands the context to one event.
        override fun unbindView() = Unit

        /**
         * Builds every non-screen event in this class. The category is fixed, so all registration
         * events can be filtered by it whatever their action.
         */
        private fun trackEvent(action: String, label: String) {
                mAnalytics.track(
                    AnalyticsEvent.EventBuilder.newEvent()
                            .category(CATEGORY_REGISTRATION)
                            .action(action)
                            .label(label)
                            .build()
                )
        }

        private companion object {

                private const val CATEGORY_REGISTRATION = "Registration"

                private const val REGISTRATION_ERROR = "Registration Failed"
                private const val REGISTRATION_SUCCESSFUL = "Registration success"
                private const val REGISTRATION_SUCCESSFULLY_COMPLETED = "Registration successfully completed"
                private const val LOGIN_FAILED = "Login Failed"
                private const val REGISTRATION_SUCCESSFUL_AUTO_LOGIN_FAILED =
                    "Registration succeeded but user needs to manually log in due to a network error"
                private const val REGISTRATION_FAILED_APPLICATION_ERROR =
                    "Registration failed due to an application error"
                private const val REGISTRATION_FAILED_NETWORK_ERROR =
                    "Registration failed due to a network error"

                private const val VALIDATION_ERROR = "Validation error"
                private const val VALIDATION_EMPTY_TITLE = "Empty title"
                private const val VALIDATION_EMPTY_FIRST_NAME = "Empty First Name"
                private const val VALIDATION_EMPTY_LAST_NAME = "Empty Last Name"
                private const val VALIDATION_INVALID_FIRST_CHARACTER_LAST_NAME = "Invalid first character Last Name"
                private const val VALIDATION_INVALID_FIRST_CHARACTER_FIRST_NAME = "Invalid first character First Name"
                private const val VALIDATION_INVALID_LAST_NAME_CHARACTERS = "Invalid character Last Name"
                private const val VALIDATION_INVALID_FIRST_NAME_CHARACTERS = "Invalid character First Name"
                private const val VALIDATION_INVALID_EMAIL = "Invalid email address"
                private const val VALIDATION_INVALID_PASSWORD = "Invalid password"
                private const val VALIDATION_INVALID_NECTAR_CARD = "Invalid nectar card"

                /**
                 * The date-of-birth and mobile-number groups each pair a short action with a
                 * longer label ending in "during registration", as the callbacks above use them.
                 */
                private const val DATE_OF_BIRTH_NOT_ADDED_ACTION = "Date Of Birth not added"
                private const val DATE_OF_BIRTH_ADDED_ACTION = "Date Of Birth added"
                private const val DATE_OF_BIRTH_NOT_ADDED = "Date of birth not added during registration"
                private const val DATE_OF_BIRTH_ADDED = "Date of birth added during registration"
                private const val MOBILE_NUMBER_NOT_ADDED_ACTION = "Mobile number not added"
                private const val MOBILE_NUMBER_ADDED_ACTION = "Mobile number added"
                private const val MOBILE_NUMBER_NOT_ADDED = "Mobile number not added during registration"
                private const val MOBILE_NUMBER_ADDED = "Mobile number added during registration"
                private const val MARKETING_PREFERENCES_NOT_SAVED_ACTION = "Marketing preferences not saved"
                private const val MARKETING_PREFERENCES_NOT_SAVED =
                    "Marketing preferences could not be saved due to a network error"

                private const val TERMS_AND_CONDITIONS_CLICKED = "Terms and conditions clicked"
                private const val TERMS_AND_CONDITIONS_LINK_CLICKED = "Terms and conditions link clicked"
                private const val PRIVACY_POLICY_CLICKED = "Privacy policy clicked"
                private const val PRIVACY_POLICY_LINK_CLICKED = "Privacy policy link clicked"

                private const val NECTAR_CARD_NOT_ADDED_ACTION = "Nectar card not added"
                private const val NECTAR_CARD_NOT_ADDED = "Nectar card not added during registration"
                private const val NECTAR_CARD_ADDED = "Nectar card added during registration"
                private const val NECTAR_CARD_ADDED_SUCCESS = "Nectar card added"
                private const val NECTAR_CARD_FAILED = "Nectar card failed"
                private const val NECTAR_CARD_NOT_ADDED_SUCCESS = "Nectar card failed to add during registration"

                /**
                 * Only the opt-out constant is also used as a label. Opt-in labels come from the
                 * argument of showStatusMessage.
                 */
                private const val MARKETING_PREFERENCES_OPT_IN = "Marketing preferences opted in"
                private const val MARKETING_PREFERENCES_OPT_OUT = "Marketing preferences opted out"

                private const val SCREEN_VIEW_REGISTRATION_SCREENVIEW = "registration_screenview"
                private const val SCREEN_VIEW_REGISTRATION = "Registration"

        }
}
