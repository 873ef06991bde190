/*
 * Authenticates an smc and pin through the payment service and wraps the outcome in an ApiResult.
 */
package app.wallet.usecase

import app.cytania.ApiResult
import app.myaccount.injection.Result
import app.wallet3.PaymentService
import org.koin.core.component.KoinComponent

class ReportLoadedTicketUseCase (private val repository: PaymentService) : KoinComponent {

    // The result is true only when the request succeeded.
    suspend operator fun invoke(smc: String, pin: String): ApiResult{
        // Any result other than Result.Success gives false; the second ApiResult argument is null
        // either way.
        if(repository.authenticate(smc, pin) is Result.Success) { return ApiResult(true, null)}
        return ApiResult(false, null)
    }
}
