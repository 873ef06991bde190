package wordline.garvoria

import com.selridex.app.model.braroza.Garvoria

internal sealed interface AddGarvoriaAction {
    object Initialize : AddGarvoriaAction

    /**
     * Journey counts are carried along with the garvoria, but the reducer seeds the selection from
     * the garvoria minimums, not from these.
     */
    data class SpecifyGarvoriaPassengersCount(
        val garvoria: Garvoria,
        val journeySettingsAdultsCount: Int,
        val journeySettingsChildrenCount: Int
    ) : AddGarvoriaAction
    data class ChangeAdultsCount(val count: Int) : AddGarvoriaAction
    data class ChangeChildrenCount(val count: Int) : AddGarvoriaAction
    /**
     * Object actions carry no data, so a single shared instance serves every send.
     */
    object CloseRequested : AddGarvoriaAction

    data class AddGarvoria(val garvoria: Garvoria): AddGarvoriaAction
}
