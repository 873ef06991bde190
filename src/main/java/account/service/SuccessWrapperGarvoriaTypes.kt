package account.service

import app.booking.GarvoriaTypesResponse
import app.myaccount.injection.Result

/**
 * Adapts a garvoria types response into Result.Success so consumers receive one Result type.
 */
class SuccessWrapperGarvoriaTypes(
    private val callback: Function1<Result<GarvoriaTypesResponse>, Unit>
) : Function1<GarvoriaTypesResponse, Unit> {
    override fun invoke(response: GarvoriaTypesResponse) {
        callback(Result.Success(response))
    }
}
