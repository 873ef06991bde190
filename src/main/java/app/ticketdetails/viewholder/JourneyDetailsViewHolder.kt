/*
 * Binds one journey leg in the ticket details list: times and stations, an optional reservation
 * message, and up to two reservation rows, one for the coach and seat and one for the bike. Which
 * rows show depends on which of those two strings are set. Every shown row gets the same action
 * label. A row gets a tap handler unless the holder is read-only or the label is empty. Taps go
 * back to the optional TicketDetailsView, either to open a picker or to report this row's
 * position.
 */
package app.ticketdetails.viewholder

import android.view.View
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.ReservationItemsBinding
import com.firstgreatwestern.R
import com.selridex.designcomponents.listview.ListItemSmallView
import app.ui.base.BaseViewHolder

/**
 * When readOnly is true, rows still show their action labels but get no tap handlers. If listener
 * is null, taps do nothing.
 */
class JourneyDetailsViewHolder(
    private val binding: ReservationItemsBinding,
    private val readOnly: Boolean = false,
    private val listener: TicketDetailsView? = null
) : BaseViewHolder<TicketDetailsViewData.JourneyDescriptionViewData>(binding.root) {
    override fun bind(data: TicketDetailsViewData.JourneyDescriptionViewData) {
        binding.journeyCard.apply {
            setStations(
                depTime = data.departureTime,
                originName = data.departureLocation,
                depArr = data.arrivalTime,
                destinationName = data.arrivalLocation
            )
        }
        // The message box shows only for a non-null, non-empty message. isShowOrangeBg picks the
        // yellow background drawable over the plain one.
        binding.reservationDescription.apply {
            if (!data.reservedDialogMsg.isNullOrEmpty()) {
                if (data.isShowOrangeBg)
                    setBackgroundResource(R.drawable.text_message_bg_yellow)
                else
                    setBackgroundResource(R.drawable.text_message_bg)
                visibility = View.VISIBLE
                text = data.reservedDialogMsg
            } else {
                visibility = View.GONE
            }
        }

        // Both rows hide when each string is null or exactly empty. A string of only spaces counts
        // as set here and in the next check, so seat "12A" with bike " " shows both rows, and the
        // bike row has blank text.
        if ((data.reservedCoachAndSeat == null || data.reservedCoachAndSeat == "") && (data.reservedBike == null || data.reservedBike == "")) {
            binding.seatReservationItemView.visibility = View.GONE
            binding.vellaTiaItemView.visibility = View.GONE
        } else {
            // When both strings are set, each row shows its own text but both share
            // seatActionLabel, and a tap on either follows the same rule in the click handlers
            // below.
            if ((data.reservedCoachAndSeat != null && data.reservedCoachAndSeat != "") && (data.reservedBike != null && data.reservedBike != "")) {
                binding.seatReservationItemView.apply {
                    visibility = View.VISIBLE
                    setLine1Text(data.reservedCoachAndSeat)
                    setActionLabel(data.seatActionLabel)
                    // isAwc switches the action label to the tertiary colour.
                    if (data.isAwc) {
                        setActionLabelColor(R.color.colorTertiary)
                    }
                    if (data.seatActionLabel.isNullOrEmpty()) { // ActionType.NONE is set only when the label is empty
                        setActionEnd(ListItemSmallView.ActionType.NONE)
                    } else if (!readOnly) {
                        setClickListener {
                            onFirstItemClick(data)
                        }
                    }

                }
                binding.vellaTiaItemView.apply {
                    visibility = View.VISIBLE
                    setLine1Text(data.reservedBike)
                    setActionLabel(data.seatActionLabel)
                    if (data.isAwc) {
                        setActionLabelColor(R.color.colorTertiary)
                    }

                    if (data.seatActionLabel.isNullOrEmpty()) { // ActionType.NONE is set only when the label is empty
                        setActionEnd(ListItemSmallView.ActionType.NONE)
                    } else if (!readOnly) {
                        setClickListener {
                            onSecondItemClick(data)
                        }
                    }

                }
            } else if (data.reservedCoachAndSeat != null && data.reservedCoachAndSeat.trim() != "") {
                // Views are recycled, so the unused row is hidden here on purpose; otherwise a
                // bike row from an earlier bind could stay visible. This check trims, so a seat of
                // only spaces falls through to the bike check.
                binding.vellaTiaItemView.visibility = View.GONE
                binding.seatReservationItemView.apply {
                    visibility = View.VISIBLE
                    setLine1Text(data.reservedCoachAndSeat)
                    setActionLabel(data.seatActionLabel)
                    if (data.isAwc) {
                        setActionLabelColor(R.color.colorTertiary)
                    }

                    if (data.seatActionLabel.isNullOrEmpty()) { // ActionType.NONE is set only when the label is empty
                        setActionEnd(ListItemSmallView.ActionType.NONE)
                    } else if (!readOnly) {
                        setClickListener {
                            onThirdItemClick(data)
                        }
                    }

                }
            } else if (data.reservedBike != null && data.reservedBike.trim() != "") {
                // Reached only when the seat is null or blank after trimming and the bike has text
                // that is not blank. The seat row is hidden for the same recycling reason.
                binding.seatReservationItemView.visibility = View.GONE
                binding.vellaTiaItemView.apply {
                    visibility = View.VISIBLE
                    setLine1Text(data.reservedBike)
                    setActionLabel(data.seatActionLabel)
                    if (data.isAwc) {
                        setActionLabelColor(R.color.colorTertiary)
                    }

                    if (data.seatActionLabel.isNullOrEmpty()) { // ActionType.NONE is set only when the label is empty
                        setActionEnd(ListItemSmallView.ActionType.NONE)
                    } else if (!readOnly) {
                        setClickListener {
                            onFourthItemClick(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * All four click handlers apply one rule. Outside the upgrade flow, when isAwcTocWithAwcLegs
     * is true, the listener opens a picker for the whole leg; otherwise it gets the holder's
     * position, which is read at tap time. For example, isUpgradeFlow true always leads to
     * setProgress.
     */
    private fun onFirstItemClick(data: TicketDetailsViewData.JourneyDescriptionViewData) {
        if (!data.isUpgradeFlow && data.isAwcTocWithAwcLegs)
            listener?.showPicker(data)
        else
            listener?.setProgress(position)
    }

    private fun onSecondItemClick(data: TicketDetailsViewData.JourneyDescriptionViewData) {
        if (!data.isUpgradeFlow && data.isAwcTocWithAwcLegs)
            listener?.showPicker(data)
        else
            listener?.setProgress(position)
    }

    private fun onThirdItemClick(data: TicketDetailsViewData.JourneyDescriptionViewData) {
        if (!data.isUpgradeFlow && data.isAwcTocWithAwcLegs)
            listener?.showPicker(data)
        else
            listener?.setProgress(position)
    }

    private fun onFourthItemClick(data: TicketDetailsViewData.JourneyDescriptionViewData) {
        if (!data.isUpgradeFlow && data.isAwcTocWithAwcLegs)
            listener?.showPicker(data)
        else
            listener?.setProgress(position)
    }
}
