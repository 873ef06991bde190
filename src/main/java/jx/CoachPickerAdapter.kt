/*
 * Shows one centred TextView per CoachState and reports taps to a single listener. The caller sets
 * the list through setCoachStates, which redraws every row. The caller can also find a coach's row
 * by its id.
 */
package jx

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kx.CoachState

/** The coaches of the train, one row each; a tap on a coach with free seats selects it. */
class CoachPickerAdapter : RecyclerView.Adapter<CoachPickerAdapter.CoachViewHolder>() {

    interface CoachPickerListener {
        fun onCoachSelected(coachState: CoachState)
    }

    private var coachStates: List<CoachState> = emptyList()
    private var listener: CoachPickerListener? = null

    fun setListener(listener: CoachPickerListener) {
        this.listener = listener
    }

    fun setCoachStates(states: List<CoachState>) {
        // The list is kept as given. notifyDataSetChanged rebinds every row because no diff is
        // computed.
        coachStates = states
        notifyDataSetChanged()
    }

    /** The row of the coach with this id, or null for an unknown or null id. */
    fun getCoachPosition(coachId: String?): Int? =
        coachStates.indexOfFirst { it.coachId == coachId }.takeIf { it >= 0 }

    override fun getItemCount(): Int = coachStates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoachViewHolder =
        CoachViewHolder(TextView(parent.context).apply {
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: CoachViewHolder, position: Int) {
        val state = coachStates[position]
        with(holder.label) {
            text = state.coachId
            isSelected = state.isSelected
            // A coach with no free seats is drawn disabled. The click handler checks isAvailable
            // again, so a tap on such a coach is never reported.
            isEnabled = state.isAvailable
            // The handler keeps the state bound at this moment. With no listener set, taps do
            // nothing.
            setOnClickListener { if (state.isAvailable) listener?.onCoachSelected(state) }
        }
    }

    class CoachViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
