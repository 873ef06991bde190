/*
 * A single no-argument action whose invocation has no effect.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

private object NoOpAccountAction : () -> Unit {
    override fun invoke() {/** no-op */

    }
}
