/*
 * Drives an expandable seat-reservation list. The base group adapter supplies flatItems and
 * positions, and this adapter picks layouts, gives group headers their name through setHeaderText
 * and passes every other row to ItemViewHolder.bindItem. Rows are either radio-style groups, with
 * one info entry checked at a time, or toggles labelled Outward, Return and Both, whose info flags
 * are kept consistent with each other. User changes are written straight into the model objects
 * and then reported through the optional SeatSelectionListener. Until setListener is called,
 * changes are still stored but nothing is reported.
 */
package app.soldara

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ticketing.AccessibilityCodes
import com.firstgreatwestern.R
import seatreservation.SeatReservationByGroupCheckItem
import seatreservation.SeatReservationChildByToggleItem
import seatreservation.SeatReservationInfo
import ui.list.BaseGroupAdapter
import ui.list.BaseModel
import ui.list.ChildItem
import ui.list.ExpandableGroup
import ui.list.ListItemViewHolder
import ui.list.NamedGroup

class SeatReservationAdapter(context: Context, name: String) : BaseGroupAdapter<SeatReservationAdapter.ItemViewHolder?>(context, name) {
    /**
     * Optional receiver of selection and validity changes; every call to it is a safe call, so
     * while it is null the reports are dropped.
     */
    private var listener: SeatSelectionListener? = null

    /**
     * Scans flatItems for toggle rows and returns the first whose first info entry has the given
     * code, or null if none matches, including rows with no info.
     */
    private fun findToggleItemByLabel(label: String?): SeatReservationChildByToggleItem? {
        return flatItems
            .filterIsInstance<SeatReservationChildByToggleItem>()
            .firstOrNull { it.info?.firstOrNull()?.code == label }
    }

    /**
     * Reports the selection first, then validity recomputed over the current models; the group
     * name is sent as an empty string when name is null.
     */
    private fun notifyListener(checked: Boolean) {
        listener?.onSelectionChanged(checked, name ?: "")
        listener?.onValidityChanged(isValidSelection())
    }

    override fun createViewHolder(view: View, position: Int): ItemViewHolder? {
        return ItemViewHolder(view)
    }

    /**
     * A NamedGroup only gets its name as header text; any other model, including unknown types,
     * goes to the holder, whose bindItem ignores types it does not handle.
     */
    override fun bindItem(holder: ItemViewHolder?, position: Int) {
        val item = getItem(position)
        if (item is NamedGroup) {
            holder?.setHeaderText((item as NamedGroup).name)
        } else {
            holder?.bindItem(item)
        }
    }

    /**
     * Position 1 maps to the toggle layout and position 2 to the group layout; every other
     * position, including 0, falls back to the toggle layout.
     */
    override fun getChildLayoutId(position: Int): Int {
        return when (position) {
            1 -> R.layout.item_with_toggle
            2 -> R.layout.list_item_group
            else -> R.layout.item_with_toggle
        }
    }

    override fun getGroupLayoutId(): Int {
        return R.layout.item_payment_update_title
    }

    /**
     * Clicks are handled by listeners set in ItemViewHolder, so nothing happens here.
     */
    override fun onChildClick(item: ChildItem, position: Int) {}

    /**
     * Returns false only when the list starts with an expandable group followed by a toggle row
     * whose first info offers an OUTWARD or RETURN option code, and neither that info nor the
     * first info of the row at index 2 is checked. Example: [group, toggle A unchecked with an
     * OUTWARD option, toggle B unchecked] gives false; checking B gives true. Any other shape,
     * including fewer than two items, counts as valid.
     */
    fun isValidSelection(): Boolean {
        var validSelection = true
        val list = flatItems
        if (list != null && list.size > 1 && list[0] is ExpandableGroup && list[1] is SeatReservationChildByToggleItem) {
            val reservationChildByToggleItem = list[1] as SeatReservationChildByToggleItem
            val firstChodelBymanyItem = reservationChildByToggleItem.info?.firstOrNull()
            if (firstChodelBymanyItem?.options?.any {
                    it.code == AccessibilityCodes.SeatPreference.OUTWARD.code ||
                            it.code == AccessibilityCodes.SeatPreference.RETURN.code
                } == true) {
                val reservationChildByToggleItem2: SeatReservationChildByToggleItem? =
                    (if (list.size > 2) list[2] else null) as? SeatReservationChildByToggleItem
                val firstChodelBymanyItem2 = reservationChildByToggleItem2?.info?.firstOrNull()
                if (firstChodelBymanyItem != null) {
                    if (!firstChodelBymanyItem.isChecked && firstChodelBymanyItem2?.isChecked != true
                    ) {
                        validSelection = false
                    }
                }
            }
        }
        return validSelection
    }

    fun setListener(listener: SeatSelectionListener?) {
        this.listener = listener
    }

    /**
     * Holds whichever of the radio group, switch and subtitle the inflated layout contains; absent
     * views are null and calls on them are skipped.
     */
    inner class ItemViewHolder(itemView: View) : ListItemViewHolder(itemView) {
        /**
         * The view's context must be an AppCompatActivity or construction throws; it supplies the
         * layout inflater and the colour lookup.
         */
        private val activity: AppCompatActivity = itemView.context as AppCompatActivity
        private val radioGroup: RadioGroup? = itemView.findViewById(R.id.rgSingleSelection)
        private val toggle: SwitchCompat? = itemView.findViewById(R.id.swToggle)
        private val subtitle: TextView? = itemView.findViewById(R.id.seatReservationSubtitle)
        fun bindItem(item: BaseModel?) {
            when (item) {
                is SeatReservationByGroupCheckItem -> {
                    // A group with no entries keeps whatever the holder showed before and adds no
                    // rows.
                    if (item.infoList.isNullOrEmpty()) {
                        return
                    }
                    // Clears rows from an earlier bind so a recycled holder does not stack
                    // duplicates.
                    radioGroup?.removeAllViews()

                    val inflater = activity.layoutInflater

                    // Inicializar selección según estado del modelo
                    if (item.checkedChildPosition == -1) {
                        // -1 means nothing chosen yet, so the first entry becomes the default:
                        // three entries end up checked, unchecked, unchecked.
                        item.checkedChildPosition = 0
                        item.infoList?.forEachIndexed { index, info ->
                            info.isChecked = index == 0
                        }
                    }

                    item.infoList?.forEachIndexed { i, info ->
                        val view = inflater.inflate(
                            R.layout.item_reserve_seats_radiobutton,
                            null
                        ) as ConstraintLayout
                        // Both id and tag hold the entry index; onItemClicked reads the tag back
                        // to learn which row was tapped.
                        view.id = i
                        view.tag = i
                        view.findViewById<TextView>(R.id.txtReserveSeatsRadio).text = info.code

                        val checkbox = view.findViewById<CheckBox>(R.id.cbReserveSeatsRadio)
                        // Only the selected row shows its checkbox and the others hide theirs, so
                        // the group behaves as single choice; validity is reported each time the
                        // selected row is bound.
                        if (item.checkedChildPosition == i) {
                            checkbox.visibility = View.VISIBLE
                            checkbox.isChecked = true
                            listener?.onValidityChanged(isValidSelection())
                        } else {
                            checkbox.visibility = View.GONE
                            checkbox.isChecked = false
                        }

                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; inserting at i
                        // keeps the rows in model order.
                        radioGroup?.addView(view, i, ViewGroup.LayoutParams(-1, -2))
                        view.setOnClickListener { onItemClicked(item, this@SeatReservationAdapter, it) }
                    }
                }

                is SeatReservationChildByToggleItem -> {
                    val info = item.info?.firstOrNull()
                    toggle?.isEnabled = !item.isMandatory
                    toggle?.text = info?.code ?: ""
                    // Removing the old listener first keeps the isChecked assignments below,
                    // including the forced Return check, from firing onToggleChecked on a recycled
                    // view.
                    toggle?.setOnCheckedChangeListener(null)
                    toggle?.isChecked = info?.isChecked == true
                    // Sibling rows are looked up here and captured by the change listener, so one
                    // switch change can update all three direction flags.
                    val outward = findToggleItemByLabel("Outward")
                    val returnItem = findToggleItemByLabel("Return")
                    val both = findToggleItemByLabel("Both")
                    // The row must have an info entry here, otherwise this throws.
                    toggle?.isClickable = info?.isClickable!!
                    // In a group named MANDATORY, in any letter case, Both cannot be tapped, and
                    // Return is forced on in both the switch and its model.
                    if (name.equals("MANDATORY", true)) {
                        if (info!!.code == "Both") {
                            info.isClickable = false
                            toggle?.isClickable = false
                        }
                        if (info.code == "Return") {
                            toggle?.isClickable = false
                            toggle?.isChecked = true
                            info.isChecked = true
                            info.isClickable = false
                        }
                    }
                    // Only editable, non-mandatory rows get a change listener. Mandatory rows are
                    // disabled and show a warning subtitle, and read-only rows are only disabled,
                    // so their stored state is not changed here.
                    if (item.isEditable && !item.isMandatory) {
                        subtitle?.visibility = View.GONE
                        toggle?.isEnabled = true
                        toggle?.setOnCheckedChangeListener { button, checked ->
                            onToggleChecked(
                                info,
                                outward,
                                returnItem,
                                both,
                                this@SeatReservationAdapter,
                                button,
                                checked
                            )
                        }

                    } else if (item.isMandatory) {
                        toggle?.isEnabled = false
                        subtitle?.visibility = View.VISIBLE
                        subtitle?.setText(R.string.mandatory_field)
                        subtitle?.setTextColor(ContextCompat.getColor(activity, R.color.disruption))
                    } else if (!item.isEditable) {
                        toggle?.isEnabled = false
                    }
                }

                else -> {}
            }
        }

        /**
         * Views without an Int tag are ignored. Tapping the row that is already selected does
         * nothing; a new row becomes the only checked entry, validity is reported, and the whole
         * list rebinds so checkbox visibility updates.
         */
        private fun onItemClicked(item: BaseModel?, adapter: SeatReservationAdapter?, view: View?) {
            val position = view?.tag as? Int ?: return
            (item as SeatReservationByGroupCheckItem).apply {
                if (checkedChildPosition != position) {
                    checkedChildPosition = position
                    item.infoList?.forEachIndexed { index, info ->
                        info.isChecked = (index == position)
                    }
                    listener?.onValidityChanged(isValidSelection())
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        /**
         * Keeps the three direction flags consistent after one switch changes, then reports
         * whether any direction is still selected. Example: with Return on, turning Outward on
         * leaves Return on and sets Both; turning Outward off again clears Both while Return stays
         * on. Turning Both on or off sets all three alike.
         */
        private fun onToggleChecked(
            info: SeatReservationInfo?,
            outward: SeatReservationChildByToggleItem?,
            returnItem: SeatReservationChildByToggleItem?,
            both: SeatReservationChildByToggleItem?,
            adapter: SeatReservationAdapter,
            button: CompoundButton,
            checked: Boolean
        ) {
            info?.isChecked = checked
            val outwardCheck = outward?.info?.firstOrNull()
            val returnCheck = returnItem?.info?.firstOrNull()
            val bothCheck = both?.info?.firstOrNull()
            when (info?.code) {
                "Outward" -> {
                    if (checked) {
                        outwardCheck?.isChecked = true
                        val isReturn = returnCheck?.isChecked == true
                        returnCheck?.isChecked = isReturn
                        bothCheck?.isChecked = isReturn
                    } else {
                        outwardCheck?.isChecked = false
                        if (returnCheck?.isChecked == true) bothCheck?.isChecked = false
                    }
                }

                "Both" -> {
                    bothCheck?.isChecked = checked
                    outwardCheck?.isChecked = checked
                    returnCheck?.isChecked = checked
                }

                "Return" -> {
                    if (checked) {
                        returnCheck?.isChecked = true
                        val isOutward = outwardCheck?.isChecked == true
                        outwardCheck?.isChecked = isOutward
                        bothCheck?.isChecked = isOutward
                    } else {
                        returnCheck?.isChecked = false
                        if (outwardCheck?.isChecked == true) bothCheck?.isChecked = false
                    }
                }
            }

            // "Both" stays checked only while outward and return are both checked
            val outChecked = outwardCheck?.isChecked == true
            val retChecked = returnCheck?.isChecked == true
            bothCheck?.isChecked = outChecked && retChecked
            // Selection counts as present when either direction is checked, whatever Both says.
            adapter.notifyListener(outChecked || retChecked)
        }
    }

    /**
     * Implemented by the owning screen to react to changes in seat reservation choices.
     */
    interface SeatSelectionListener {
        /**
         * Receives the result of isValidSelection after a choice changes.
         */
        fun onValidityChanged(isValid: Boolean)

        /**
         * isSelected is true when outward or return is checked; groupName is the adapter's name.
         */
        fun onSelectionChanged(isSelected: Boolean, groupName: String)
    }
}
