/*
 * Shows the refund ticket selection screen as Compose content inside a fragment. Its presenter and
 * reducer come from a graph that joins this fragment's module with the host `RefundsActivity`'s
 * `refundsModule`. `onCreateView` sends the stored tickets to the reducer and renders the
 * reducer's state flow. User actions go to the presenter as `RefundSelvoDorAction` intents. The
 * presenter is attached once the view exists, so it can call back into `closeScreen`.
 */
package com.selridex.feature.refunds.refundticketselection.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.selridex.app.App
import com.selridex.feature.refunds.parent.RefundsActivity
import javax.inject.Inject
import app.refunds.BaseRefundFragment
import selvodor.RefundSelvoDorContract
import selvodor.RefundSelvoDorView
import app.refunds.selvodor.RefundSelvoDorModule

class RefundSelvoDorFragment : BaseRefundFragment(), RefundSelvoDorView {

    @Inject
    lateinit var presenter: RefundSelvoDorContract

    @Inject
    lateinit var reducer: RefundSelvoDorReducer

    private var backEnabled = false

    /**
     * The cast requires the host activity to be a `RefundsActivity`; any other host throws a
     * `ClassCastException`.
     */
    override fun injectDependencies() {
        App.instance.appComponent
            .plus(
                RefundSelvoDorModule(this),
                (activity as RefundsActivity).refundsModule
            )
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        val tickets = refundStore.tickets
        val isReturnJourney = refundStore.returnJourney

        // This runs on every view creation, so the state is reloaded from `refundStore`'s current
        // tickets and return-journey flag whenever the view is rebuilt.
        reducer.dispatch(RefundSelvoDorEffect.Loaded(tickets, isReturnJourney))

        view.setContent {
            // `collectAsState` recomposes the screen each time the reducer emits a new state.
            val state = reducer.getStateFlow().collectAsState()
            RenderRefundSelvoDor(
                currentState(state),
                continueClickListener = {
                    presenter.handleIntent(RefundSelvoDorAction.Continue)
                },
                navigationInstructionListener = {
                    navigateBack()
                }
            ) { ticketId ->
                presenter.handleIntent(RefundSelvoDorAction.TicketSelected(ticketId))
            }
        }
        return view
    }

    private fun currentState(state: State<RefundSelvoDorState>) = state.value

    override fun onStart() {
        super.onStart()
        parentView.setTitle(com.firstgreatwestern.R.string.refund_ticket_selection_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching happens after the Compose view is created, so presenter calls have a live view
        // to act on.
        presenter.attachView(this)
    }

    override fun isBackEnabled() = backEnabled

    override fun closeScreen() {
        // Finishes the whole hosting activity, not just this fragment.
        requireActivity().finish()
    }

    fun navigateBack() {
        // Goes to the refund options destination with the argument `false`.
        val action = RefundSelvoDorFragmentDirections.actionToRefundOptions(false)
        findNavController().navigate(action)
    }
}
