/*
 * Maps each effect to a new selection state. Loading keeps the current tickets. Loaded rebuilds
 * the state from the tickets it carries.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

import app.styles.ActionDispatcher

class RefundSelvoDorReducer(initial: RefundSelvoDorState = RefundSelvoDorState.Active()) : ActionDispatcher<RefundSelvoDorState, RefundSelvoDorEffect>(initial) {
    override fun reduce(oldState: RefundSelvoDorState, event: RefundSelvoDorEffect) {
        when (event) {
            is RefundSelvoDorEffect.Loading -> {
                // hasSelectedTickets is forced to false here while loading, whatever the tickets'
                // flags are.
                setState(RefundSelvoDorState.Idle(oldState.tickets, false))
            }
            is RefundSelvoDorEffect.Loaded -> {
                // With two tickets where only one is selected, any() gives true. The returnJourney
                // value fills the isSelectionLocked slot.
                setState(RefundSelvoDorState.Active(event.tickets, event.tickets.any { it.isSelected }, event.returnJourney))
            }
        }
    }

}
