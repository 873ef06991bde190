/*
 * Holds one station field's text, optional label, placeholder, and clear and edit flags.
 */
package app.ui.search

data class JourneyStationInputState(
    val station: String,
    val label: String? = null,
    val placeHolderValue: String = "",
    val showClearIcon: Boolean = false,
    val isEditStationEnabled: Boolean = false,
)
