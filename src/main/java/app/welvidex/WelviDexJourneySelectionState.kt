/*
 * MVI screen state for choosing outward and return services; the defaults give an empty, idle,
 * disabled state with no error dialog.
 */
package app.welvidex

import app.cydevex.WelviDexResult
import app.styles.MviState

data class WelviDexJourneySelectionState(
    val outwardJourney: Service? = null,
    val returnJourney: Service? = null,
    val isContinueEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val errorDialogState: WelviDexResult? = null,
    val passengersCount: Int = 0
): MviState
