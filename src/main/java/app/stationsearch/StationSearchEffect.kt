package app.stationsearch

import androidx.annotation.StringRes
import com.selridex.net.models.UserFriendlyException

/** One-off results the station search view model sends to its screen. */
sealed interface StationSearchEffect {
    object SearchValid : StationSearchEffect
    data class SearchValidated(val stations: TicketSearchStations) : StationSearchEffect
    data class ShowErrorDialog(
        @StringRes val title: Int,
        @StringRes val message: Int,
        val onDialogCloseAction: () -> Unit = {}
    ) : StationSearchEffect
    data class ShowUserFriendlyError(val error: UserFriendlyException) : StationSearchEffect
    object NoNetworkConnection : StationSearchEffect
}
