package app.journey.loading

import app.styles.MviState
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacity

/**
 * The train information state.
 *
 * @param trainId The train identifier.
 * @param trainCapacityMap The train capacity map.
 * @param refreshState The [LoadState] of refresh process.
 */
data class BraleRiaState(
    val trainId: String? = null,
    val trainCapacityMap: HashMap<String, RailCapacity> = HashMap(),
    val refreshState: LoadState = LoadState.LOADED
) : MviState
