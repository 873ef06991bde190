/*
 * Binds one leg row of a journey summary: times, stations, service details, replacement notices,
 * connector lines, the mode icon and, on the last leg only, the arrival block. bind calls the
 * helpers in a fixed order, and bindReplacement must run before bindIcon: it restores the bus
 * message's text, colour and image filter, and bindIcon may then overwrite them for a plain bus
 * leg. Train legs use the primary colour and all other modes use grey. Data that is not LegData is
 * logged and leaves the view untouched.
 */
package app.journey.summary

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import logging.Logger
import app.ticketing.TimeFormatter
import app.ui.binding2.GalneTorItemBinding
import app.util2.DateUtils2
import com.firstgreatwestern.R
import com.selridex.app.model.JourneyType
import com.selridex.app.model.selvodor.Leg

class LegViewHolder(private val binding: GalneTorItemBinding) : SummaryViewHolder(binding.root) {

    // The replacement message's wording and colours as inflated, put back on every bind over the
    // grey "Bus" that a plain bus leg leaves.
    private val replacementText = binding.busReplacementMessageText2.text
    private val replacementColors = binding.busReplacementMessageText2.textColors

    override fun bind(galneTorAdapterData: GalneTorAdapterData) {
        if (galneTorAdapterData is GalneTorAdapterData.LegData) {
            val leg = galneTorAdapterData.leg
            val prior = galneTorAdapterData.previousLeg
            // Feeds only bindLineStyle; bindIcon works out its own type from leg.mode.
            val journeyTypes = JourneyType.init(galneTorAdapterData.leg.mode)

            // All visibility is set on every bind, both ways, so a recycled row never keeps views
            // from an earlier leg; only the bus message in bindIcon turns views on without turning
            // them off.
            bindTimes(leg, prior)
            bindDeparture(leg)
            bindDetails(leg)
            bindReplacement(leg)
            bindFirstLine(prior)
            bindConnector(leg, prior)
            bindLineStyle(journeyTypes, prior)
            bindIcon(leg)
            if (galneTorAdapterData.isLastLeg) {
                bindArrival(leg)
            } else {
                // Non-last legs hide the arrival block, and bindArrival turns it back on for the
                // last one.
                binding.endingContainer.isVisible = false
            }
        } else {
            Logger.log("Data is wrong type for this view. (${LegViewHolder::class.java.simpleName})")
        }

    }

    private fun bindIcon(leg: Leg) {
        val icon = binding.typeImage
        val transportType = JourneyType.init(leg.mode)

        icon.setImageResource(transportType.iconid)
        if (transportType != JourneyType.TRAIN) {
            icon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
            // Only a bus leg without the replacement flag gets this: the message box is shown with
            // a grey bus image and the word "Bus", replacing what bindReplacement set.
            if (leg.isHasBusReplacementt.not() && transportType == JourneyType.BUS) {
                binding.busReplacementMessage.isVisible = true
                binding.busImg.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
                binding.busReplacementMessageText2.text = "Bus"
                binding.busReplacementMessageText2.setTextColor(Color.GRAY)
            }
        }
    }

    private fun bindFirstLine(prior: Leg?) {
        // The upper line segment appears only below a previous leg and takes that leg's colour;
        // modes are compared here to the literal "TRAIN".
        binding.lineFirstPart.isVisible = prior != null
        prior?.let {
            val color = if (it.mode == "TRAIN") {
                ContextCompat.getColor(binding.lineFirstPart.context, R.color.colorPrimary)
            } else {
                Color.GRAY
            }
            binding.lineFirstPart.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun bindConnector(leg: Leg, prior: Leg?) {
        // Exactly one of the connector and the start marker is visible: the first leg shows the
        // start marker and later legs show the connector. isInvisible keeps the hidden view's
        // space. A BUS leg after a TRAIN gets a primary-coloured connector, and a BUS after a WALK
        // gets grey.
        binding.lineImage.isInvisible = prior == null
        prior?.let {
            val color = if (it.mode != "TRAIN" && leg.mode != "TRAIN") {
                Color.GRAY
            } else {
                ContextCompat.getColor(binding.lineImage.context, R.color.colorPrimary)
            }
            binding.lineImage.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        binding.startLineImage.isInvisible = prior != null
        // The start marker's colour is set even when it is invisible.
        val color = if (leg.mode == "TRAIN") {
            ContextCompat.getColor(binding.startLineImage.context, R.color.colorPrimary)
        } else {
            Color.GRAY
        }
        binding.startLineImage.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    private fun bindTimes(leg: Leg, prior: Leg?) {
        // The previous leg's arrival time shows only when there is one, and both times use London
        // time with the 24-hour pattern.
        binding.previousTime.isVisible = prior != null
        binding.expectedTime.text = DateUtils2.convertToLondonTime(leg.departureTime, DateUtils2.time24)
        prior?.let {
            binding.previousTime.text = DateUtils2.convertToLondonTime(it.arrivalTime, DateUtils2.time24)
        }
    }

    private fun bindLineStyle(type: JourneyType, prior: Leg?) {
        val lineSecondPart = binding.lineSecondPart
        // WALK and TRANSFER get a grey dashed line, with the first-leg variant when there is no
        // prior leg; TRAIN gets a solid primary-coloured line and every other mode gets solid
        // grey.
        when (type) {
            JourneyType.WALK, JourneyType.TRANSFER -> {
                lineSecondPart.setBackgroundResource(
                        if (prior == null) {
                            R.drawable.line_vertical_dashed_first
                        } else {
                            R.drawable.line_vertical_dashed
                        }
                )

                lineSecondPart.background.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
            }
            JourneyType.TRAIN -> {
                lineSecondPart.setBackgroundResource(R.drawable.line_vertical_grey)
                lineSecondPart.background.setColorFilter(
                        ContextCompat.getColor(lineSecondPart.context, R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN)
            }
            else -> {
                lineSecondPart.setBackgroundResource(R.drawable.line_vertical_grey)
                lineSecondPart.background.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    private fun bindArrival(leg: Leg) {
        val arrival = leg.arrivalLocation
        // Each arrival view is switched on here, because earlier rows may have hidden the
        // container.
        binding.endingContainer.isVisible = true
        binding.arrivalStation.isVisible = true
        binding.arrivalStation.text = arrival
        binding.endingImage.visibility = View.VISIBLE
        binding.endTime.text = DateUtils2.convertToLondonTime(leg.arrivalTime, DateUtils2.time24)
        val color = if (leg.mode == "TRAIN") {
            ContextCompat.getColor(itemView.context, R.color.colorPrimary)
        } else {
            Color.GRAY
        }
        binding.endingImage.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    private fun bindReplacement(leg: Leg) {
        // Every flag is reapplied on each bind, and the bus image filter and text are reset so
        // that only the current leg's bindIcon can turn them grey.
        binding.transportReplacementIcon.isVisible = leg.displayDisruptionIcon()
        binding.busReplacementMessage.isVisible = leg.isHasBusReplacementt
        binding.busImg.clearColorFilter()
        binding.busReplacementMessageText2.text = replacementText
        binding.busReplacementMessageText2.setTextColor(replacementColors)
    }

    private fun bindDetails(leg: Leg) {
        val durationText = TimeFormatter.formatDurationWithHours(DateUtils2.secondsBetween(leg.departureTime, leg.arrivalTime))

        // Falls back to the arrival location when the service location is null or empty, so an
        // empty service location with arrival "X" formats the service text with "X".
        val serviceLocation: String? = if (!leg.serviceLocation.isNullOrEmpty()) leg.serviceLocation
            else leg.arrivalLocation

        // Matches the mode string against the enum constant names.
        val isWalkOrTransfer = leg.mode == JourneyType.WALK.toString() || leg.mode == JourneyType.TRANSFER.toString()
        // INVISIBLE rather than GONE, so the row keeps its height when there is no description.
        binding.travelDescription.visibility =
                if (!TextUtils.isEmpty(serviceLocation) && !isWalkOrTransfer)
                    View.VISIBLE
                else
                    View.INVISIBLE

        val text = if (isWalkOrTransfer)
                ""
            else
                String.format(
                        binding.travelDescription.context.getString(R.string.journey_summary_service_to),
                        serviceLocation)
        binding.travelDescription.text = text

        // The journey time line is always filled, for walks and transfers too.
        binding.travelTime.text = String.format(binding.travelTime.context.getString(R.string.journey_summary_journey_time), durationText)
        val legOperator = leg.operatorName
        binding.travelInformation.text = legOperator
    }

    private fun bindDeparture(leg: Leg) {
        val departure = leg.departureLocation
        binding.departureStation.text = departure
    }
}
