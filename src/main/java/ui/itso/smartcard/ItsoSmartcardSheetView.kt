/*
 * Extends BaseView, so an implementer fills whatever BaseView requires alongside these two
 * callbacks.
 */
package ui.itso.smartcard

import app.smartcard3.SmartcardReadResult
import app.styles.BaseView

/** A sheet that reads an ITSO smartcard: it is handed each read (null when the card was removed) and closes on request. */
interface ItsoSmartcardSheetView : BaseView {

    fun onReadResult(readResult: SmartcardReadResult?)

    fun onDismissRequested()
}
