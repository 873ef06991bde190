/*
 * Turns a thrown error into a failure result and passes it to the promo-response callback that
 * this adapter wraps.
 */
package account.service

import app.myaccount.injection.Result
import promo.ProductPromoResponse

internal class AccountBodyFailureCallback(private val callback: (Result<ProductPromoResponse?>) -> Unit) :
    ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        callback.invoke(Result.Failure(error))
    }
}
