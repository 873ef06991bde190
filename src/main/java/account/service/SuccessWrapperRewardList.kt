/*
 * Wraps a received RewardListResponse in Result.Success and passes it on, so the callback handles
 * one type.
 */
package account.service

import app.myaccount.injection.Result
import rewards.RewardListResponse

class SuccessWrapperRewardList(
    private val callback: Function1<Result<RewardListResponse>, Unit>
) : Function1<RewardListResponse, Unit> {
    override fun invoke(response: RewardListResponse) {
        callback(Result.Success(response))
    }
}
