/*
 * Handles the view's JourneyIntent events for one ticket's change-of-journey screen, turning them
 * into JourneyStore dispatches, view calls and a final search. A submit loads the ticket on the io
 * scheduler, keeps it, and pushes it with the sales options into the store. Later direction,
 * toggle and continue intents read the store's current state. Continue first runs
 * validateBeforeSearch, which either shows an error dialog for the first failing date check or
 * hands off. The hand-off goes to performSearch or to a request built by RalriLinManager, chosen
 * by FlavourProvider.isEnabled(). The leg selection flags live both here and in the store, so
 * toggles update both.
 */
package com.selridex.feature.ralrilin.brasarel.mvp

import com.firstgreatwestern.R
import com.selridex.feature.refunds.models.PostSalesOptionsData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import app.date.DateUtils
import app.util.CalendarUtils
import tracking.EventTracker.safeLet
import coj.departure.CojDepartureInformation
import app.analytics5.JourneyDirection
import app.analytics5.JourneyDirection.OUTWARD
import coj.departure.JourneyPresenter
import app.styles.BasePresenter
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.rx.SchedulerProvider
import app.lorrimex.RalriLinManager
import tickets.TicketRepository
import app.analytics3.Analytics2
import java.util.Calendar

class BrasaRelPresenter(
    private val ticketRepository: TicketRepository,
    private val analytics: Analytics2,
    private val resourceProvider: ResourceProvider,
    private val schedulerProvider: SchedulerProvider,
    private val flavourProvider: FlavourProvider,
    private val reducer: JourneyStore,
    private val searchHandler: RalriLinManager,
) : JourneyPresenter, BasePresenter<BrasaRelView>() {

    /**
     * Set only after getTicket succeeds. While it is null, performSearch makes no request.
     */
    private var ticket: UnifiedTicket? = null

    private var salesOptions: PostSalesOptionsData? = null

    /**
     * Per-leg selection kept by the presenter. It starts true, is changed only by ToggleIntent,
     * and is passed to the date pickers and both kinds of search request.
     */
    var isOutwardSelected = true
        private set

    var isReturnSelected = true
        private set

    /**
     * Makes the automatic outward picker open at most once per presenter, even if the ticket is
     * submitted again.
     */
    private var showDatePickers = true

    /**
     * Every attach also records a screen view, so re-attaching the same presenter tracks it again.
     */
    override fun attachView(view: BrasaRelView) {
        super<BasePresenter>.attachView(view)
        trackScreenView()
    }

    override fun trackScreenView() {
        analytics.onBrasaRelClicked()
    }

    override fun handleIntent(intent: JourneyIntent) {
        when (intent) {
            is JourneyIntent.SubmitIntent -> loadTicket(intent)
            is JourneyIntent.ChangeIntent -> reducer.dispatch(JourneyAction.UpdateTicketAction(intent.direction, intent.selected))
            is JourneyIntent.DirectionIntent -> showLegDates(intent.direction)
            is JourneyIntent.ToggleIntent -> {
                // The local flag is set before the dispatch, so later searches and pickers see the
                // same selection the store receives.
                if (intent.direction == OUTWARD) {
                    isOutwardSelected = intent.selected
                } else {
                    isReturnSelected = intent.selected
                }
                reducer.dispatch(JourneyAction.ToggleAction(intent.dateTime, intent.selected, intent.direction))
            }
            is JourneyIntent.ContinueIntent -> submitSearch()
            is JourneyIntent.HelpIntent -> {
                view?.startWebsite(resourceProvider.getString(R.string.url_coj_help_page))
            }
        }
    }

    /**
     * The result arrives on the main scheduler, so ticket and salesOptions are written on that
     * thread before the store is updated. The subscription is added to disposables.
     */
    private fun loadTicket(intent: JourneyIntent.SubmitIntent) {
        disposables.add(
            ticketRepository
                .getTicket(intent.journeyId, intent.ticketId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(
                    { unifiedTicket ->
                        ticket = unifiedTicket

                        salesOptions = intent.salesOptions

                        reducer.dispatch(JourneyAction.ShowTicketAction(unifiedTicket, intent.salesOptions))
                        // The picker opens only for a single-leg ticket with one traveller. For
                        // example, no returnService and travellersCount 1 opens it, while
                        // travellersCount 2 or any return service skips it and leaves
                        // showDatePickers true.
                        if (unifiedTicket.returnService == null &&
                            unifiedTicket.travellersCount < 2 &&
                            showDatePickers
                        ) {
                            showOutwardDates(unifiedTicket)
                            showDatePickers = false
                        }
                    },
                    {
                        // On failure nothing is stored, so ticket keeps its previous value, which
                        // is null on the first load.
                        view?.clearSearch()
                    }
                )
        )
    }

    /**
     * Shows the picker for one leg, using the store's dates and this presenter's selection flag
     * for that leg.
     */
    private fun showLegDates(direction: JourneyDirection) {
        val change = if (direction == OUTWARD) {
            reducer.currentState().outwardInformation
        } else {
            // With no return leg in the state, a return direction intent shows nothing.
            reducer.currentState().returnInformation ?: return
        }

        // If the user has not picked a date yet, the picker's selected date falls back to the
        // original departure.
        view?.showOutwardReturnSelection(
            direction,
            if (direction == OUTWARD) isOutwardSelected else isReturnSelected,
            change.originalDateTime,
            change.selectedDateTime ?: change.originalDateTime,
            resourceProvider.getString(
                if (direction == OUTWARD) {
                    R.string.outward_journey
                } else {
                    R.string.return_journey
                }
            )
        )
    }

    /**
     * Validation runs first; neither search path is reached if any date check fails.
     */
    private fun submitSearch() {
        validateBeforeSearch {
            if (flavourProvider.isEnabled()) {
                performSearch()
            } else {
                // The leg passed as the chosen one comes from the store's outward isSelected. When
                // that is false, the return information is passed, and it may be null.
                safeLet(ticket, reducer.currentState()) { ticket, state ->
                    view?.startJalviTor(
                        searchHandler.createWlRequest(
                            ticket,
                            state,
                            if (state.outwardInformation.isSelected) state.outwardInformation else state.returnInformation,
                            null,
                            null,
                            outwardSelected = isOutwardSelected,
                            returnSelected = isReturnSelected
                        )
                    )
                }
            }
        }
    }

    /**
     * Both the original and the selected date are the outward departure time, because nothing has
     * been picked yet when this runs from loadTicket.
     */
    private fun showOutwardDates(ticket: UnifiedTicket) {
        view?.showOutwardReturnSelection(
            OUTWARD,
            isOutwardSelected,
            ticket.outwardService?.departureTimeCalendar,
            ticket.outwardService?.departureTimeCalendar,
            resourceProvider.getString(R.string.outward_journey)
        )
    }

    /**
     * The dialog has a title, the message and a negative button only; no retry action is given and
     * the last flag is false.
     */
    private fun showValidationError(message: String) {
        view?.showErrorDialog(
            resourceProvider.getString(
                R.string.change_of_journey_validation_error_dialog_title),
            message,
            null,
            resourceProvider.getString(
                R.string.change_of_journey_validation_error_dialog_negative_button),
            null,
            null,
            false,
        )
    }

    /**
     * A null date never counts as past, so a leg with no selected date passes this check.
     */
    private fun isInPast(selectedDateTime: Calendar?): Boolean {
        return selectedDateTime != null && CalendarUtils.isInPast(selectedDateTime)
    }

    /**
     * This reads the class field isOutwardSelected, not the store value that validateBeforeSearch
     * declares under the same name. It is true only when that field is false and the date is
     * today.
     */
    private fun isReturnTooSoon(selectedDateTime: Calendar?): Boolean {
        return selectedDateTime != null && !isOutwardSelected && CalendarUtils.isToday(selectedDateTime)
    }

    /**
     * Stricter than isInPast: a return dated today also fails here.
     */
    private fun isInvalidReturnDate(selectedDateTime: Calendar?): Boolean {
        return selectedDateTime != null && (CalendarUtils.isInPast(selectedDateTime) || CalendarUtils.isToday(selectedDateTime))
    }

    /**
     * The presenter's disposables are handed over so the request's subscription is added to them.
     * The boolean from showLoading decides between showLoading and hideLoading.
     */
    private fun performSearch() {
        if (ticket != null) {
            searchHandler.submitPicoRequest(
                ticket!!,
                reducer.currentState(),
                outwardSelected = isOutwardSelected,
                returnSelected = isReturnSelected,
                disposables,
                showLoading = { cojLoadingType ->

                    if (cojLoadingType) view?.showLoading(cojLoadingType) else view?.hideLoading()
                },
                onSuccess = { view?.navigateToSelvoDor() },
                showErrorDialog = { errorTitle, errorBody, retryAction, loggedIn ->

                    view?.showErrorDialog(
                        errorTitle,
                        errorBody,
                        null,
                        resourceProvider.getString(R.string.change_of_journey_failure_dialog_negative_button),
                        null,
                        retryAction,
                        loggedIn,
                    )
                },
            )
        }
    }

    /**
     * Reads the store state once and checks in a fixed order. The first matching branch shows its
     * dialog and returns, and onComplete runs only when no branch matches. A missing return leg
     * counts as unselected with null dates.
     */
    private fun validateBeforeSearch(onComplete: () -> Unit) {
        val state: CojTicketPickerState = reducer.currentState()
        val isOutwardSelected: Boolean = state.outwardInformation.isSelected
        val outwardSelectedDateTime: Calendar? = state.outwardInformation.selectedDateTime
        val outwardOriginalDateTime: Calendar? = state.outwardInformation.originalDateTime

        val returnInformation: CojDepartureInformation? = state.returnInformation
        val isReturnSelected: Boolean = returnInformation?.isSelected ?: false
        val returnSelectedDateTime: Calendar? = returnInformation?.selectedDateTime
        val returnOriginalDateTime: Calendar? = returnInformation?.originalDateTime

        // Order decides which message appears. For example, an outward date in the past and a
        // return dated today show only the outward-in-the-past error.
        when {
            isOutwardSelected && isInPast(outwardSelectedDateTime) -> {
                showValidationError(
                    resourceProvider.formatString(
                        R.string.change_of_journey_validation_error_outward_journey_in_the_past,
                        CalendarUtils.formatDate(outwardSelectedDateTime)
                    )
                )
                return
            }
            isReturnSelected && isInvalidReturnDate(returnSelectedDateTime) -> {
                showValidationError(
                    resourceProvider.formatString(
                        R.string.change_of_journey_validation_error_return_journey_in_the_past,
                        CalendarUtils.formatDate(returnSelectedDateTime)
                    )
                )
                return
            }
            isOutwardSelected && isReturnTooSoon(outwardSelectedDateTime) -> {
                showValidationError(
                    resourceProvider.formatString(
                        R.string.change_of_journey_validation_error_outward_arrival_too_soon,
                        CalendarUtils.formatDate(outwardSelectedDateTime)
                    )
                )
                return
            }
            // The outward date is compared with the selected return date, or with the original
            // return date when none is selected.
            isOutwardSelected && outwardSelectedDateTime != null &&
                DateUtils.isAfter(outwardSelectedDateTime, returnSelectedDateTime ?: returnOriginalDateTime) -> {
                // The first attempt formats the selected return date even when the comparison used
                // the original one.
                try {
                    showValidationError(
                        resourceProvider.formatString(
                            R.string.change_of_journey_validation_error_outward_journey_after_return_journey,
                            CalendarUtils.formatDate(outwardSelectedDateTime),
                            CalendarUtils.formatDate(returnSelectedDateTime)
                        )
                    )
                    return
                } catch (e: Exception) {
                    // Falls back to the original return date when the selected one can't be formatted
                    showValidationError(
                        resourceProvider.formatString(
                            R.string.change_of_journey_validation_error_outward_journey_after_return_journey,
                            CalendarUtils.formatDate(outwardSelectedDateTime),
                            CalendarUtils.formatDate(returnOriginalDateTime)
                        )
                    )
                    return
                }
            }
            // This mirrors the outward check: the selected return is compared with the selected
            // outward date, or with the original outward date when none is selected.
            isReturnSelected && returnSelectedDateTime != null &&
                DateUtils.isBefore(returnSelectedDateTime, outwardSelectedDateTime ?: outwardOriginalDateTime) -> {
                // The first attempt formats the selected outward date, which may be null when the
                // comparison used the original one.
                try {
                    showValidationError(
                        resourceProvider.formatString(
                            R.string.change_of_journey_validation_error_return_journey_before_outward_journey,
                            CalendarUtils.formatDate(returnSelectedDateTime),
                            CalendarUtils.formatDate(outwardSelectedDateTime)
                        )
                    )
                    return
                } catch (e: Exception) {
                    // Falls back to the original outward date when the selected one can't be formatted
                    showValidationError(
                        resourceProvider.formatString(
                            R.string.change_of_journey_validation_error_return_journey_before_outward_journey,
                            CalendarUtils.formatDate(returnSelectedDateTime),
                            CalendarUtils.formatDate(outwardOriginalDateTime)
                        )
                    )
                    return
                }
            }
            else -> {
                // This is reached only when every check has passed, and it is the only path from
                // validation into a search.
                onComplete()
            }
        }
    }
}
