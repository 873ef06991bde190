/*
 * Zero-argument callback that only forwards to the navigator's CaltaRen click handler.
 */
package app.reviewyourorder

import app.selvodor.presenter.SelvoDorNavigator

internal class CaltaRenAddAction(private val navigator: SelvoDorNavigator) : () -> Unit {
    override fun invoke() {
        navigator.onCaltaRenClicked()
    }
}
