/*
 * Clamps the count on every write and reports only changes made by the buttons; setting value,
 * minValue or maxValue from code never calls onValueChanged.
 */
package com.selridex.app.ui.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.QuantityStepperBinding

/**
 * A count with minus and plus buttons, kept between [minValue] and [maxValue]; each change is told
 * to [onValueChanged].
 */
class QuantityStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = QuantityStepperBinding.inflate(LayoutInflater.from(context), this, true)

    var minValue = 0
        set(v) {
            field = v
            // Reassigning value clamps it to the new bound: value 7 with maxValue set to 5 becomes
            // 5. The guard skips this while min exceeds max, where coerceIn would throw.
            if (minValue <= maxValue) value = value
        }
    var maxValue = 9
        set(v) {
            field = v
            if (minValue <= maxValue) value = value
        }
    var onValueChanged: ((Int) -> Unit)? = null

    var value = 0
        set(v) {
            // Also turns off whichever button would step past a bound.
            field = v.coerceIn(minValue, maxValue)
            binding.viewCountText.text = field.toString()
            binding.buttonMinus.isEnabled = field > minValue
            binding.buttonPlus.isEnabled = field < maxValue
        }

    init {
        value = minValue
        binding.buttonMinus.setOnClickListener { step(-1) }
        binding.buttonPlus.setOnClickListener { step(1) }
    }

    private fun step(by: Int) {
        val before = value
        // A press at a bound clamps back to the same value, so nothing is reported.
        value = before + by
        if (value != before) onValueChanged?.invoke(value)
    }
}
