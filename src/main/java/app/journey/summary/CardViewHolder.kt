/*
 * Binds a journey summary card: for CardData it sets the title to the total duration plus either
 * the number of changes or a direct label, and for any other data type it only logs and leaves the
 * view as it was.
 */
package app.journey.summary

import logging.Logger
import app.ticketing.TimeFormatter
import app.ticketing.formatRouteDuration
import app.ui.binding.CardBinding
import app.util2.DateUtils2
import com.firstgreatwestern.R

class CardViewHolder(private val binding: CardBinding) : SummaryViewHolder(binding.root) {

    override fun bind(galneTorAdapterData: GalneTorAdapterData) {
        if (galneTorAdapterData is GalneTorAdapterData.CardData){
            binding.title.run {
                val duration = DateUtils2.secondsBetween(galneTorAdapterData.journey.departureTime, galneTorAdapterData.journey.arrivalTime)

                val durationText = TimeFormatter.formatDurationWithHours(duration)
                // With 2 changes the suffix is "2 " followed by the changes string; with 0 it is
                // the direct string alone.
                val changesText = if(galneTorAdapterData.journey.changes != 0) {
                    "${galneTorAdapterData.journey.changes} ${context.getString(R.string.journey_summary_card_changes)}"
                } else {
                    context.getString(R.string.journey_summary_card_direct)
                }
                text = "$durationText, $changesText"
                // The same duration is spoken through formatRouteDuration, while the visible text
                // uses formatDurationWithHours.
                contentDescription =  "${formatRouteDuration(duration)}, $changesText"
            }
        } else {
            Logger.log("Data is wrong type for this view. (${CardViewHolder::class.java.simpleName})")
        }
    }

}
