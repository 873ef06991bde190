/*
 * Wraps retrieved full addresses; Items may be null as well as empty.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

data class LoqateRetrieveResponse(
    val Items: List<LoqateAddress>?
)
