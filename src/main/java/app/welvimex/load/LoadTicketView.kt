/*
 * The show and close methods are defaults that forward to a few outcomes. Success becomes
 * onTicketLoaded, and every failure becomes onLoadError with a code. Closing and read errors go to
 * onDismissRequested and onReadResult of ItsoSmartcardSheetView. An implementer supplies only the
 * four abstract methods and what the sheet view needs.
 */
package app.welvimex.load

import app.smartcard3.SmartcardReadResult
import itso.ItsoSmartcardViewModel
import ui.itso.smartcard.ItsoSmartcardSheetView

/**
 * The sheet that loads a bought ticket onto the smartcard being read. What the load presenter
 * reports ends in the sheet's own outcomes: loaded, or a load error with its code, which the host
 * screen shows once the sheet has closed.
 */
interface LoadTicketView : ItsoSmartcardSheetView {

    fun onTicketLoaded()

    fun onTryAgainClicked()

    fun onContactSupportClicked()

    /**
     * Receives every load failure: LOAD_FAILED, a card outcome code passed through as given, or
     * ERROR_CM_NOT_PRESENT.
     */
    fun onLoadError(code: String)

    fun showLoadSucceeded() = onTicketLoaded()

    /** The card was written but the wallet did not take the loaded ticket. */
    fun showLoadFailed() = onLoadError(LOAD_FAILED)

    /** The load ended with the card's outcome code (its name). */
    fun showErrorMessage(errorCode: String) = onLoadError(errorCode)

    /** The card was taken away from the reader before the load finished. */
    fun showCardNotPresent() = onLoadError(ItsoSmartcardViewModel.ERROR_CM_NOT_PRESENT)

    /**
     * Closing has no separate handling here; it is the sheet view's dismiss request.
     */
    fun closeSheet() = onDismissRequested()

    /** A read that failed, or found a card that can't take the ticket, goes to the host screen. */
    fun showReadError(result: SmartcardReadResult) = onReadResult(result)

    companion object {
        /** The load error code of a ticket the wallet did not take after the card was written. */
        const val LOAD_FAILED = "LOAD_FAILED"
    }
}
