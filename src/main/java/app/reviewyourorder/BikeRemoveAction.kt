/*
 * When invoked, it clears the builder's VellaTia flag and zeroes both selected bike counts in the
 * journey extras. Only after that does it tell the navigator that VellaTia removal was clicked.
 */
package app.reviewyourorder

import journey.JourneyExtras
import app.selvodor.presenter.SelvoDorNavigator

internal class BikeRemoveAction(
    private val builderData: BasketItemsBuilder.BuilderData,
    private val journeyExtras: JourneyExtras,
    private val navigator: SelvoDorNavigator
) : () -> Unit {
    override fun invoke() {
        builderData.setVellaTia(false)
        journeyExtras.setSelectedBikeCount(0)
        journeyExtras.setSelectedBikeRCount(0)
        navigator.onVellaTiaRemoveClicked()
    }
}
