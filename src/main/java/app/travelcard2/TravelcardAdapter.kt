/*
 * Drives a grouped list for choosing a travelcard: header rows show a group name, fare rows show a
 * checkable item, and a zones row fills a RadioGroup with one checkable view per zone. Every
 * non-header row is bound by one inner view holder, which also owns the click handling. Clicking a
 * fare row makes it the only checked child of the group at index 1. Clicking an unchecked zone
 * stores its index and recomputes which day fares that zone allows. Both paths change the models,
 * call notifyDataSetChanged so rows rebind from model state, then tell the listener; the listener
 * must be set before the first click.
 */
package app.travelcard2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.ticketing.AccessibilityCodes
import travelcard.TravelCardSingleCheckedItem
import travelcard.TravelCardZonesGroup
import com.firstgreatwestern.R
import ui.list.BaseGroupAdapter
import ui.list.BaseModel
import ui.list.ChildItem
import ui.list.ExpandableGroup
import ui.list.ListItemViewHolder
import ui.list.NamedGroup

class TravelcardAdapter(context: Context) : BaseGroupAdapter<TravelcardAdapter.TravelCardViewHolder>(context, "") {

    /**
     * Receives onSelectionChanged after each accepted fare or zone click; it is dereferenced with
     * !!, so a click while it is null throws.
     */
    var listener: TravelcardAdapterListener? = null

    interface TravelcardAdapterListener {
        /**
         * The code shown only ever passes true, after a fare row or a new zone is chosen.
         */
        fun onSelectionChanged(fareSelected: Boolean)
    }

    /**
     * View type 1 gets the fare-type layout; every other view type gets list_item_group.
     */
    override fun getChildLayoutId(viewType: Int): Int =
        if (viewType == 1) R.layout.item_travelcard_type else R.layout.list_item_group

    override fun getGroupLayoutId(): Int = R.layout.item_payment_update_title

    /**
     * One holder type serves every view type, so each view lookup in it is nullable and a layout
     * needs only some of those views.
     */
    override fun createViewHolder(view: View, viewType: Int): TravelCardViewHolder =
        TravelCardViewHolder(view)

    /**
     * NamedGroup rows only get their header text; every other model goes to the holder's bindItem
     * along with its adapter position.
     */
    override fun bindItem(holder: TravelCardViewHolder?, position: Int) {
        val item = getItem(position)
        if (item is NamedGroup) {
            holder?.setHeaderText(item.name)
        } else {
            holder?.bindItem(item,position)
        }
    }

    override fun onChildClick(item: ChildItem, position: Int) {
        // No action needed here
    }

    /**
     * Inner so that applyBriroFen can reach the adapter's flatItems and notifyDataSetChanged.
     */
    inner class TravelCardViewHolder(itemView: View) : ListItemViewHolder(itemView) {
        /**
         * The cast needs the row's context to be an AppCompatActivity, whose layoutInflater builds
         * the zone views.
         */
        private val activity = itemView.context as AppCompatActivity

        private val zonesGroup: RadioGroup? = itemView.findViewById(R.id.rgSingleSelection)
        private val iconView: ImageView? = itemView.findViewById(R.id.imgIcon)
        private val titleView: TextView? = itemView.findViewById(R.id.seatReservationTitle)
        private val subtitleView: TextView? = itemView.findViewById(R.id.seatReservationSubtitle)
        private val checkBox: CheckBox? = itemView.findViewById(R.id.cbTravelcardType)
        private val containerView: View? = itemView.findViewById(R.id.seatReservationContainer)

        fun bindItem(item: BaseModel?, position: Int) {
            // Models of any other type leave the holder's views as they were.
            when (item) {
                is TravelCardSingleCheckedItem -> {
                    // Bind item data to views
                    titleView?.text = item.title
                    subtitleView?.text = item.subtitle
                    iconView?.setImageResource(R.drawable.ic_london_tube_primary)
                    setCheckBoxChecked(item.isChecked)

                    // Setup click and disabled state
                    containerView?.apply {
                        // The tag is set to the row's current adapter position on every bind.
                        this.tag = position
                        // An available row gets a fresh listener and full opacity. An unavailable
                        // row has its listener removed, so a recycled holder keeps no listener
                        // from an earlier item.
                        if (item.isAvailable) {
                            isClickable = true
                            setOnClickListener { onItemClicked(this@TravelcardAdapter, item, it) }
                            setEnabledRecursive(true, this)
                        } else {
                            isClickable = false
                            setOnClickListener(null)
                            setEnabledRecursive(false, this)
                        }
                    }
                }

                is TravelCardZonesGroup -> {
                    val zoneNames = item.zones
                    // Returning here happens before removeAllViews, so zone views left in a
                    // recycled group stay in place.
                    if (zoneNames.isNullOrEmpty()) return

                    // Clear old views before adding new
                    zonesGroup?.removeAllViews()

                    // Inflate each zone layout and add to zonesGroup
                    val inflater = activity.layoutInflater
                    for (index in zoneNames.indices) {
                        val zone = zoneNames[index]
                        val zoneName = zone.name
                        // The zone view is inflated with no parent, so the size it gets comes from
                        // the LayoutParams passed to addView below.
                        val zoneView = inflater.inflate(R.layout.item_travelcard_zones, null) as ConstraintLayout
                        zoneView.apply {
                            // The id and the tag both hold the zone's list index; onZoneClicked
                            // reads the tag back. For example, the third zone gets id 2 and tag 2.
                            id = index
                            tag = index
                            findViewById<TextView>(R.id.txtTravelCardZones).text = zoneName
                            // Only the zone at selectedIndex is checked: with selectedIndex 1,
                            // just the second zone's box is ticked.
                            findViewById<CheckBox>(R.id.cbTravelcardZone).isChecked = (item.selectedIndex == index)
                        }
                        zonesGroup!!.addView(zoneView, index, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                        // The lambda captures this zones model and this holder, so the click
                        // updates the model the view was built from.
                        zoneView.setOnClickListener { view ->
                            onZoneClicked(item, this, this@TravelcardAdapter, view) }
                    }
                }
            }
        }

        /**
         * Works like a radio group: every child of the group at index 1 is unchecked, then the
         * clicked item is checked. Each child must be a TravelCardSingleCheckedItem, or the cast
         * throws. With three fares and the second clicked, the states become false, true, false.
         */
        private fun onItemClicked(adapter: TravelcardAdapter, item: BaseModel, view: View) {
            val group = adapter.groups[1] as ExpandableGroup
            group.children.forEach {
                (it as TravelCardSingleCheckedItem).isChecked = false
            }
            (item as TravelCardSingleCheckedItem).isChecked = true
            // A full rebind is needed so that every row's checkbox shows the new model state.
            adapter.notifyDataSetChanged()
            adapter.listener!!.onSelectionChanged(true)
        }

        private fun onZoneClicked(item: BaseModel, holder: TravelCardViewHolder, adapter: TravelcardAdapter, view: View) {
            val checkBox = view.findViewById<CheckBox>(R.id.cbTravelcardZone)
            // The checkbox shows the state from the last bind, so clicking the zone that is
            // already selected does nothing and sends no callback.
            if (!checkBox.isChecked && view.tag != null) {
                val selectedIndex = view.tag as Int
                val groupItem = item as TravelCardZonesGroup
                // The index is stored before applyBriroFen, because its notifyDataSetChanged
                // rebinds the zones row and checks the zone at selectedIndex.
                groupItem.selectedIndex = selectedIndex
                holder.applyBriroFen(groupItem, selectedIndex)

                adapter.listener!!.onSelectionChanged(true)
            }
        }

        /**
         * Only sets isChecked to true on rows of the given fare type; it never unchecks a row or
         * changes its availability.
         */
        private fun selectMatchingItems(items: List<BaseModel>, fareType: AccessibilityCodes.FareType) {
            items.forEach { model ->
                if (model is TravelCardSingleCheckedItem && fareType == model.fareType) {
                    model.isChecked = true
                }
            }
        }

        /**
         * Recurses through the tree and changes alpha on leaf views only; containers keep their
         * own alpha. The enabled flag is not touched, since clickability is set by the caller.
         */
        private fun setEnabledRecursive(enable: Boolean, view: View) {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    setEnabledRecursive(enable, view.getChildAt(i))
                }
            } else {
                view.alpha = if (enable) 1f else 0.4f
            }
        }

        private fun setCheckBoxChecked(isChecked: Boolean) {
            checkBox?.isChecked = isChecked
        }

        /**
         * Walks every flat item and sets each any-time or off-peak fare row's availability from
         * the chosen zone's flags; other fare types are skipped. If a checked fare becomes
         * unavailable, rows of the other day type are checked first and the unavailable row is
         * then unchecked. Example: a zone with anyTimeAvailable false and offPeakAvailable true,
         * with any-time checked, ends with off-peak checked and any-time unchecked and dimmed.
         */
        private fun applyBriroFen(item: TravelCardZonesGroup, selectedIndex: Int) {
            val flatList = flatItems

            // selectedIndex comes from a view tag that was set from zones.indices, so it is in
            // range for the list the views were built from.
            val selectedZone = item.zones!![selectedIndex]

            flatList.forEach { listItem ->
                if (listItem is TravelCardSingleCheckedItem) {
                    when (listItem.fareType) {
                        AccessibilityCodes.FareType.DAY_ANY_TIME -> {
                            listItem.isAvailable = selectedZone.anyTimeAvailable
                            if (!selectedZone.anyTimeAvailable) {
                                if (listItem.isChecked) {
                                    selectMatchingItems(
                                        flatList,
                                        AccessibilityCodes.FareType.DAY_OFF_PEAK
                                    )
                                }
                                listItem.isChecked = false
                            }
                        }

                        AccessibilityCodes.FareType.DAY_OFF_PEAK -> {
                            listItem.isAvailable = selectedZone.offPeakAvailable
                            if (!selectedZone.offPeakAvailable) {
                                if (listItem.isChecked) {
                                    selectMatchingItems(
                                        flatList,
                                        AccessibilityCodes.FareType.DAY_ANY_TIME
                                    )
                                }
                                listItem.isChecked = false
                            }
                        }

                        else -> {}
                    }
                }
            }

            notifyDataSetChanged()
        }
    }
}
