/*
 * Accepts any throwable and does nothing with it.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

object EmptyErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
