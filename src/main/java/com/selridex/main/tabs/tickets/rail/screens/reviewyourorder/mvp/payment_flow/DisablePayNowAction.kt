/*
 * When invoked, turns off the fragment's pay-now button and dims it to half opacity to show that
 * it is disabled.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

private const val ALPHA_50_PERCENT = 0.5f

private class DisablePayNowAction(private val fragment: ReviewAndPayCardSelectionSilverFragment) : () -> Unit {
    override fun invoke() {
        fragment.getBinding().payNowButton.isEnabled = false
        fragment.getBinding().payNowButton.alpha = ALPHA_50_PERCENT
    }
}
