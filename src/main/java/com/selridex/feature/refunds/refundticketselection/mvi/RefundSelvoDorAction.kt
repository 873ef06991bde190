/*
 * Actions from the refund ticket selection screen: continue, or toggle one ticket by its id.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

sealed class RefundSelvoDorAction {
    object Continue : RefundSelvoDorAction()
    data class TicketSelected(
        val ticketId: String
    ) : RefundSelvoDorAction()
}
