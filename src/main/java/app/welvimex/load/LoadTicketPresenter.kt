/*
 * Drives loading a ticket onto an ITSO smartcard. A card read arrives through onCardResult, and a
 * successful read makes the transaction controller perform pending requests. The outcome in
 * transactionCallback then decides whether the loaded ticket is reported through the wallet use
 * case or added through the wallet repository. The state field gates the flow: reads are ignored
 * while LOADING or DONE, and the ticket setters only accept values in READING or ERROR.
 * setSmartCardDetails should run before a read, because the reference and ids it stores feed the
 * load request and the logs.
 */
package app.welvimex.load

import android.annotation.SuppressLint
import app.config2.FlavourProvider
import app.rx.SchedulerProvider
import app.smartcard3.LogMessage
import app.smartcard3.SmartcardReadResult
import app.tickets.wallet.TicketWalletRepository
import app.wallet.usecase.ReportLoadedTicketUseCase
import com.ixmeto.rtd.enabler.CardType
import com.ixmeto.rtd.enabler.IITSOFramework
import com.ixmeto.rtd.enabler.ITransactionController
import com.ixmeto.rtd.enabler.callback.ITransactionControllerCallback
import com.ixmeto.rtd.enabler.types.Outcome
import com.ixmeto.rtd.enabler.types.response.ResponseMessage
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.LoadedDirectFulfilmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import app.util3.CrashReporter
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.component.KoinComponent
import ui.itso.smartcard.ItsoSmartcardPresenter

class LoadTicketPresenter(
    private val schedulers: SchedulerProvider,
    private val mNetworkManager: TicketWalletRepository,
    private val reportLoadedTicketUseCase: ReportLoadedTicketUseCase,
    private val flavourProvider: FlavourProvider,
    private val mTransactionController:ITransactionController,
    mITSOFramework: IITSOFramework,
    crashReporter: CrashReporter
) : ItsoSmartcardPresenter<LoadTicketView>(mITSOFramework, crashReporter), KoinComponent {



    private var smartCardNumber :String? = ""
    /**
     * Holds the last 8 characters of the raw reference with its dashes removed, for example
     * "1234-5678-9012" becomes "56789012". It is only derived in loadTicket's non-simulated branch
     * and otherwise keeps its previous value, which starts empty.
     */
    private var smartCardReferenceId: String = ""
    private var rawSmartCardReference: String = ""
    private var bookingReference: String = ""
    private var orderId: String = ""
    /**
     * Moves from READING to LOADING on a good read, then to DONE or ERROR; from ERROR a new read
     * can start another load.
     */
    private var state: PresenterState = PresenterState.READING




    private val transactionCallback = object : ITransactionControllerCallback{
        override fun onCardDetected() {

            Logger.debug("transactionCallback : onCardDetected")
        }

        override fun onComplete(outcome: Outcome?) {
            Logger.info("onComplete: $outcome")
            when (outcome?.code) {
                // Both success codes build the loaded ticket from the stored orderId and the
                // derived reference, then hand it on for reporting.
                Outcome.Code.SUCCESS, Outcome.Code.SUCCESS_REQUESTS_PENDING -> {
                    println("Good work Card added" + outcome?.code?.name)
                    processLoadedTicket(
                        LoadedDirectFulfilmentTicket(
                            orderId,
                            getSmartCardReferenceId(),
                        ),
                    )
                }
                // A missing card sets ERROR so the next card read is accepted again.
                Outcome.Code.ERROR_CM_NOT_PRESENT -> {
                    setState(PresenterState.ERROR)
                     getView()?.showCardNotPresent()

                }
                else -> {
                    // A null outcome or code shows no message, but the outcome is still logged.
                    outcome?.code?.name?.let {
                        showErrorMessage(it)
                    }
                    logOutcome(outcome)
                }
            }

        }

        // Retries are only logged and flagged with isRetry; the state stays LOADING.
        override fun onErrorRetrying(outcome: Outcome?) {
            Logger.debug("transactionCallback : onErrorRetrying")
            logOutcome(outcome, true)
        }

        override fun onQueryComplete(message: ResponseMessage?) {
            Logger.debug("transactionCallback : onQueryComplete")

        }

        override fun onRequestAccepted(transactionId: String?) {
            Logger.debug("transactionCallback : onRequestAccepted")
        }

    }

    /**
     * The repository call runs on the io scheduler and reports on main. Only a non-null result
     * with isOrderStatus true counts as success; a null result or a stream error ends in failure.
     * The subscription is kept in disposables.
     */
    private fun loadTicketIntoWallet(ticket: LoadedDirectFulfilmentTicket) {
                 disposables.add(
                    mNetworkManager.addTicketToWallet(ticket)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.main())
                        .subscribe(
                            { result ->
                                if (result?.isOrderStatus == true) {
                                    showLoadSuccess()
                                } else {
                                    showLoadFailure()
                                }
                            },
                            {
                                showLoadFailure()
                            }
                        )
                )


    }

    @SuppressLint("SuspiciousIndentation")
    private fun loadTicket(cardNumber: String?) {

        Logger.debug("loadTicket")
        this.smartCardNumber = cardNumber
        if (flavourProvider.isSimulated() || cardNumber.isNullOrEmpty()) {


            mTransactionController.performPendingRequests(cardNumber, CardType.ITSO,transactionCallback)



        } else {

                 // Last 8 characters of the reference without dashes
                 smartCardReferenceId = rawSmartCardReference.replace("-", "").takeLast(8)
                mTransactionController.performPendingRequests(cardNumber, CardType.ITSO,transactionCallback)

                println("smartCardReferenceIdppp==$smartCardReferenceId")
                println("smartCardNumber--==$cardNumber")


        }
    }

    private fun processLoadedTicket(
        ticket: LoadedDirectFulfilmentTicket,
    ) {
        // orderId is overwritten from the ticket before either path runs, and putTicketWallet then
        // reads this updated field.
        orderId = ticket.bookingReference.toString()
        if (flavourProvider.isWalletEnabled()) {
            putTicketWallet(ticket)
        } else {

            loadTicketIntoWallet(ticket)
        }
    }


    /**
     * The reference is recomputed here from the raw value, so the log shows it even when
     * loadTicket did not derive it. The same message goes to both the logger and the crash
     * reporter.
     */
    private fun logOutcome(outcome: Outcome?, isRetry: Boolean = false) {
        println("outcome=outcome==$outcome")
        val crashReporter = this.crashReporter
        val logMessage = LogMessage(
            "ITransactionControllerCallback: " +
                    "OrderId=${orderId}, " +
                    "BookingReference=$bookingReference, " +
                    "SmartcardReference=${rawSmartCardReference.replace("-", "").takeLast(8)}, " +
                    "SmartcardNumber=$smartCardNumber, " +
                    "Outcome.code=${outcome?.code}, ${outcome?.code?.name}, " +
                    "Outcome.State=${outcome?.state}, ${outcome?.state?.name}, " +
                    " isRetry=$isRetry"
        )

        Logger.log(logMessage)
        crashReporter.log(logMessage)
    }




    private fun showLoadFailure() {
        getView()?.showLoadFailed()
        // ERROR lets onCardResult accept the next card read and lets the ticket setters take new
        // tickets.
        state = PresenterState.ERROR
    }




    private fun showErrorMessage(errorCode: String) {
        getView()?.showErrorMessage(errorCode)
        state = PresenterState.ERROR
    }

    private fun showLoadSuccess() {

        getView()?.showLoadSucceeded()
        // DONE makes onCardResult ignore any further reads.
        state = PresenterState.DONE
    }

    private fun putTicketWallet(ticket: LoadedDirectFulfilmentTicket) {
        // Runs only when a view with a coroutine scope is attached. Otherwise nothing happens and
        // the state stays LOADING, so later card reads are ignored. A null success flag counts as
        // failure.
        getView()?.coroutineScope?.launch {
            val response = reportLoadedTicketUseCase.invoke(orderId, smartCardReferenceId)
            if (response.isSuccess() == true) {
                showLoadSuccess()
            } else {
                showLoadFailure()
            }
        }
    }

    override fun onCardResult(result: SmartcardReadResult?) {
        if (result == null) return

        // Ignoring reads while LOADING or DONE stops a repeated card read from starting a second
        // transaction.
        if (state == PresenterState.LOADING || state == PresenterState.DONE) {
            return
        }
        Logger.debug("onITSOSmartcardRead result $result")
        if (isReadSuccessful(result)) {
            // LOADING is set before the controller call, so reads that arrive during the
            // transaction are dropped.
            state = PresenterState.LOADING

            loadTicket(
                result.smartcardData?.smartcardNumber.toString()
            )
        } else {
            Logger.debug("smartcardRead result with error, close bottom sheet")
            // A failed read moves to ERROR, closes the sheet and then reports the error, so the
            // user can try again with the card.
            state = PresenterState.ERROR
            getView()?.closeSheet()

            getView()?.showReadError(result)
        }
    }
    fun getSmartCardReferenceId(): String = smartCardReferenceId

    /**
     * Kotlin's toString on a null argument stores the text "null", not an empty string.
     */
    fun setSmartCardDetails(smartCardReferenceId: String?, bookingReference: String?, orderId: String?) {
        println("smartCardReferenceId=== $smartCardReferenceId")
        rawSmartCardReference = smartCardReferenceId.toString()
        this.bookingReference = bookingReference.toString()
        this.orderId = orderId.toString()
    }

    /**
     * A read needs the success flag, a non-null card number and no error in the card data.
     */
    fun isReadSuccessful(
        result: SmartcardReadResult
    ): Boolean = result.isSuccessful &&
            result.smartcardData?.smartcardNumber != null &&
            result.smartcardData?.error == null &&
            result.smartcardData?.smartcardNumber == result.smartcardData?.smartcardNumber.toString()

    private var directTicket: DirectFulfillmentTicket?=null
    private var unifiedTicket: UnifiedTicket?=null

    fun setDirectTicket(
        ticket: DirectFulfillmentTicket?
    ) {
        // Tickets are only accepted while no load is running or finished; calls made during
        // LOADING or DONE are ignored.
        if ((state == PresenterState.READING || state == PresenterState.ERROR)) {
            directTicket = ticket
        }
    }

    fun setUnifiedTicket(
        ticket: UnifiedTicket?
    ) {
        if ((state == PresenterState.READING || state == PresenterState.ERROR)) {
            unifiedTicket = ticket
        }
    }

    enum class PresenterState { READING, LOADING, ERROR, DONE }

    /**
     * Public, so any caller can set the state directly, bypassing the read gating in onCardResult.
     */
    fun setState(state: PresenterState) {
        this.state = state
    }
}
