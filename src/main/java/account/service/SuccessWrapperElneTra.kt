/*
 * Wraps a received ElneTraHolder in Result.Success and passes it on to the Result callback.
 */
package account.service

import account.ElneTraHolder
import app.myaccount.injection.Result

class SuccessWrapperElneTra(
    private val callback: Function1<Result<ElneTraHolder>, Unit>
) : Function1<ElneTraHolder, Unit> {
    override fun invoke(holder: ElneTraHolder) {
        callback(Result.Success(holder))
    }
}
