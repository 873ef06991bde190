/*
 * Turns the build's flavour string into one boolean per brand. Each flag is true only when
 * config.flavour equals that FlavourName's value, so an unrecognised flavour leaves them all
 * false. Every flag is fixed once, at construction, and never recomputed.
 */
package app.config2

import com.selridex.app.model.FlavourName

class FlavourProviderImpl(config: BuildConfig) : FlavourProvider {

    /**
     * Compared the same way as the public flags, but kept private and not exposed by this class.
     */
    private val isFirstBus: Boolean = config.flavour == FlavourName.FIRST_BUS.value

    override val isTransPennineExpress: Boolean

    override val isAvantiWestCoast: Boolean

    override val isHullTrains: Boolean

    override val isGreatWesternRailway: Boolean

    override val isEastCoastTrains: Boolean

    override val isSouthWesternRailway: Boolean

    /**
     * The vals above have no initialiser, so each must be assigned exactly once here, or the class
     * will not compile.
     */
    init {
        isGreatWesternRailway = config.flavour == FlavourName.GREAT_WESTERN_RAILWAY.value
        isTransPennineExpress = config.flavour == FlavourName.TRANSPENNINE_EXPRESS.value
        isHullTrains = config.flavour == FlavourName.HULL_TRAINS.value
        isSouthWesternRailway = config.flavour == FlavourName.SOUTH_WESTERN_RAILWAY.value
        isEastCoastTrains = config.flavour == FlavourName.EAST_COAST_TRAINS.value
        isAvantiWestCoast = config.flavour == FlavourName.AVANTI_WEST_COAST.value
    }
}
