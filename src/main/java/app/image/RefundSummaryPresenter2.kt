/*
 * Drives the refund summary screen: it shows the trip, ticket and payment details and then sends
 * the refund confirmation. showRefundData keeps the begin-refund data. For the non-alternative
 * flavour it also fills the shared RefundStore, and then it populates the view. showRefundError
 * builds either a token request (alternative flavour) or a full request from the store, and
 * executeSubmit sends it and routes the outcome to a success path or a failure dialog. Failures
 * are recorded in lastErrorInfo so that later dialog actions are tracked against them. state is
 * lateinit, so it must be assigned before populateView, submit or uploadSignature run.
 */
package app.image

import android.graphics.Bitmap
import analytics.Analytics2
import analytics.Analytics2.Action
import analytics.Analytics2.RefundDetails
import tracking.EventTracker
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import logging.Logger
import app.styles.BasePresenter
import app.net.backend.CancelRefundRequest
import app.net.backend.ConfirmAwcRefundRequest
import app.net.backend.ConfirmRefundData
import app.net.backend.ConfirmWorldLineRefundRequest
import app.net.backend.ItemBackendData
import postsales.PostSalesRepository
import pricing.PriceFormatter
import app.refunds.RefundStore
import app.refunds.RefundTicket
import app.refunds.showJourneyDetails
import app.refunds.seasonoptions.RefundSeasonOption
import app.rx.DispatcherProvider
import app.rx.SchedulerProvider
import app.cytania.KmmUniqueId
import app.ticket.mapping.PortionMapper
import app.util2.DateUtils2
import app.wallet.usecase.UpdateTicketStatusUseCase
import com.firstgreatwestern.R
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryContract
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import io.reactivex.Single
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefundSummaryPresenter2(
    private val analytics: Analytics2,
    private val resources: ResourceProvider,
    private val postSalesRepository: PostSalesRepository,
    private val schedulerProvider: SchedulerProvider,
    private val flavourProvider: FlavourProvider,
    private val bitmapUtils: BitmapUtils,
    private val dispatcherProvider: DispatcherProvider,
    private val setPostSalesActiveUseCase: UpdateTicketStatusUseCase,
    private val ticketPortionMapper: PortionMapper,
    ) : BasePresenter<RefundSummaryView>(), RefundSummaryContract {

  /**
   * Error details reused by the dialog-action analytics (abort, dismiss, webform). Both fields
   * start null, and only saveFailureState replaces them; the UserFriendlyException branch of
   * executeSubmit tracks its error but leaves this value unchanged.
   */
  private var lastErrorInfo = RefundDetails(null, null)

  /** The flow's store (set with the presenter), read for the summary and filled as the refund goes. */
  lateinit var state: RefundStore

  /**
   * Null until showRefundData runs; while it is null, cancelling, the alternative-flavour submit,
   * the payment message and opening refund details are all skipped.
   */
  private var refundData: BeginRefundData? = null

  /**
   * Does nothing without a gateway request id; otherwise it sends the cancel call, ignores a
   * success and only logs a failure.
   */
  private fun cancelRefundRequest() {
    refundData?.paymentGatewayRequestId?.let { paymentGatewayRequestId ->
      postSalesRepository.cancelRefund(CancelRefundRequest(paymentGatewayRequestId))
              .subscribeOn(schedulerProvider.io())
              .observeOn(schedulerProvider.ui())
              .subscribe({}, { error -> Logger.log("cancelRefund failed: ${error.message}") })
    }
  }

  /**
   * Runs on the io dispatcher and marks each given ticket's post-sales status active by calling
   * the use case with true. A ticket without a tripId is logged and skipped, and the remaining
   * tickets are still processed.
   */
  private suspend fun changePostSalesStatus(refundTickets: List<RefundTicket>) {
    withContext(dispatcherProvider.io()) {
      refundTickets.forEach { refundTicket ->
        val tripId = refundTicket.tripId?.toLong()
        val portion = ticketPortionMapper.toJourneyPortion(refundTicket.portion)
        if (tripId != null) {
          setPostSalesActiveUseCase(
              KmmUniqueId(
                  ticketId = refundTicket.ticketId,
                  tripId = tripId,
                  portion = portion
              ),
              true)
        } else {
          Logger.log("changePostSalesStatus tripId can not be null for ticket where ticketId: ${refundTicket.ticketId}")
        }
      }
    }
  }

  /**
   * Shows loading on subscribe and hides it after every outcome. A successful response goes to
   * handleSuccess and a graceful error to handleError, which records and shows the error. Any
   * other response gets the default dialog and is recorded.
   */
  private fun executeSubmit(request: Single<ItemBackendData>) {
    disposables.add(
        request
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { view?.showLoading(true) }
            .subscribe({ response ->
              when {
                response.isSuccessful -> handleSuccess(response)
                response.isErrorGraceful -> handleError(response)
                else -> {
                  showDefaultErrorDialog()
                  saveFailureState(response)
                }
              }
              view?.showLoading(false)
            }, { error ->
              if (error is UserFriendlyException) {
                val errorItem = error.errors?.firstOrNull()
                val failureInfo = errorItem?.userFriendlyError

                if (error.errors != null && errorItem != null && failureInfo != null) {
                  analytics.trackRefundError(
                      screen = SCREEN,
                      details = RefundDetails(
                          refundErrorCode = failureInfo.code,
                          refundErrorMessage = failureInfo.detail
                      ))
                  showFailureDialog(failureInfo.title, failureInfo.detail, false, failureInfo.code)
                } else {
                  showDefaultErrorDialog()
                }
              } else {
                showDefaultErrorDialog()
              }

              view?.showLoading(false)
            })
    )
  }

  private fun submitRefundById(request: ConfirmAwcRefundRequest) {
    executeSubmit(postSalesRepository.confirmRefundById(request))
  }

  private fun submitRefundSummary(request: ConfirmWorldLineRefundRequest) {
    executeSubmit(postSalesRepository.confirmRefund(request))
  }

  /**
   * Returns the plain text and an optional bold part. PayPal types are checked before Google Pay,
   * and a card ending is used only for other methods. For example, cardNumber "4111111111111111"
   * gives "1111" and a bold part of "1111.", while a null card number becomes "" and falls to the
   * original-payment-method text with no bold part.
   */
  private fun buildPaymentMessage(refundData: BeginRefundData): Pair<String, String?> {
    val paymentCardEnding = refundData.cardNumber?.takeLast(4) ?: ""
    val paymentMethod = refundData.paymentMethod

    return when {
      paymentMethod == PaymentType.NETS_PAYPAL.value || paymentMethod == PaymentType.PAY_PAL.value ->
        resources.getString(R.string.refund_will_be_credited_via_message) to resources.getString(R.string.refund_will_be_credited_via_message_bold_paypal)
      paymentMethod == PaymentType.GOOGLE_PAY.value ->
        resources.getString(R.string.refund_will_be_credited_via_message) to resources.getString(R.string.refund_will_be_credited_via_message_bold_googlepay)
      paymentCardEnding.isBlank() ->
        resources.getString(R.string.refund_will_be_credited_to_the_original_payment_method_message) to null
      else ->
        resources.getString(R.string.refund_will_be_credited_to_card_ending_message) to "$paymentCardEnding."
    }
  }

  private fun showDefaultErrorDialog() {
    showFailureDialog()
  }

  /**
   * Records the failure first and then picks one dialog in priority order: a user-friendly error,
   * then a ticket-not-found or not-authorized error, then the first plain error, and finally the
   * default text.
   */
  private fun handleError(response: ItemBackendData) {
    saveFailureState(response)

    val userFriendlyError = response.userFriendlyErrors?.firstOrNull()

    when {
      userFriendlyError != null -> {
        showFailureDialog(userFriendlyError.title, userFriendlyError.detail, false, userFriendlyError.code)
      }
      // Only this case makes the dialog cancellable, and it passes no error code.
      response.errors.any { it.errorCode == FGErrorCode.POST_SALE_TICKET_NOT_FOUND || it.errorCode == FGErrorCode.POST_SALE_REFUND_NOT_AUTHORIZED } -> {
        val details = response.errors.find { it.errorCode == FGErrorCode.POST_SALE_TICKET_NOT_FOUND || it.errorCode == FGErrorCode.POST_SALE_REFUND_NOT_AUTHORIZED }?.errorDesc
        showFailureDialog(null, details, true)
      }
      response.errors.firstOrNull() != null -> {
        val details = response.errors.firstOrNull()?.errorDesc
        val code = response.errors.firstOrNull()?.errorCode?.name
        showFailureDialog(null, details, false, code)
      }
      else -> {
        showDefaultErrorDialog()
      }
    }
  }

  /**
   * The work runs only if the view exposes a coroutine scope. A response counts as confirmed only
   * when both its data and the data's isSuccessful flag are non-null; anything else goes to
   * handleError.
   */
  private fun handleSuccess(response: ItemBackendData) {
    view?.coroutineScope?.launch(dispatcherProvider.main()) {
      val refundResponse = response.data as ConfirmRefundData?
      val refundSuccessStatus = refundResponse?.isSuccessful

      val isRefundSuccessfullyConfirmed = refundResponse != null && refundSuccessStatus != null

      if (isRefundSuccessfullyConfirmed) {
        // The automatic flag is stored even when the refund then reports failure.
        state.automatic = refundResponse?.automatic
        if (refundSuccessStatus == false) {
          showDefaultErrorDialog()
        } else {
          // Without refund data or a view to show the result, the response is handled as an error
          refundData?.let { refundData ->
            if (!flavourProvider.isAlternativeFlavour()) {
              // Because changePostSalesStatus suspends with withContext, openRefundDetails waits
              // until every selected ticket has been updated.
              changePostSalesStatus(state.tickets.filter { it.isSelected })
            }
            view?.openRefundDetails(refundData)
          } ?: handleError(response)
        }
      } else {
        handleError(response)
      }
    }
  }

  /**
   * Each argument left null falls back to a resource string. The alternative flavour shows a
   * different default message and passes null for the cancel-request button.
   */
  private fun showFailureDialog(title: String? = null, message: String? = null, cancellable: Boolean = false, errorCode: String? = null) {
    view?.let {
      // title, message, positive, negative and neutral labels, the error code, cancellable
      it.showRefundDialog(
          title ?: resources.getString(R.string.refund_confirm_failure_dialog_title),
          message ?: resources.getString(
              if (flavourProvider.isAlternativeFlavour()) R.string.refund_confirm_failure_dialog_message
              else R.string.refunds_failure_dialog_message
          ),
          resources.getString(R.string.refunds_failure_dialog_positive_button),
          if (flavourProvider.isAlternativeFlavour()) null
          else resources.getString(R.string.refunds_failure_dialog_cancel_request_button_text),
          resources.getString(R.string.refunds_failure_dialog_negative_button),
          errorCode,
          cancellable)
    }
  }

  /**
   * The status code is kept as text. The detail prefers the first user-friendly detail and falls
   * back to the first plain error's description, which leaves it null when neither exists.
   */
  private fun saveFailureState(response: ItemBackendData) {
    val errorCode = response.statusCode.toString()
    val errorDetails = response.userFriendlyErrors?.firstOrNull()?.detail
        ?: response.errors.firstOrNull()?.errorDesc

    lastErrorInfo = RefundDetails(errorCode, errorDetails)
    analytics.trackRefundError(SCREEN, lastErrorInfo)
  }

  /**
   * True cancels any gateway request, leaves the flow and tracks ABORT; false only tracks that the
   * dialog was dismissed.
   */
  override fun setLoading(isCloseIntent: Boolean) {
    if (isCloseIntent) {
      closeScreen()
      analytics.trackErrorDialogAction(
          screen = SCREEN,
          details = lastErrorInfo,
          action = Action.ABORT)
    } else {
      analytics.trackErrorDialogDismissed(
          screen = SCREEN,
          details = lastErrorInfo)
    }
  }

  /**
   * WEBFORM is tracked before the support page opens; the screen then closes only when asked to.
   */
  override fun setSupportVisible(closeAfterOpenSupport: Boolean) {
    analytics.trackErrorDialogAction(
        screen = SCREEN,
        details = lastErrorInfo,
        action = Action.WEBFORM)
    view?.startWebsite(resources.getString(R.string.url_booking_enquiries_support_page))

    if (closeAfterOpenSupport) {
      closeScreen()
    }
  }

  override fun showRefundSummary() {
    view?.openRefundSubmitted()
  }

  /**
   * A null bitmap changes nothing. The JPEG Base64 text goes into state.base64Image, which the
   * WorldLine request sends only when the season option is DESTROY.
   */
  override suspend fun uploadSignature(signature: Bitmap?) {
    signature?.let {
      val base64Signature = bitmapUtils.bitmapToJpgBase64(it)
      state.base64Image = base64Signature
      view?.let { v ->
        v.showImageContainer()
        v.showRefundImage(signature)
        v.updateSubmitButton()
      }
    }
  }

  /**
   * Tracks the submission first, with the amount and the note length each defaulting to 0, and
   * then sends the request for the current flavour.
   */
  override fun showRefundError() {
    analytics.trackRefundSubmitted(
        screen = SCREEN,
        refundAmount = refundData?.amount ?: 0,
        notesLength = state.reasonComment?.length ?: 0)

    if (flavourProvider.isAlternativeFlavour()) {
      // Nothing is submitted in the alternative flavour unless refundData carries a
      // paymentGatewayRequestId, which is sent as the refund token.
      refundData?.let { refundData ->
        refundData.paymentGatewayRequestId?.let {
          submitRefundById(
              request = ConfirmAwcRefundRequest(
                  refundToken = it))
        }
      }
    } else {
      // The trip is read from the first ticket of the store; with no ticket selected the whole trip
      // is refunded.
      val refundTrID = state.tickets.firstOrNull()?.tripId
      // Only the selected tickets are sent.
      val tickets = state.tickets.filter { it.isSelected }.map { it.ticketId }

      // With tickets A (selected) and B (not selected), ticketIds is [A] and allTickets is false;
      // with none selected, ticketIds is null and allTickets is true.
      submitRefundSummary(
          request = ConfirmWorldLineRefundRequest(
              bookingReference = state.bookingReference,
              tripId = refundTrID,
              allTickets = tickets.isEmpty(),
              ticketIds = tickets.takeIf { it.isNotEmpty() },
              reasonId = state.reasonIndex,
              additionalInformation = state.reasonComment,
              ticketLastUsedDate = state.lastUsedDate?.let { DateUtils2.isoDate.format(it.time) },
              goldCardReturnOption = state.seasonOption.value,
              goldCardDestroyEvidence =
              if (state.seasonOption == RefundSeasonOption.DESTROY) state.base64Image
              else null))
    }
  }

  override fun dismissDialog() {
    view?.openRefundReceipt()
  }

  /**
   * The screen view is tracked on every attach, right after the base presenter stores the view.
   */
  override fun attachView(view: RefundSummaryView) {
    super<BasePresenter>.attachView(view)
    trackScreenView()
  }

  override fun trackScreenView() {
    if (flavourProvider.isAlternativeFlavour()) analytics.trackRefundSummaryView()
    else analytics.trackRefundSummaryScreen(SCREEN)
  }

  /**
   * Journey details come from the store and refundData for every flavour. The requested-refund
   * block is shown only in the non-alternative flavour, and the payment message is added last.
   */
  override fun populateView() {
    super.populateView()
    view?.let { v ->
      // a single has no return row: the return's or season's last day goes where the fragment shows the return or expiry
      state.showJourneyDetails(resources, refundData, v::showTripSummary,
          { first, last -> v.displayOutwardJourney(first, null, last, null, null, false, null) }, v::showPaymentTotals)
    }
    if (!flavourProvider.isAlternativeFlavour()) {
      view?.let { v ->
        // the reason, the ticket, the date it was last used and the gold card's return option
        v.displayRequestedRefund(
            state.reasonTitle,
            state.ticketId,
            state.lastUsedDate?.let { DateUtils2.weekdayCommaDate.format(it.time) },
            state.seasonOption)
      }
    }
    showRefundDetails()
  }

  /**
   * The non-alternative flavour shows a fixed WorldLine message. The alternative one builds the
   * payment text and the claim amount, using "" when refundData has no amount.
   */
  private fun showRefundDetails() {
    if (!flavourProvider.isAlternativeFlavour()) {
      view?.showWlRefundMessage()
    } else {
      EventTracker.letBoth(refundData, view) { refundData, view ->
        val amount = refundData.amount?.let { PriceFormatter.format(it) } ?: ""
        val strings = resources
        val paymentMessageStrings = buildPaymentMessage(refundData)

        view.showPaymentMethodMessage(
            paymentMessageStrings.first,
            paymentMessageStrings.second,
            strings.getString(R.string.refund_to_different_payment_method_message),
            strings.getString(R.string.refund_to_different_payment_method_message_bold),
            strings.getFormattedString(R.string.claim_refund_text, amount)
        )
      }
    }
  }

  /**
   * refundData is assigned before the store is filled and the view is populated, because both of
   * those steps read it.
   */
  override fun showRefundData(refundData: BeginRefundData) {
    this.refundData = refundData
    if (!flavourProvider.isAlternativeFlavour()) {
      postSalesRepository.fillRefundStore(this.refundData, state)
    }
    populateView()
  }

  override fun showSupportDetails() {
  }

  override fun navigateBack() {
    view?.openRefundReceipt()
  }

  /**
   * Cancels any pending gateway request before navigating up.
   */
  override fun showProgress() {
    cancelRefundRequest()
    view?.navigateUp()
  }

  /**
   * Public so that the abort path and the support path share the same cancel-then-exit order.
   */
  fun closeScreen(){
    cancelRefundRequest()
    view?.exitRefundFlow()
  }

  companion object {
    /** The screen named in the refund analytics. */
    private const val SCREEN = "refund_summary"
  }
}
