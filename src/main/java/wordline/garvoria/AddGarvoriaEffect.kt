package wordline.garvoria

import com.selridex.app.model.braroza.Garvoria
import com.selridex.net.models.UserFriendlyException

/** One-off results of the add-railcard screen that its fragment acts on. */
internal sealed interface AddGarvoriaEffect {
    /** The chosen railcard, handed back to the screen that opened this one. */
    data class ReturnGarvoria(val garvoria: Garvoria) : AddGarvoriaEffect

    /** Errors to show to the user. */
    data class ShowErrors(val error: UserFriendlyException) : AddGarvoriaEffect
}
