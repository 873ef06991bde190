/*
 * Supplies the disruption response as a Result through one suspending call, which must be made
 * from a coroutine.
 */
package datasource

import app.myaccount.injection.Result
import models.PiddResponseDto

/** Fetches the disruption information (status, override flag and content notice) from the backend. */
interface PiddRemoteDataSource {
    suspend fun getPidd(): Result<PiddResponseDto>
}
