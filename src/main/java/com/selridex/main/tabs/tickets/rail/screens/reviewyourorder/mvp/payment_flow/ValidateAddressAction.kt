/*
 * A singleton no-argument function whose call does nothing.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

internal object ValidateAddressAction : () -> Unit {
    override fun invoke() {}
}
