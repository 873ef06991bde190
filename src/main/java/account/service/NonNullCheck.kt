/*
 * Returns the data unchanged, or throws a Throwable with the message No data when it is null.
 */
package account.service

import app.api.model.CustomerDetailRequestData

internal object NonNullCheck : (CustomerDetailRequestData?) -> CustomerDetailRequestData {
    override fun invoke(data: CustomerDetailRequestData?): CustomerDetailRequestData =
        data ?: throw Throwable("No data")
}
