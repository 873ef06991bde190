/*
 * Turns ticket-selection actions into reducer effects and reports them to analytics. Selection
 * flags are changed directly on the tickets held by the shared RefundStore. refundViewModel is
 * lateinit and must be assigned before attachView, because attachView calls updateView, which
 * reads it.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

import analytics.Analytics2
import app.styles.BasePresenter
import app.refunds.RefundStore
import selvodor.RefundSelvoDorContract
import selvodor.RefundSelvoDorView

class RefundSelvoDorPresenter(private val analytics: Analytics2, private val reducer: RefundSelvoDorReducer) : BasePresenter<RefundSelvoDorView>(), RefundSelvoDorContract {
    lateinit var refundViewModel: RefundStore

    override fun attachView(view: RefundSelvoDorView) {
        super.attachView(view)
        updateView()
    }

    override fun handleIntent(intent: RefundSelvoDorAction) {
        when (intent) {
            is RefundSelvoDorAction.Continue -> {
                // The count of tickets whose isSelected is true is sent along with the ticket
                // data.
                analytics.trackContinue(refundViewModel.ticketData, refundViewModel.tickets.count { it.isSelected })
                reducer.dispatch(RefundSelvoDorEffect.Loading)
            }
            is RefundSelvoDorAction.TicketSelected -> {
                // Flips the flag of the first ticket with a matching id. An unknown id changes
                // nothing, but a Loaded effect is still dispatched.
                refundViewModel.tickets.firstOrNull { it.ticketId == intent.ticketId }?.also { it.isSelected = !it.isSelected }

                reducer.dispatch(RefundSelvoDorEffect.Loaded(refundViewModel.tickets, refundViewModel.returnJourney))
            }
        }
    }

    override fun updateView() {
        analytics.trackView(refundViewModel.ticketData)
    }
}
