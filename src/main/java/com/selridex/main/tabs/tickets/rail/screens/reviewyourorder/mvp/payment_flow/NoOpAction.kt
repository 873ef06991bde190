/*
 * A singleton function object that does nothing when called.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

private object NoOpAction : () -> Unit {
    override fun invoke() {/** no-op */ }
}
