/*
 * Adds a single close call on top of the BaseView contract.
 */
package selvodor

import app.styles.BaseView

/** The refund ticket selection screen, which its presenter can close. */
interface RefundSelvoDorView : BaseView {

    fun closeScreen()
}
