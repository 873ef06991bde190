/*
 * Defines the one-off effects the station search screen reacts to: handing stations back, hiding
 * loading, or showing an error or dialog. The companion's factory names map onto these subtypes,
 * and several names share one subtype.
 */
package app.stationsearch

import androidx.annotation.StringRes
import com.firstgreatwestern.R
import com.selridex.net.models.UserFriendlyException

/**
 * One-off results the station search view model sends to its screen. The view model names them
 * by what happened (the companion's factories), the screen by what it has to do (the subtypes).
 */
sealed interface StationSearchEffect {
    /** The search form is complete: the screen hands the stations back to its caller. */
    data class StationsSelected(val stations: TicketSearchStations) : StationSearchEffect
    /**
     * This is also what SearchValid is, so the screen cannot tell the two apart.
     */
    object HideLoading : StationSearchEffect
    data class ShowError(val error: UserFriendlyException) : StationSearchEffect
    data class ShowDialog(
        @StringRes val title: Int,
        @StringRes val message: Int,
        val onOk: () -> Unit = {}
    ) : StationSearchEffect
    object ShowRootedDeviceDialog : StationSearchEffect

    companion object {
        /** Submitted without validation: nothing is handed back, the loading indicator goes. */
        val SearchValid: StationSearchEffect = HideLoading

        /**
         * NoNetworkConnection is one shared value, so its dialog always gets the empty default
         * action.
         */
        val NoNetworkConnection: StationSearchEffect = ShowDialog(R.string.error_title, R.string.network_no_connection)

        fun SearchValidated(stations: TicketSearchStations): StationSearchEffect = StationsSelected(stations)

        /**
         * onDialogCloseAction is passed on as the dialog's onOk.
         */
        fun ShowErrorDialog(
            @StringRes title: Int,
            @StringRes message: Int,
            onDialogCloseAction: () -> Unit = {}
        ): StationSearchEffect = ShowDialog(title, message, onDialogCloseAction)

        fun ShowUserFriendlyError(error: UserFriendlyException): StationSearchEffect = ShowError(error)
    }
}
