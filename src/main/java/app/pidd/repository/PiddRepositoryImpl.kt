/*
 * Keeps a cached response in a state flow, loads it from the remote data source and reloads it on
 * a repeating timer in an IO-dispatched scope. refreshPidd stops any running timer, loads once,
 * then starts a loop that waits the configured interval and loads again until cancelled. Each load
 * first emits a loading state, then a success or failure state copied from the current value.
 */
package app.pidd.repository

import app.pidd.config.PiddConfigs
import piddrepository.PiddRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.dto.mapper.IncidentResponseMapper
import app.dto.mapper.SimpleDtoMapper
import pidd.model.GetPiddResponse
import pidd.model.Incident
import datasource.PiddRemoteDataSource
import app.myaccount.injection.Result
import app.rx.DispatcherProvider

class PiddRepositoryImpl(
  private val piddRemoteDataSource: PiddRemoteDataSource,
  private val piddStatusDtoMapper: IncidentResponseMapper,
  private val contentfulPiddMapper: SimpleDtoMapper,
  private val piddConfigs: PiddConfigs,
  private val cachedPidd: MutableStateFlow<GetPiddResponse> = MutableStateFlow(GetPiddResponse()),
  dispatcher: DispatcherProvider
) : PiddRepository {

  private var refreshJob: Job? = null
  private val scope: CoroutineScope = CoroutineScope(Job() + dispatcher.io())

  override suspend fun refreshPidd() {
    // Cancel any existing refresh job
    if (refreshJob != null) {
      cancelRefreshJob()
    }
    refreshPiddData()
    startRefreshJob()
  }

  private suspend fun refreshPiddData() {
    // Copying the current value keeps the previous data visible while loading.
    cachedPidd.emit(cachedPidd.value.copy(isLoading = true))

    val result = piddRemoteDataSource.getPidd()
    val newState =
      when (result) {
        is Result.Success -> {
          piddConfigs.refresh()

          cachedPidd.value.copy(
            data = result.value.status?.let { piddStatusDtoMapper.map(it) },
            updatedTime = piddConfigs.getCurrentTime(),
            override = result.value.override,
            contentfulPidd = result.value.contentful?.let { contentfulPiddMapper.map(it) },
            isLoading = false,
            throwable = null
          )
        }

        is Result.Failure -> {
          // On failure the previous data is kept, and only the error and the time change.
          cachedPidd.value.copy(
            isLoading = false,
            throwable = result.error,
            updatedTime = piddConfigs.getCurrentTime()
          )
        }
      }
    cachedPidd.emit(newState)
  }

  /**
   * Synchronized so that overlapping refresh calls do not leave two timer jobs running.
   */
  @Synchronized
  private fun startRefreshJob() {
    refreshJob?.cancel()
    refreshJob =
      scope.launch {
        while (isActive) {
          delay(piddConfigs.refreshInterval)
          if (isActive) {
            refreshPiddData()
          }
        }
      }
  }

  @Synchronized
  private fun cancelRefreshJob() {
    refreshJob?.cancel()
    refreshJob = null
  }

  override fun fetchPidd(): Flow<GetPiddResponse> {
    // The refresh runs in the background, so collectors may first see the previous or default
    // value.
    scope.launch {
      refreshPidd()
    }
    return cachedPidd
  }

  override fun getState(): StateFlow<GetPiddResponse> {
    return cachedPidd
  }

  override fun findItemById(id: String): Incident? {
    val data = cachedPidd.value.data
    val items = data?.incidents
    // Returns null when no data is cached or no id matches, and the first match if ids repeat.
    return items?.find { it.id == id }
  }
}
