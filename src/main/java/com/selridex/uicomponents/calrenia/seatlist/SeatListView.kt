/*
 * Keeps the seat slots in seatsData and shows them as one flat list of slot rows and feature rows.
 * A seat from the map arrives through selectSeat and a whole selection through setSelectedSeats,
 * while onSeatClick moves the active slot. Each of these changes the slot objects in place, then
 * refresh rebuilds the rows and redraws them all. selectSeat and setSelectedSeats leave exactly
 * one slot selected when there are slots, and they report changed slots to SeatPickerCallbacks by
 * index. Until setSeatDetails runs there are no slots and no callbacks.
 */
package com.selridex.uicomponents.calrenia.seatlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.model3.CoachInfo
import app.booking.model3.Seat
import app.seating.SeatListItem
import app.ui.base.BaseViewHolder
import app.ui.binding2.SeatFeatureBinding
import app.ui.binding2.SeatSelectorBinding
import com.firstgreatwestern.R
import seats.SeatClickListener
import seatselection.SeatPickerCallbacks
import viewholders.InfoViewHolder
import viewholders.SeatViewHolder

/**
 * The seat slots of the seat picker, one per passenger, each followed by its seat's features. A
 * tap on a slot makes it the one the next seat from the map goes to; a tap on a feature hands its
 * text to the message callback.
 */
class SeatListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), SeatClickListener {

    /** The slots as they stand now. */
    var seatsData: List<SeatListItem.SeatItem> = emptyList()
        private set

    private var callbacks: SeatPickerCallbacks? = null
    private var onMessage: ((String) -> Unit)? = null
    private val rows = mutableListOf<SeatListItem>()
    private val seatAdapter = SeatAdapter()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = seatAdapter
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller's slot objects see every
     * later change made here.
     */
    fun setSeatDetails(seatDetails: List<SeatListItem.SeatItem>, callbacks: SeatPickerCallbacks, onMessage: (String) -> Unit) {
        seatsData = seatDetails
        this.callbacks = callbacks
        this.onMessage = onMessage
        refresh()
    }

    fun hasSeatsSelected(): Boolean = seatsData.any { it.seatOption != null }

    /** Puts the seat in the active slot (else the first empty one), then moves on to the next empty slot. */
    fun selectSeat(selectedCoach: CoachInfo, seat: Seat) {
        if (seatsData.isEmpty()) return
        // The seat goes to the selected slot, else to the first empty one, else to slot 0, so when
        // every slot is full and none is selected the first seat is replaced. Example: with slots
        // [A12, empty, empty] and none selected, the seat goes into slot 1.
        val index = seatsData.indexOfFirst { it.selected }.takeIf { it >= 0 }
                ?: seatsData.indexOfFirst { it.seatOption == null }.takeIf { it >= 0 } ?: 0
        val item = seatsData[index]
        item.firstName = selectedCoach.coachLetter
        // The coach letter goes in firstName and the rest of the seat id in lastName: coach B with
        // seat id B12 gives B and 12. A null coach letter removes nothing.
        item.lastName = seat.id.removePrefix(selectedCoach.coachLetter.orEmpty())
        item.seatOption = seat
        val next = seatsData.indices.firstOrNull { seatsData[it].seatOption == null }
        // The selection moves to the first slot still empty, or stays on the slot just filled when
        // no slot is empty. In the example above, slot 2 becomes selected.
        seatsData.forEachIndexed { i, slot -> slot.selected = i == (next ?: index) }
        refresh()
        callbacks?.onSeatDataChanged(index, item)
    }

    /** Fills the slots in order with these seats (each keeps the coach it was chosen in); the rest are emptied. */
    fun setSelectedSeats(seats: List<Seat>) {
        // This map is built before the loop overwrites any slot, so a seat that stays chosen keeps
        // the coach letter it was picked with. A seat that no slot held gets a null firstName and
        // its full id as lastName.
        val coachOf = seatsData.filter { it.seatOption != null }.associate { it.seatOption!!.id to it.firstName }
        seatsData.forEachIndexed { i, item ->
            val seat = seats.getOrNull(i)
            val changed = item.seatOption?.id != seat?.id
            item.firstName = seat?.let { coachOf[it.id] }
            item.lastName = seat?.id?.removePrefix(item.firstName.orEmpty())
            item.seatOption = seat
            // Selects the first slot after the given seats, capped at the last slot: with three
            // slots, one seat selects slot 1, and three or more seats select slot 2. Seats beyond
            // the number of slots are ignored.
            item.selected = i == seats.size.coerceAtMost(seatsData.size - 1)
            // Only slots whose seat id changed are reported, and they are reported before the
            // redraw.
            if (changed) callbacks?.onSeatDataChanged(i, item)
        }
        refresh()
    }

    override fun onSeatClick(position: Int, seat: SeatListItem.SeatItem) {
        // Compares by identity, so the tapped slot must be one of the seatsData objects; position
        // is not used.
        seatsData.forEach { it.selected = it === seat }
        refresh()
    }

    private fun refresh() {
        // Each slot row is followed by its features, so a slot's adapter position shifts by the
        // number of feature rows before it.
        rows.clear()
        seatsData.forEach { item ->
            rows.add(item)
            rows.addAll(item.features.orEmpty())
        }
        seatAdapter.notifyDataSetChanged()
    }

    private inner class SeatAdapter : RecyclerView.Adapter<BaseViewHolder<*>>() {
        override fun getItemCount() = rows.size

        override fun getItemViewType(position: Int) = rows[position].viewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == R.layout.item_seat_feature) {
                InfoViewHolder(SeatFeatureBinding.bind(inflater.inflate(R.layout.seat_feature, parent, false)))
            } else {
                SeatViewHolder(SeatSelectorBinding.bind(inflater.inflate(R.layout.seat_selector, parent, false)), this@SeatListView)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            when (val row = rows[position]) {
                is SeatListItem.SeatItem -> (holder as SeatViewHolder).bind(row)
                is SeatListItem.SeatFeatureItem -> {
                    (holder as InfoViewHolder).bind(row)
                    // The listener is set on every bind because holders are reused, so a tap
                    // always uses the row bound last. A feature without a label does nothing.
                    holder.itemView.setOnClickListener { row.label?.let { onMessage?.invoke(it) } }
                }
            }
        }
    }
}
