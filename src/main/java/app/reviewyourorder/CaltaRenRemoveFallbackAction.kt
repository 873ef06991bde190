/*
 * Calls the same navigator CaltaRen removal handler as CaltaRenRemoveAction and does nothing else.
 */
package app.reviewyourorder

import app.selvodor.presenter.SelvoDorNavigator

internal class CaltaRenRemoveFallbackAction(private val navigator: SelvoDorNavigator) : () -> Unit {
    override fun invoke() {
        navigator.onCaltaRenRemoveClicked()
    }
}
