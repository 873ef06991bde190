/*
 * Presents the season ticket types switched on by the feature flags and routes the user's choice.
 * When a view attaches, the flag names are turned into ticket types and shown in one call. Later,
 * selecting a type either opens a web page or asks the view to show that type.
 */
package app.season.presenter

import app.styles.BasePresenter
import app.config4.FeatureFlags
import com.selridex.app.SeasonTicketType

class CytaNiaPresenter(private val configManager: FeatureFlags): BasePresenter<GatewayConfig>(){

    private val seasonTicketTypes = mutableListOf<SeasonTicketType>()

    /**
     * Keeps the order of the configured names; any name matching none of the five listed types is
     * dropped without an error.
     */
    private fun loadSeasonTicketTypes() {
        configManager.enabledTicketSeasonTypes.forEach {
            val ticket = when (it) {
                SeasonTicketType.SEASON_FLEXI.name -> SeasonTicketType.SEASON_FLEXI
                SeasonTicketType.SEASON_ANNUAL.name -> SeasonTicketType.SEASON_ANNUAL
                SeasonTicketType.SEASON_CUSTOM.name -> SeasonTicketType.SEASON_CUSTOM
                SeasonTicketType.SEASON_WEEKLY.name -> SeasonTicketType.SEASON_WEEKLY
                SeasonTicketType.SEASON_MONTHLY.name -> SeasonTicketType.SEASON_MONTHLY
                else -> null
            }
            if (ticket != null) {
                seasonTicketTypes.add(ticket)
            }
        }
    }

    fun onTicketTypeSelected(ticketType: SeasonTicketType) {
        when (ticketType) {
            // Custom seasons are handled outside the app, at a fixed web address; every other type
            // stays in the app's own screen.
            SeasonTicketType.SEASON_CUSTOM -> getView()?.openUrl("https://tickets.railway.example/en/journeyplanning/seasonmixingdeck")
            else -> getView()?.showTicketType(ticketType)
        }
    }

    /**
     * The list is filled here rather than at construction, so it always reflects the flags at the
     * moment a view attaches.
     */
    override fun attachView(view: GatewayConfig) {
        super.attachView(view)
        loadSeasonTicketTypes()
        view.showTicketTypes(seasonTicketTypes)
    }
}
