/*
 * Extends BaseView with two navigation calls: open an address, or go on.
 */
package app.smartcard2

import app.styles.BaseView

/** The order-smartcard page: opens the apply page's address, or moves on without a smartcard. */
interface SmartcardPresentable : BaseView {
    fun openUrl(url: String)
    fun navigateNext()
}
