package app.pidd.usecase

import org.koin.core.component.KoinComponent
import pidd.model.Incident
import piddrepository.PiddRepository

/**
 * Use case to get a PIDD incident by id.
 */
class GetPiddUseCase(private val repository: PiddRepository) : KoinComponent {
    /**
     * Get the PIDD incident with the given id
     * @return the incident for [id]
     */
    fun getPidd(id: String): Incident = repository.getIncident(id)
}
