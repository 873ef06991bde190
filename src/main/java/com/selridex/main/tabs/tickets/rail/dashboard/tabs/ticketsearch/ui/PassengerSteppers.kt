/*
 * Wraps two quantity steppers inflated from a binding into this FrameLayout. Both steppers share
 * one callback that reads both current values, so the listener always gets the pair and never just
 * the count that changed.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.PassengerSteppersBinding

/**
 * The adult and child steppers of the ticket search. A tap on either stepper reports both counts
 * to the listener; counts set through setValues are shown without being reported back.
 */
class PassengerSteppers @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnValueChangedListener {
        fun onValueChanged(adults: Int, children: Int)
    }

    private val binding = PassengerSteppersBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until set. Passing null detaches the listener, and a tap with no listener is dropped.
     */
    private var listener: OnValueChangedListener? = null

    init {
        // Runs after binding is inflated, because property initialisers and init blocks run in
        // declaration order.
        binding.adultQuantityStepper.onValueChanged = { notifyValueChanged() }
        binding.childQuantityStepper.onValueChanged = { notifyValueChanged() }
    }

    fun setValues(adults: Int, children: Int) {
        binding.adultQuantityStepper.value = adults
        binding.childQuantityStepper.value = children
    }

    fun setOnValueChangedListener(listener: OnValueChangedListener?) {
        this.listener = listener
    }

    private fun notifyValueChanged() {
        listener?.onValueChanged(binding.adultQuantityStepper.value, binding.childQuantityStepper.value)
    }
}
