/*
 * The four default methods only forward to the repository's own methods, so an implementer
 * supplies just refreshPidd, fetchPidd, getState and findItemById.
 */
package piddrepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import pidd.model.GetPiddResponse
import pidd.model.Incident

/**
 * The PIDD incidents: a refresh that fetches them and keeps polling, the cached state, and a
 * lookup by id. The use cases' names (refresh, observe, observeState, getIncident) map onto the
 * repository's own.
 */
interface PiddRepository {
    suspend fun refreshPidd()

    fun fetchPidd(): Flow<GetPiddResponse>

    fun getState(): StateFlow<GetPiddResponse>

    fun findItemById(id: String): Incident?

    suspend fun refresh() = refreshPidd()

    fun observe(): Flow<GetPiddResponse> = fetchPidd()

    fun observeState(): StateFlow<GetPiddResponse> = getState()

    /**
     * Where findItemById returns null for an unknown id, requireNotNull here throws
     * IllegalArgumentException naming that id.
     */
    fun getIncident(id: String): Incident = requireNotNull(findItemById(id)) { "No PIDD incident with id $id" }
}
