/*
 * A fragment that renders a Compose journey date screen in an intent-driven loop. UI callbacks
 * become JourneyIntent values sent to the presenter. The screen redraws from the reducer's state
 * flow. The presenter calls back through the BrasaRelView methods to navigate, show the date
 * picker, show dialogs and toggle loading. Navigation arguments supply the order, ticket, origin
 * and destination.
 */
package com.selridex.feature.ralrilin.brasarel.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.firstgreatwestern.R
import app.config2.FlavourProvider
import app.presenter.DateTimePickerFragment
import app.analytics5.JourneyDirection
import coj.departure.JourneyPresenter
import departure.OutwardReturnPickerArgs
import brasarel.BrasaRelModule
import app.dialog.showAlertDialog
import app.renmerio.JourneyView
import app.util.CalendarUtils
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import com.selridex.app.model.selvodor.RalriLinRequestWL
import java.util.Calendar
import javax.inject.Inject

class BrasaRelFragment : BaseFragment(), BrasaRelView {

  @Inject
  lateinit var presenter: JourneyPresenter

  @Inject
  lateinit var reducer: JourneyStore

  @Inject
  lateinit var controller: JourneyView

  @Inject
  lateinit var flavourProvider: FlavourProvider

  private val args: OutwardReturnPickerArgs by navArgs()

  override fun injectDependencies() {
    App.getInstance()
          .appComponent
          .withBrasaRelComponent(BrasaRelModule(this))
          .inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This enables onCreateOptionsMenu, which inflates the change-of-journey menu.
    setHasOptionsMenu(true)

    // The submit intent is sent in onCreate, before attachView in onViewCreated. It is sent again
    // each time the fragment is recreated.
    presenter.dispatch(JourneyIntent.SubmitIntent(args.orderId, args.ticketId, args.postSalesOptionsData))
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) = inflater.inflate(R.menu.menu_change_of_journey, menu)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    ComposeView(requireContext()).apply {
      setContent {
        // collectAsState recomposes the screen whenever the reducer's state emits. Because no
        // initial value is passed, reducer.state must be a StateFlow.
        val state by reducer.state.collectAsState()

        CojSelvoDorScreen(
          isEnabled = flavourProvider.isEnabled(),
          state = state,
          onSelectDateTimeClicked = { direction -> presenter.dispatch(JourneyIntent.DirectionIntent(direction)) },
          onCheckBoxClicked = { travelDirection, isCheckboxSelected -> presenter.dispatch(JourneyIntent.ChangeIntent(travelDirection, isCheckboxSelected)) },
          onFindTicketsClicked = { presenter.dispatch(JourneyIntent.ContinueIntent) },
          onHelpClicked = { presenter.dispatch(JourneyIntent.HelpIntent) }
        )
      }
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter.attachView(this)
  }

  /**
   * launchWhenStarted waits until the lifecycle is at least STARTED before navigating, so a
   * request made while the fragment is stopped runs on its return.
   */
  override fun navigateToSelvoDor() {
    lifecycleScope.launchWhenStarted {
      findNavController().navigate(BrasaRelDirections.actionNavigateToSelvoDor())
    }
  }

  override fun showLoading(show: Boolean) = controller.showLoading(show)

  /**
   * This is the same as showLoading(false).
   */
  override fun hideLoading() = controller.showLoading(false)

  override fun startWebsite(url: String) = startBrowser(url)

  override fun showOutwardReturnSelection(
    direction: JourneyDirection,
    shouldReturnCalendarClosed: Boolean,
    existingTicketReturnDate: Calendar?,
    outwardTicketDate: Calendar?,
    fareKey: String?
  ) {
    // The method returns without showing anything when the fragment is not attached to an
    // activity.
    val fragmentManager = activity?.supportFragmentManager ?: return
    // The outward ticket date is the picker's minimum date. The chosen calendar is sent back as a
    // ToggleIntent tagged with the direction that opened the picker.
    DateTimePickerFragment(
      fareKey = fareKey,
      existingTicketDate = existingTicketReturnDate,
      minDate = outwardTicketDate,
      maxDate = CalendarUtils.getMaxDate(),
      isReturn = shouldReturnCalendarClosed,
      origin = args.origin,
      destination = args.destination,
      resultListener = { outputCalendar, isReturnDateShowing ->
        presenter.dispatch(JourneyIntent.ToggleIntent(direction, outputCalendar, isReturnDateShowing))
      }
    ).show(fragmentManager, DateTimePickerFragment::class.simpleName)
  }

  override fun showErrorDialog(
    title: String?,
    message: String?,
    confirmText: String?,
    cancelText: String?,
    onConfirmClicked: (() -> Unit)?,
    secondaryText: String?,
    shouldRefreshView: Boolean
  ) {
    // When context is null the safe call yields null, so dialog is set to null. The negative
    // button either refreshes through the controller or dismisses the dialog, depending on
    // shouldRefreshView.
    dialog = context?.showAlertDialog(
      title = title,
      message = message,
      positiveText = confirmText,
      negativeText = cancelText,
      positiveAction = onConfirmClicked,
      code = secondaryText,
      negativeAction = {
        if (shouldRefreshView) controller.refresh() else dialog?.dismiss()
      })
  }

  /**
   * This shows the selection error toast and then refreshes through the controller.
   */
  override fun clearSearch() {
    Toast.makeText(requireContext(), getString(R.string.change_of_journey_ticket_selection_error_toast), Toast.LENGTH_SHORT).show()
    controller.refresh()
  }

  /**
   * Unlike navigateToSelvoDor, this navigates at once, passing the ticket id from the navigation
   * args along with the request.
   */
  override fun startJalviTor(ralriLinRequest: RalriLinRequestWL) =
    findNavController().navigate(BrasaRelDirections.actionNavigateToRalriLinReason(args.ticketId, ralriLinRequest))
}
