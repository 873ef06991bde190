/*
 * Runs the season-ticket options step: it turns SeasonOptionsIntent values from the screen into
 * reducer events or actions, and writes the chosen option and last used date back into the shared
 * refund store. The returning flag, set through showLoading before attachView, picks the confirm
 * path. A returning user either sends a fresh refund request, when the picked date differs from
 * the stored one, or goes straight to the summary with the stored data. Otherwise the selection is
 * saved and the view moves to the next step.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import analytics.Analytics2
import com.firstgreatwestern.R
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsEvent.DateUpdatedEvent
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsEvent.GoldCardReturnOptionChangedEvent
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsEvent.GoldCardToggleEvent
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsIntent.ConfirmIntent
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsIntent.DateChanged
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsIntent.GoldCardReturnOptionSelected
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsIntent.IsGoldCardSelected
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsIntent.OpenDatePickerIntent
import app.util2.DateUtils2
import java.util.Calendar
import javax.inject.Inject
import postsales.PostSalesRepository
import refundbase.BaseRefundViewModel
import app.config2.ResourceProvider
import app.rx.SchedulerProvider
import app.rx.SeasonOptionsService
import seasonoptions.SeasonOptionsPresenter

class RefundSeasonOptionsPresenter(
    private val analytics: Analytics2,
    private val reducer: RefundSeasonOptionsViewModel,
    resources: ResourceProvider,
    postSalesRepository: PostSalesRepository,
    schedulerProvider: SchedulerProvider
): BaseRefundViewModel<RefundSeasonOptionsView>(resources, postSalesRepository, schedulerProvider, analytics),
    SeasonOptionsPresenter {

    /**
     * The flag stays null until showLoading sets it, and confirmSelection treats null the same as
     * false.
     */
    private var returning: Boolean? = null
    @Inject
    lateinit var clock: SeasonOptionsService

    // Last used date only counts once a season date has been picked
    private val selectedGoldCardDate: Calendar?
        get() =
            if (reducer.getState().seasonDateStarted) reducer.getState().lastUsedDate else null

    override fun attachView(view: RefundSeasonOptionsView) {
        super.attachView(view)
        trackScreenView()
    }

    override fun showRefundFailure(title: String?, message: String?, footer: String?, cancelled: Boolean) {
        currentView()?.showSeasonDetails(title ?: resources.getString(R.string.refunds_failure_dialog_title),
                                         message ?: resources.getString(R.string.refunds_failure_dialog_message),
                                         footer) }

    /**
     * Three intents become reducer events, while confirm and open-picker are handled here.
     */
    override fun showNextStep(intent: SeasonOptionsIntent) {
        when(intent){
            is ConfirmIntent -> confirmSelection()
            is OpenDatePickerIntent -> openDatePicker()
            is DateChanged -> reducer.dispatch(DateUpdatedEvent(intent.lastUsedDate))
            is GoldCardReturnOptionSelected -> reducer.dispatch(GoldCardReturnOptionChangedEvent(intent.goldCardReturnOption))
            is IsGoldCardSelected -> reducer.dispatch(GoldCardToggleEvent(intent.isGoldCard))
        }
    }

    override fun showLoading(isShowing: Boolean) {
        returning = isShowing
    }

    override fun proceedWithRefund(beginRefundData: BeginRefundData) {
        resetSelection()
        currentView()?.showSummary(beginRefundData)
    }

    override fun trackScreenView() {
        analytics.trackSeasonOptionsScreenView(refundStore().ticketId)
    }

    private fun confirmSelection() {
        // seasonOption.text is a string resource id and is resolved before it is logged.
        analytics.trackSeasonConfirm(refundStore().ticketId, resources.getString(refundStore().seasonOption.text))

        if (returning == true) {
            // Calendar inequality uses equals. If no season date was started, selectedGoldCardDate
            // is null, so a stored date D counts as different and a request is built with null; if
            // both are null, the stored beginRefundData is reused.
            if (refundStore().lastUsedDate != selectedGoldCardDate) sendEffect(buildRefundRequest(selectedGoldCardDate))
            else {
                // If no beginRefundData is stored, confirming does nothing.
                refundStore().beginRefundData?.let {
                    proceedWithRefund(it)
                }
            }
        } else {
            resetSelection()
            currentView()?.onNextClicked()
        }
    }

    private fun openDatePicker() {
        currentView()?.let { view ->
            val outDate = DateUtils2.parseCalendar(refundStore().tickets.first().outDate)
            // with(reducer) brings the reducer's getLatestCalendar extension into scope, so the
            // range runs from the first ticket's outDate to the latest date of its validUntil.
            val calendar = with(reducer) { refundStore().tickets.first().validUntil.getLatestCalendar() }
            view.showDateRange(outDate, calendar)
        }
    }

    private fun resetSelection() {
        // Despite the name, this saves the current reducer selection into the store; a date is
        // only kept once a season date has been started.
        refundStore().seasonOption = reducer.getState().goldCardReturnOption
        refundStore().lastUsedDate = selectedGoldCardDate
    }
}
