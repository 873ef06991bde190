/*
 * Checks a read smartcard against a ticket for subclasses: each read result becomes at most one
 * error kind for handleError, and view-model events become showError or onSmartcardValid calls.
 * smartcardTicket holds the ticket to compare against; without its card number every read counts
 * as a general error.
 */
package smartcard

import app.smartcard.SmartcardError
import androidx.lifecycle.Observer
import app.base.BaseFragment
import itso.ItsoSmartcardViewModel
import logging.Logger
import app.smartcard3.SmartcardError as SmartcardErrorCode
import app.smartcard3.SmartcardReadResult
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket

abstract class SmartcardFragment : BaseFragment() {

    var smartcardTicket: DirectFulfillmentTicket? = null

    private val loadingObserver =
        Observer<Boolean> {
            // Only true triggers the callback; false or null is ignored.
            if (it == true) onSmartcardValid()
        }

    private val errorObserver =
        Observer<ItsoSmartcardViewModel.ErrorEvent> {
            if (it != null) {
                showError(it)
            }
        }

    abstract fun showError(error: ItsoSmartcardViewModel.ErrorEvent)
    abstract fun handleError(error: SmartcardError)
    abstract fun onSmartcardValid()

    private fun hasSmartcardError(result: SmartcardReadResult): Boolean =
        when {
            // isSuccessful is compared with false, so a null flag is not a failure; the || stops
            // at a missing card number, so the !! after it only runs with smartcardData present.
            result.isSuccessful == false ||
                    result.smartcardData?.smartcardNumber == null ||
                    result.smartcardData!!.errorCode == SmartcardErrorCode.SMARTCARD_ERROR_GENERAL ||
                    result.smartcardData!!.errorCode == SmartcardErrorCode.SMARTCARD_ERROR_NOT_SUPPORTED_BY_RTD ||
                    smartcardTicket?.smartcardNumber == null -> true
            else -> false
        }

    override fun onSmartcardReadResult(result: SmartcardReadResult) {
        Logger.debug("setSmartcardReadResult $result")
        // Order matters: the general check comes first, so smartcardData is non-null for the !!
        // below, and a wrong card is reported before any reader error code; if nothing matches,
        // handleError is not called.
        val errorType = when {
            hasSmartcardError(result) -> SmartcardError.ERROR_GENERAL
            result.smartcardData!!.smartcardNumber != smartcardTicket?.smartcardNumber -> SmartcardError.ERROR_INCORRECT_SMARTCARD
            result.smartcardData!!.errorCode == SmartcardErrorCode.SMARTCARD_ERROR_LIMIT -> SmartcardError.ERROR_LIMIT
            result.smartcardData!!.errorCode == SmartcardErrorCode.SMARTCARD_ERROR_BLOCKED -> SmartcardError.ERROR_BLOCKED
            result.smartcardData!!.errorCode == SmartcardErrorCode.SMARTCARD_ERROR_EXPIRED -> SmartcardError.ERROR_EXPIRED
            else -> null
        }
        errorType?.let { handleError(it) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.errorEvent.observe(viewLifecycleOwner, errorObserver)
        viewModel.validEvent.observe(viewLifecycleOwner, loadingObserver)
    }

    override fun stopObserving() {
        super.stopObserving()
        // removeObservers drops every observer tied to this owner on these streams, not only the
        // two added above.
        viewModel.errorEvent.removeObservers(viewLifecycleOwner)
        viewModel.validEvent.removeObservers(viewLifecycleOwner)
    }

    enum class SmartcardError {
        ERROR_GENERAL,
        ERROR_BLOCKED,
        ERROR_LIMIT,
        ERROR_INCORRECT_SMARTCARD,
        ERROR_EXPIRED
    }
}
