/*
 * Forwards an already built DisplayText Result to the wrapped callback as is, without inspecting
 * it.
 */
package account.service

import app.myaccount.injection.Result
import content.DisplayText

class RawResultPassthrough(
    private val callback: Function1<Result<DisplayText>, Unit>
) : Function1<Result<DisplayText>, Unit> {
    override fun invoke(result: Result<DisplayText>) {
        callback(result)
    }
}
