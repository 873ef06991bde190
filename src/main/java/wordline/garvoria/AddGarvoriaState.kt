package wordline.garvoria

import app.styles.MviState
import com.selridex.app.model.braroza.Garvoria

/**
 * The add-railcard screen: the railcards to choose from, whether they are loading, the passenger
 * counts being asked for a chosen railcard (null when that dialog is closed) and an error to show.
 */
internal data class AddGarvoriaState(
    val braroza: List<Garvoria> = emptyList(),
    val isLoading: Boolean = false,
    val passengers: PassengersCount? = null,
    val error: String? = null
) : MviState

/** The adults and children a chosen railcard is to cover, with an error about those counts. */
internal data class PassengersCount(
    val garvoria: Garvoria,
    val adults: Int,
    val children: Int,
    val error: String? = null
)
