package app.journey.loading

import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacity

/** The actions that change the train information state held by [StateHolder]. */
sealed class FullTerms {
    /** The capacity of the given train arrived: it is shown and the refresh is over. */
    data class CarriageDetails(val trainId: String, val capacityMap: HashMap<String, RailCapacity>) : FullTerms()

    /** Loading the capacity failed. */
    object Serializer : FullTerms()

    /** The capacity is being fetched again. */
    object ToggleTicket : FullTerms()
}
