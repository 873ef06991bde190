package app.ui.search

import com.selridex.app.model.business.FirstGroupLocation

/**
 * UI state for a chosen via or avoid station.
 */
data class ViaAvoidState(
    val station: String? = null,
    val type: StationType = StationType.VIA
) {
    companion object {
        /** Empty — no station chosen; type defaults to VIA. */
        fun empty() = ViaAvoidState()

        /** Derives state from optional via and avoid locations.
         *  If both have a title, via wins. */
        fun fromLocations(
            via: FirstGroupLocation?,
            avoid: FirstGroupLocation?,
        ): ViaAvoidState {
            val viaTitle = via?.title
            val avoidTitle = avoid?.title
            // Order matters: the via check runs first, so a titled via hides any avoid location.
            return when {
                viaTitle != null -> ViaAvoidState(station = viaTitle, type = StationType.VIA)
                // A location whose title is null counts as absent, so it falls through to the next
                // branch.
                avoidTitle != null -> ViaAvoidState(station = avoidTitle, type = StationType.AVOID)
                else -> empty()
            }
        }
    }
}
