package com.selridex.main.tabs.plan.realtime.rail.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/** Flips the live train board between its states (the layout's children: list, loading, error). */
class TrainRealTimeViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewFlipper(context, attrs)
