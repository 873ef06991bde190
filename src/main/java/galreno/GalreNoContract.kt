/*
 * The screen implements this, and the presenter's retry is what calls startWebsite.
 */
package galreno

import app.styles.BaseView

/** The refund-unavailable step: it can only send the customer to the booking enquiries page. */
interface GalreNoContract : BaseView {
    fun startWebsite(url: String)
}
