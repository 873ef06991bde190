/*
 * SeatReservationPresentationImpl receives seat groups through setData, builds its list in
 * onViewCreated, and sends the result to a SeatFilterListener. The adapter reports selection
 * changes back through SeatSelectionListener, which keeps the confirm button enabled only while
 * the selection is valid. release drops the adapter and the button, and after that the validity
 * callbacks leave the button alone.
 */
package seatreservation

import android.app.Activity
import android.view.View
import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.model3.SeatGroup
import app.config2.FlavourProvider
import app.navigation3.ViewCreatedListener
import app.reserveseats.SeatFilterListener
import app.soldara.SeatReservationAdapter
import app.soldara.SectionBuilder
import com.firstgreatwestern.R

/**
 * The seat preference screen's view: the offered seat groups as radio and toggle rows, and a
 * confirm button that hands the chosen preference codes back to the screen.
 */
interface SeatReservationPresentation : ViewCreatedListener {
    fun setData(seatGroups: ArrayList<SeatGroup>?, tripId: String?)

    fun shouldRefreshBasket(): Boolean

    fun release()
}

class SeatReservationPresentationImpl(
    private val listener: SeatFilterListener,
    private val flavourProvider: FlavourProvider
) : SeatReservationPresentation, SeatReservationAdapter.SeatSelectionListener {

    private var seatGroups: ArrayList<SeatGroup>? = null
    private var adapter: SeatReservationAdapter? = null
    private var confirmButton: Button? = null

    override fun setData(seatGroups: ArrayList<SeatGroup>?, tripId: String?) {
        // Read only when onViewCreated builds the sections, so this call has to come before the
        // view is created.
        this.seatGroups = seatGroups
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Casts the view's context to an Activity, so the view has to be hosted directly by one.
        // The flag defaults to false and decides which sections SectionBuilder builds.
        val isReturn = (view.context as Activity).intent.getBooleanExtra("is_return", false)
        val adapter = SeatReservationAdapter(view.context, "")
        adapter.setGroups(SectionBuilder.buildSections(view.context, flavourProvider, seatGroups, isReturn))
        adapter.setListener(this)
        this.adapter = adapter
        val list = view.findViewById<RecyclerView>(R.id.rvSeatsAndExtras)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        confirmButton = view.findViewById<Button>(R.id.btnAction).apply {
            setText(R.string.confirm_selection)
            // The button starts in the state matching the adapter's initial selection; later
            // changes arrive through onValidityChanged.
            isEnabled = adapter.isValidSelection()
            setOnClickListener { confirmSelection() }
        }
    }

    /** The codes of the checked preferences of every row go back to the screen. */
    private fun confirmSelection() {
        // Group rows contribute their whole info list and toggle rows their info list. Only
        // checked entries with a non-null titleId are kept. For example, a group with two infos,
        // one checked, gives one code.
        val codes = adapter?.flatItems.orEmpty().flatMap { item ->
            when (item) {
                is SeatReservationByGroupCheckItem -> item.infoList.orEmpty()
                is SeatReservationChildByToggleItem -> item.info.orEmpty()
                else -> emptyList()
            }
        }.filter { it.isChecked }.mapNotNull { it.titleId }
        listener.applyFilters(ArrayList(codes), false, false, false, 0, 0)
    }

    override fun onValidityChanged(isValid: Boolean) {
        confirmButton?.isEnabled = isValid
    }

    /** A switched toggle checks the button again. */
    override fun onSelectionChanged(isSelected: Boolean, groupName: String) = onValidityChanged(adapter?.isValidSelection() == true)

    /** The chosen preferences reach the basket only through a confirmed result; leaving changes nothing. */
    override fun shouldRefreshBasket() = false

    /**
     * Clearing both lets the adapter and button be collected with the view; the nullable calls
     * above then skip them.
     */
    override fun release() {
        adapter = null
        confirmButton = null
    }
}
