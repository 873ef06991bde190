/*
 * Shows one row per SeatGroup, with either a single-choice radio list or independent switches.
 * Taps are written straight back into each code's isSelected flag, so the SeatGroup list itself is
 * the selection state. getSelectedCodes later reads those flags to collect one chosen preference
 * per group.
 */
package app.revieworder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.booking.model3.SeatGroup
import com.firstgreatwestern.R

class SeatGroupAdapter( private val seatData: List<SeatGroup>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView = view.findViewById(R.id.tvGroupTitle)
        private val container: LinearLayout = view.findViewById(R.id.groupContainer)

        fun bind(group: SeatGroup) {
            // Underscores become spaces and the first letter is capitalised, so "window_seat"
            // shows as "Window seat". A null title leaves the text null.
            titleView.text = group.title?.replace("_", " ")?.capitalize()

            // Recycled holders still contain controls from the group bound before, so they are
            // cleared first to stop controls from piling up.
            container.removeAllViews()

            if (group.isRadio) {
                val rg = RadioGroup(itemView.context)
                group.codes?.forEach { code ->
                    val rb = RadioButton(itemView.context).apply {
                        text = code.prefValue
                        isChecked = code.isSelected
                        setOnClickListener {
                            // Every code in the group is cleared before the tapped one is set, so
                            // the model keeps at most one selection, as the radio buttons do on
                            // screen.
                            group.codes?.forEach { it.isSelected = false }
                            code.isSelected = true
                        }
                    }
                    rg.addView(rb)
                }
                container.addView(rg)
            } else {
                group.codes?.forEach { code ->
                    val sw = SwitchCompat(itemView.context).apply {
                        text = code.prefValue
                        isChecked = code.isSelected
                        // Each switch writes only its own code's flag, so several codes in one
                        // group can be selected at once.
                        setOnCheckedChangeListener { _, isChecked ->
                            code.isSelected = isChecked
                        }
                    }
                    container.addView(sw)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_seat_group, parent, false)
        return GroupViewHolder(view)
    }

    override fun getItemCount(): Int = seatData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GroupViewHolder).bind(seatData[position])
    }

    /**
     * Gives one (title, prefValue) pair per group, taken from the first selected code. Groups with
     * null codes or no selection are left out. A switch group with codes A and B both on yields
     * only A.
     */
    fun getSelectedCodes(): List<Pair<String?, String>> {
        return seatData.mapNotNull { group ->

            val selected = group.codes?.find { it.isSelected }
            selected?.let { group.title to it.prefValue }
        }
    }
}
