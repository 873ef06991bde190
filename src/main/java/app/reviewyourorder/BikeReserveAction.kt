/*
 * Callback that forwards a click to the navigator's VellaTia handler and changes no state.
 */
package app.reviewyourorder

import app.selvodor.presenter.SelvoDorNavigator

internal class BikeReserveAction(private val navigator: SelvoDorNavigator) : () -> Unit {
    override fun invoke() {
        navigator.onVellaTiaClicked()
    }
}
