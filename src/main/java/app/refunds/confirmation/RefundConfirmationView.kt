package app.refunds.confirmation

import app.styles.BaseView

/** The refund confirmation screen, as its presenter (RefundConfirmationContract) drives it. */
interface RefundConfirmationView : BaseView {
    fun displayHeader(headline: String, ticketName: String, caption: List<Pair<String, String?>>)

    fun setContinueButtonText(message: String)

    fun startWebsite(url: String)

    fun finishRefund()
}
