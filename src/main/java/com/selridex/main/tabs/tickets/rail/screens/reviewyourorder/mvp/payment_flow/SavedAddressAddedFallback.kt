/*
 * Wraps the fragment as a () -> Unit, so it can be handed anywhere a plain no-argument callback is
 * taken.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

/**
 * When the added address's row is not laid out and cannot be clicked, selects the default address
 * instead.
 */
internal class SavedAddressAddedFallback(private val fragment: ReviewAndPayCardSelectionSilverFragment) : () -> Unit {
    override fun invoke() {
        fragment.makeDefaultSelected()
    }
}
