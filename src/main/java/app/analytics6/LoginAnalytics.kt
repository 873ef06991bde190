/*
 * Reports login screen activity through two trackers. Button clicks, errors and the screen view go
 * to the AnalyticsTracker, most of them through trackEvent under the Login category. onOpened and
 * onErrorDismissed only forward the caller's context and a fixed event name to the app.feedback
 * tracker. Nothing is stored between calls.
 */
package app.analytics6

import android.content.Context
import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.analytics3.CombinedAnalytics

internal class LoginAnalytics(
    private val mAnalytics: AnalyticsTracker,
    private val apptentive: app.feedback.AnalyticsTracker
) : CombinedAnalytics {

    /**
     * Both outcomes share one action, and only the label shows whether the credentials were valid.
     */
    override fun onSignInClicked(validCredentials: Boolean) {
        trackEvent(
            "Sign-in_in_log_in_screen", if (validCredentials)
                "Button to sign in from login screen when users enter their e-mail and password" +
                    " (only successful log ins)"
            else
                "Button to sign in from login screen when email and password info are not valid"
        )
    }

    /**
     * Passes the context through unchanged, even when it is null. This class does no check of its
     * own.
     */
    override fun onErrorDismissed(context: Context?) {
        apptentive.send(context, "loginErrorDismissed")
    }

    override fun onScreenView() {
        mAnalytics.track(ActionEvent.ScreenEventBuilder
                .newEvent()
                .screenName(SCREEN_VIEW_LOGIN)
                .build())
    }

    override fun onRegisterLinkClicked() {
        trackEvent(
                "Register_here_in_log_in_screen",
                "Button to navigate to registration from login page)")
    }

    override fun onForgotPasswordClicked() {
        trackEvent(
                "Forgot_password_in_log_in_screen",
                "Click to forgot password in login page)")
    }

    /**
     * The message is interpolated as is, so a null message gives a label ending in the text
     * "null".
     */
    override fun onGeneralError(message: String?) {
        trackEvent(
                "Login general error occurred",
                "Login general error message: $message")
    }

    override fun onInvalidCredentialsError() {
        trackEvent(
                "Login error occurred",
                "Login invalid credentials error")
    }

    /**
     * Shares its action with onInvalidCredentialsError, so only the label separates a locked
     * account from bad credentials.
     */
    override fun onAccountLockedError() {
        trackEvent(
                "Login error occurred",
                "Login account locked error"
        )
    }

    override fun onOpened(context: Context?) {
        apptentive.send(context, "loginOpened")
    }

    private fun trackEvent(action: String, label: String) {
        mAnalytics.track(AnalyticsEvent.EventBuilder
            .newEvent()
            .category(CATEGORY_LOGIN)
            .action(action)
            .label(label)
            .build())
    }

    private companion object {
        const val SCREEN_VIEW_LOGIN = "M_tickets_rail_login_modal_screen"

        const val CATEGORY_LOGIN = "Login"
    }
}
