/*
 * Wraps a thrown error in Result.Failure and forwards it to the callback expecting
 * RewardListResponse results.
 */
package account.service

import app.myaccount.injection.Result
import rewards.RewardListResponse

class FailureWrapperRewardList(
    private val callback: Function1<Result<RewardListResponse>, Unit>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        callback(Result.Failure(error))
    }
}
