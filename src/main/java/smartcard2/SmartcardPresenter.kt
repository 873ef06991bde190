/*
 * Presenter for smartcard reads that logs every result. A non-null result is passed to the
 * attached view, and the view is then asked to dismiss; a null result is only logged. Both view
 * calls are skipped when no view is attached.
 */
package smartcard2

import com.ixmeto.rtd.enabler.IITSOFramework
import app.util3.CrashReporter
import ui.itso.smartcard.ItsoSmartcardPresenter
import logging.Logger
import app.smartcard3.SmartcardReadResult

class SmartcardPresenter(
    mITSOFramework: IITSOFramework,
    crashReporter: CrashReporter
) : ItsoSmartcardPresenter<SmartcardView>(mITSOFramework, crashReporter),
    SmartcardPresentation {

    override fun onCardResult(result: SmartcardReadResult?) {
        Logger.log("onITSOSmartcardRead $result")
        when (result) {
            null -> {}
            else -> {
                view?.onReadResult(result)
                view?.onDismissRequested()
            }
        }
    }

    override fun attachView(view: SmartcardView) {
        super<ItsoSmartcardPresenter>.attachView(view)

    }
}
