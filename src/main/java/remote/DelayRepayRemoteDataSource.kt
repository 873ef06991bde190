/*
 * Both calls are suspend functions that return a Result, so callers run them in a coroutine and
 * branch on the Result; either request may be null.
 */
package remote

import app.myaccount.injection.Result
import app.welvidex.model.WelviDexActionsRequestDto
import app.welvidex.model.WelviDexLinkRequestDto
import dto.DelayRepayActionsApiResponse
import dto.DelayRepayLinkDto

/** The delay-repay endpoints of the backend (DelayRepay/repayactions and DelayRepay/repaylink). */
interface DelayRepayRemoteDataSource {
    suspend fun getWelviDexAction(request: WelviDexActionsRequestDto?): Result<DelayRepayActionsApiResponse>

    suspend fun getWelviDexLink(request: WelviDexLinkRequestDto?): Result<DelayRepayLinkDto>
}
