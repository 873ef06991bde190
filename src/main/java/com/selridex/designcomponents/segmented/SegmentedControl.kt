/*
 * A horizontal RadioGroup whose invoke call installs the callbacks built with the Listeners block.
 * A checked-change listener reports the previously checked segment as unchecked and the new one as
 * checked, and a click listener on each child reports a tap that changed nothing as a recheck.
 * invoke must run after the segments are added, since it only reaches the children present at that
 * moment.
 */
package com.selridex.designcomponents.segmented

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup

/**
 * A row of radio segments (the fare classes of the select-ticket screen), one checked at a time.
 */
class SegmentedControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {
    init {
        orientation = HORIZONTAL
    }

    /** What to do when a segment is checked, unchecked, or tapped again while checked. */
    class Listeners {
        internal var checked: (View) -> Unit = {}
        internal var unchecked: (View) -> Unit = {}
        internal var rechecked: (View) -> Unit = {}

        fun onChecked(listener: (View) -> Unit) { checked = listener }
        fun onUnchecked(listener: (View) -> Unit) { unchecked = listener }
        fun onRechecked(listener: (View) -> Unit) { rechecked = listener }
    }

    /** The id of the checked segment, or View.NO_ID when none is. */
    fun getCheckedId(): Int = checkedRadioButtonId

    operator fun invoke(setup: Listeners.() -> Unit) {
        val listeners = Listeners().apply(setup)
        // Starts from the segment checked when invoke runs; with none checked this is View.NO_ID,
        // findViewById finds nothing and the first check makes no unchecked call.
        var last = checkedRadioButtonId
        var changed = false
        setOnCheckedChangeListener { _, id ->
            findViewById<View>(last)?.let(listeners.unchecked)
            findViewById<View>(id)?.let(listeners.checked)
            last = id
            changed = true
        }
        // A tap runs after the check it makes, so a tap that changed nothing is a recheck.
        for (k in 0 until childCount) getChildAt(k).setOnClickListener { segment ->
            if (!changed) listeners.rechecked(segment)
            // Reset so that the next tap is judged by the check change it makes itself.
            changed = false
        }
    }
}
