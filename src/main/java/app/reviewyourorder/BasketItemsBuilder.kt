/*
 * Holds the providers a basket build draws on: resources, remote config, flavour, feature flags,
 * the base view model and the delivery-location listener. It also defines BuilderData, the bundle
 * of inputs for one build. BuilderData keeps the outbound service and its optional fare fixed, and
 * only its bike flag can change after creation.
 */
package app.reviewyourorder

import app.config2.FlavourProvider
import app.config2.RemoteConfigProvider
import app.config2.ResourceProvider
import app.config4.FeatureFlags
import com.selridex.app.controller.BaseViewModel
import com.selridex.app.controller.LocationTextListener
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketService

/**
 * Builds the basket rows of the ticket selection screen; its row builders and actions
 * (ReturnJourneyItemsBuilder, BikeRemoveAction) read the inputs of one build from BuilderData.
 */
class BasketItemsBuilder(
    val resources: ResourceProvider,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val flavourProvider: FlavourProvider,
    private val configManager: FeatureFlags,
    private val baseViewModel: BaseViewModel,
    private val setDeliveryLocation: LocationTextListener
) {

    /** Inputs to one build; the bike choice (vellaTia) is cleared when the bike is removed. */
    class BuilderData(
        val outboundTicketService: TicketService,
        val outboundFare: Fare? = null,
        private var vellaTiaSelected: Boolean = false
    ) {
        /**
         * Read-only view of the private flag, so every change goes through setVellaTia.
         */
        val vellaTia: Boolean
            get() = vellaTiaSelected

        /**
         * Overwrites the flag in place, so every holder of this BuilderData sees the new value.
         */
        fun setVellaTia(selected: Boolean) {
            vellaTiaSelected = selected
        }
    }
}
