/*
 * Binds one journey row. The card shows stations and times, a reservation message appears when
 * present, and a seat item and a bike item are each shown or hidden depending on which reservation
 * strings are set. An item's click is wired only when the row is not read-only and the seat action
 * label is non-empty. Each click handler then either asks the listener to set progress for this
 * holder's position or to show a picker for the journey data. The listener may be null, and then
 * clicks do nothing.
 */
package app.basket.ui

import android.view.View
import app.ticketdetails.TicketDetailsView
import app.ticketdetails.TicketDetailsViewData
import app.ui.base.BaseViewHolder
import app.ui.binding2.ReservationItemsBinding
import com.firstgreatwestern.R
import com.selridex.designcomponents.listview.ListItemSmallView

/**
 * readOnly blocks every click listener in bind; listener may be null.
 */
class JourneyDetailViewHolder(
    private val binding: ReservationItemsBinding,
    private val readOnly: Boolean,
    private val listener: TicketDetailsView?
) : BaseViewHolder<TicketDetailsViewData.JourneyDescriptionViewData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.JourneyDescriptionViewData) {
        binding.journeyCard.setStations(
            originName = data.departureLocation,
            destinationName = data.arrivalLocation,
            depTime = data.departureTime,
            depArr = data.arrivalTime
        )
        val reservedDialogMsg = data.reservedDialogMsg
        // The message shows only when it is non-null and non-empty. isShowOrangeBg picks the
        // yellow background over the default, and otherwise the view is set to GONE.
        if (reservedDialogMsg != null && reservedDialogMsg.isNotEmpty()) {
            if (data.isShowOrangeBg)
                binding.reservationDescription.setBackgroundResource(R.drawable.text_message_bg_yellow)
            else
                binding.reservationDescription.setBackgroundResource(R.drawable.text_message_bg)

            binding.reservationDescription.visibility = View.VISIBLE
            binding.reservationDescription.text = reservedDialogMsg
        } else
            binding.reservationDescription.visibility = View.GONE
        val reservedCoachAndSeat = data.reservedCoachAndSeat
        val reservedBike = data.reservedBike
        // Four cases: neither reservation is set, both are non-empty, only the seat is non-blank,
        // or only the bike is non-blank. A whitespace-only seat with a null bike matches none of
        // them, so neither item's visibility is changed.
        if (reservedCoachAndSeat.isNullOrEmpty() && reservedBike.isNullOrEmpty()) {
            binding.seatReservationItemView.visibility = View.GONE
            binding.vellaTiaItemView.visibility = View.GONE
        } else if (!reservedCoachAndSeat.isNullOrEmpty() && !reservedBike.isNullOrEmpty()) {
            binding.seatReservationItemView.apply {
                visibility = View.VISIBLE
                setLine1Text(reservedCoachAndSeat)
                setActionLabel(data.seatActionLabel)
                // The label colour is changed only when isAwc is true; no other colour is set.
                if (data.isAwc)
                    setActionLabelColor(R.color.colorTertiary)
                // An empty label removes the end action and sets no click listener. A non-empty
                // label gets a listener unless the row is read-only.
                if (data.seatActionLabel.isNullOrEmpty()) {
                    setActionEnd(ListItemSmallView.ActionType.NONE)
                } else {
                    if (!readOnly)
                        setClickListener { v -> onJourneyClick(data, this@JourneyDetailViewHolder, v) }
                }
            }

            binding.vellaTiaItemView.apply {
                visibility = View.VISIBLE
                setLine1Text(reservedBike)
                setActionLabel(data.seatActionLabel)
                if (data.isAwc)
                    setActionLabelColor(R.color.colorTertiary)
                if (data.seatActionLabel.isNullOrEmpty()) {
                    setActionEnd(ListItemSmallView.ActionType.NONE)
                } else {
                    if (!readOnly)
                        setClickListener { v -> onReturnJourneyClick(data, this@JourneyDetailViewHolder, v) }
                }
            }
        } else if (reservedCoachAndSeat != null && reservedCoachAndSeat.trim() != "") {
            binding.vellaTiaItemView.visibility = View.GONE
            binding.seatReservationItemView.apply {
                visibility = View.VISIBLE
                setLine1Text(reservedCoachAndSeat)
                setActionLabel(data.seatActionLabel)
                if (data.isAwc)
                    setActionLabelColor(R.color.colorTertiary)
                if (data.seatActionLabel.isNullOrEmpty()) {
                    setActionEnd(ListItemSmallView.ActionType.NONE)
                } else {
                    if (!readOnly)
                        setClickListener { v -> onSeatClick(data, this@JourneyDetailViewHolder, v) }
                }
            }
        } else if (reservedBike != null && reservedBike.trim() != "") {
            binding.seatReservationItemView.visibility = View.GONE
            binding.vellaTiaItemView.apply {
                visibility = View.VISIBLE
                setLine1Text(reservedBike)
                setActionLabel(data.seatActionLabel)
                if (data.isAwc)
                    setActionLabelColor(R.color.colorTertiary)
                if (data.seatActionLabel.isNullOrEmpty()) {
                    setActionEnd(ListItemSmallView.ActionType.NONE)
                } else {
                    if (!readOnly)
                        setClickListener { v -> onBikeClick(data, this@JourneyDetailViewHolder, v) }
                }
            }
        }
    }

    /**
     * Upgrade flow, or a journey that is not an AWC TOC with AWC legs, leads to setProgress with
     * this holder's position; otherwise showPicker. For example, isUpgradeFlow false with
     * isAwcTocWithAwcLegs true opens the picker.
     */
    private fun onJourneyClick(data: TicketDetailsViewData.JourneyDescriptionViewData, holder: JourneyDetailViewHolder, view: View?) {
        if (data.isUpgradeFlow || !data.isAwcTocWithAwcLegs)
            listener?.setProgress(holder.position)
        else
            listener?.showPicker(data)
    }

    /**
     * Same decision as onJourneyClick, wired to the bike item when both reservations are shown.
     */
    private fun onReturnJourneyClick(data: TicketDetailsViewData.JourneyDescriptionViewData, holder: JourneyDetailViewHolder, view: View?) {
        if (data.isUpgradeFlow || !data.isAwcTocWithAwcLegs)
            listener?.setProgress(holder.position)
        else
            listener?.showPicker(data)
    }

    /**
     * Same decision, wired to the seat item when only a seat reservation exists.
     */
    private fun onSeatClick(data: TicketDetailsViewData.JourneyDescriptionViewData, holder: JourneyDetailViewHolder, view: View?) {
        if (data.isUpgradeFlow || !data.isAwcTocWithAwcLegs)
            listener?.setProgress(holder.position)
        else
            listener?.showPicker(data)
    }

    /**
     * Same decision, wired to the bike item when only a bike reservation exists.
     */
    private fun onBikeClick(data: TicketDetailsViewData.JourneyDescriptionViewData, holder: JourneyDetailViewHolder, view: View?) {
        if (data.isUpgradeFlow || !data.isAwcTocWithAwcLegs)
            listener?.setProgress(holder.position)
        else
            listener?.showPicker(data)
    }
}
