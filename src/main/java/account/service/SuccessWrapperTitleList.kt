package account.service

import app.api.model.TitleListResponse
import app.myaccount.injection.Result

/**
 * Wraps a received TitleListResponse in Result.Success and passes it on, so the callback handles
 * one type.
 */
class SuccessWrapperTitleList(
    private val callback: Function1<Result<TitleListResponse>, Unit>
) : Function1<TitleListResponse, Unit> {
    override fun invoke(response: TitleListResponse) {
        callback(Result.Success(response))
    }
}
