/*
 * Wraps a vertical RecyclerView of coaches in a ConstraintLayout, and one adapter is created per
 * view and kept for its lifetime. Callers pass a list of CoachState to setState and register a
 * listener, and both go straight to that adapter. scrollToCoach asks the adapter for a coach's
 * position and jumps the list there.
 */
package com.selridex.uicomponents.calrenia.coachpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import fx.CoachPickerBinding
import ix.CoachPickerItemDecoration
import jx.CoachPickerAdapter
import kx.CoachState

class CoachPickerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: CoachPickerBinding
    private val adapter = CoachPickerAdapter()

    init {
        binding = CoachPickerBinding.inflate(LayoutInflater.from(context), this)
        binding.coachList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.coachList.adapter = adapter
        binding.coachList.addItemDecoration(CoachPickerItemDecoration())
    }

    /**
     * Scrolls without animation, and only when the adapter returns a position, so a null id or an
     * unknown coach leaves the list where it is.
     */
    fun scrollToCoach(coachId: String?) {
        val position = adapter.getCoachPosition(coachId)
        position?.let {
            val layoutManager = binding.coachList.layoutManager
            layoutManager?.scrollToPosition(position)
        }
    }

    fun setListener(listener: CoachPickerAdapter.CoachPickerListener) {
        adapter.setListener(listener)
    }

    fun setState(state: List<CoachState>) {
        adapter.setCoachStates(state)
    }
}
