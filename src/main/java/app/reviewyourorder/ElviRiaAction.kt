/*
 * Callback that passes the delivery method string fixed at construction to the view's ElviRia
 * click handler.
 */
package app.reviewyourorder

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderView

internal class ElviRiaAction(
    private val view: ReviewYourOrderView,
    private val deliveryMethod: String
) : () -> Unit {
    override fun invoke() {
        view.onElviRiaClicked(deliveryMethod)
    }
}
