/*
 * Hosts the season-ticket options step of the refund flow as a Compose screen and links the
 * injected presenter and reducer to navigation and dialogs. onCreateView seeds the reducer from
 * the refund store, then renders the reducer's state flow. onViewCreated passes the isReturning
 * navigation argument to the presenter before attaching itself as its view. The presenter then
 * calls back to open the date picker, show failure dialogs, move on to refund options or jump to
 * the summary.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.feature.refunds.parent.RefundsActivity
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsEvent.InitEvent
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsIntent.DateChanged
import datepicker.DatePickerDialog2
import app.dialog.showAlertDialog
import java.util.Calendar
import javax.inject.Inject
import app.refunds.BaseRefundFragment
import app.refunds.seasonoptions.RefundSeasonOptionsFragmentArgs
import app.refunds.seasonoptions.RefundSeasonOptionsState
import seasonoptions.SeasonOptionsPresenter
import app.refunds.di2.AppModule

class RefundSeasonOptionsFragment: BaseRefundFragment(),
    RefundSeasonOptionsView {

    /**
     * The navigation arguments supply isReturning, which the presenter uses to pick its confirm
     * path.
     */
    private val args by navArgs<RefundSeasonOptionsFragmentArgs>()

    @Inject
    lateinit var presenter: SeasonOptionsPresenter

    @Inject
    lateinit var reducer: RefundSeasonOptionsViewModel

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Do nothing. Overrides option menu from parent
    }

    override fun injectDependencies() {
        // This builds the component from this fragment plus the parent activity's refundsModule,
        // and the cast fails unless the fragment sits in a RefundsActivity.
        App.instance.appComponent.refundSeasonOptions(AppModule(this), (activity as RefundsActivity).refundsModule).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The reducer is re-seeded from the store each time the view is created, using the first
        // ticket; an empty tickets list makes first() throw NoSuchElementException.
        reducer.dispatch(InitEvent(
            refundStore.tickets.first(),
            refundStore.lastUsedDate,
            refundStore.seasonOption
        ))

        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the screen on every state emission, and the cast
                // assumes the reducer only emits RefundSeasonOptionsState.
                val state: RefundSeasonOptionsState = reducer.getStateFlow().collectAsState().value as RefundSeasonOptionsState
                RefundSeasonOptionsScreen(state, presenter)
            }
        }
    }

    override fun showSeasonDetails(title: String,
                                   message: String,
                                   requestCancelText: String?) {
        // The positive button opens the support page and then closes with cancelled = true, the
        // negative button only dismisses, and the neutral button closes with cancelled = false;
        // requestCancelText is shown as the dialog code.
        dialog = context?.showAlertDialog(title = title,
                                          message = message,
                                          code = requestCancelText,
                                          positiveText = getString(R.string.refunds_failure_dialog_positive_button),
                                          negativeText = getString(R.string.refunds_failure_dialog_negative_button),
                                          neutralText = getString(R.string.refunds_failure_dialog_cancel_request_button_text),
                                          positiveAction = {startBrowser(getString(R.string.url_booking_enquiries_support_page))
                                                                  closeAndCancel(true)  },
                                          negativeAction = { dialog?.dismiss() },
                                          neutralAction = { closeAndCancel(false) })
    }

    override fun onNextClicked() {
        // This navigates on to refund options with false as the action argument.
        findNavController().navigate(RefundSeasonOptionsDirections.actionNavigateToRefundOptions(false))
    }

    /**
     * Loading display is delegated to the parent view.
     */
    fun showLoading(isLoading: Boolean) {
        parentView.showLoading(isLoading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The returning flag must reach the presenter before attachView, because confirmSelection
        // reads it to choose between re-requesting and moving to the next step.
        presenter.showLoading(args.isReturning)
        presenter.attachView(this)
    }

    override fun onStart() {
        super.onStart()
        parentView.setTitle(R.string.refunds_label_refund_my_ticket)
    }

    override fun showSummary(beginRefundData: BeginRefundData) {
        // popUpTo with inclusive removes this destination from the back stack, so going back from
        // the summary skips the options screen; launchSingleTop stops a second summary stacking on
        // top.
        findNavController().
        navigate(RefundSeasonOptionsDirections.actionNavigateToRefundSummary(beginRefundData),
                 navOptions {
                     anim {
                         enter = R.anim.slide_in_from_right
                         exit = R.anim.slide_out_to_left
                         popEnter = R.anim.slide_in_from_left
                         popExit = R.anim.slide_out_to_right
                     }
                     popUpTo(R.id.RefundSeasonOptions) {
                         inclusive = true
                     }
                     launchSingleTop = true
                 })
    }

    override fun closeAndCancel(cancelled: Boolean) {
        parentView.closeAndCancel(cancelled)
    }

    override fun showDateRange(minDate: Calendar, maxDate: Calendar) {
        // The picked date goes back to the presenter as a DateChanged intent. The picker opens on
        // the reducer's current lastUsedDate, bounded by minDate and maxDate.
        val picker = DatePickerDialog2(
            {presenter.showNextStep(DateChanged(it))},
            activity?.supportFragmentManager,
            R.style.MaterialDatePicker,
            getString(R.string.refund_ticket_last_used),
            reducer.getState().lastUsedDate,
            minDate,
            maxDate)
        picker.show()
    }
}
