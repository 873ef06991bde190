/*
 * Handles the smartcard prompt: attaching a view logs the screen, applying opens a fixed URL in
 * the attached view, and skipping moves the view on. Each action is logged to analytics whether or
 * not a view is attached.
 */
package app.smartcard2

import app.styles.BasePresenter
import android.content.Context
import app.smartcard.analytics.AnalyticsLogger
import logging.Logger

class SmartcardPresenter(
    private val context: Context,
    private val analytics: AnalyticsLogger) : BasePresenter<SmartcardPresentable>() {

    fun applySmartcard() {
        val url = "https://rail-operator.example/myaccount/manage-smartcards/apply-smartcard"
        if (url.isEmpty()) {
            Logger.log("OrderSmartcard url is empty!")
        } else {
            view?.openUrl(url)
        }
        analytics.trackOrderSmartcardClick()
    }

    fun skipSmartcard() {
        analytics.trackPurchaseDifferentTicketClick()
        view?.navigateNext()
    }

    override fun attachView(view: SmartcardPresentable) {
        super.attachView(view)
        analytics.trackOrderSmartcardScreen()
    }
}
