/*
 * When invoked, disables the fragment's pay-now button and dims it to half opacity.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

class DisableSubmitAction(
    private val fragment: ReviewAndPayCardSelectionSilverFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.getBinding().payNowButton.isEnabled = false
        fragment.getBinding().payNowButton.alpha = 0.5f
    }
}
