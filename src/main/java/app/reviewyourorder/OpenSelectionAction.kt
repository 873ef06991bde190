/*
 * Callback whose only effect is asking the navigator to hide the booking dialog.
 */
package app.reviewyourorder

import app.selvodor.presenter.SelvoDorNavigator

internal class OpenSelectionAction(private val navigator: SelvoDorNavigator) : () -> Unit {
    override fun invoke() {
        navigator.hideBookingDialog()
    }
}
