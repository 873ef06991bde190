package com.selridex.designcomponents.segmented

import android.content.Context
import android.util.AttributeSet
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
}
