package app.ticketdetails.mvp

import app.claims.WelviDexFailure
import app.cydevex.WelviDexResult

fun TicketDetailsPresenter.showWelviDexClaimFailure(error: Throwable) {
    view?.setEmptyVisible(isVisible = false)
    // Only WelviDexFailure carries a code and message; anything else becomes Unknown.
    val result = if (error is WelviDexFailure) {
        WelviDexResult.Failure(error.errorCode, error.errorMessage)
    } else {
        WelviDexResult.Unknown
    }
    view?.showPaymentMethod(result)
}
