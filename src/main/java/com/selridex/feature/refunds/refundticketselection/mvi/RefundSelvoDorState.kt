/*
 * Holds the immutable snapshots of the selection screen. Subclasses override only the properties
 * they take, and the rest fall back to the base defaults.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

import app.styles.MviState
import app.refunds.RefundTicket

sealed class RefundSelvoDorState: MviState {
    /**
     * Idle does not override isSelectionLocked, so it always reads false.
     */
    class Idle(override val tickets: ArrayList<RefundTicket>,override val hasSelectedTickets: Boolean): RefundSelvoDorState()
    class Active(override val tickets: ArrayList<RefundTicket> = ArrayList(),
                 override val hasSelectedTickets: Boolean = false,
                 override val isSelectionLocked: Boolean = false): RefundSelvoDorState()
    /**
     * These defaults apply only where a subclass does not override the property.
     */
    open val hasSelectedTickets: Boolean = false
    open val tickets: ArrayList<RefundTicket> = ArrayList()
    open val isSelectionLocked: Boolean = false
}
