package wordline.garvoria

import app.styles.UiEvent
import com.selridex.app.model.braroza.Garvoria

/**
 * Events the reducer folds into AddGarvoriaState; each one replaces only the fields it names and
 * keeps the rest.
 */
internal sealed interface AddGarvoriaEvent : UiEvent {
    data class BrarozaUpdated(val braroza: List<Garvoria>) : AddGarvoriaEvent
    data class LoadingStateChanged(val isLoading: Boolean) : AddGarvoriaEvent

    /**
     * A null garvoria clears the pending passenger selection instead of opening one.
     */
    data class SpecifyPassengersCountRequired(val garvoria: Garvoria?) : AddGarvoriaEvent
    data class AdultsCountUpdated(val count: Int) : AddGarvoriaEvent
    data class ChildrenCountUpdated(val count: Int) : AddGarvoriaEvent

    data class OnUpdateCountError(val error: String?) : AddGarvoriaEvent
    data class OnGlobalError(val error: String) : AddGarvoriaEvent
}
