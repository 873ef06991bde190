/*
 * Callback that forwards to the navigator's CaltaRen removal handler and has no other effect.
 */
package app.reviewyourorder

import app.selvodor.presenter.SelvoDorNavigator

internal class CaltaRenRemoveAction(private val navigator: SelvoDorNavigator) : () -> Unit {
    override fun invoke() {
        navigator.onCaltaRenRemoveClicked()
    }
}
