/*
 * Reformats an expiry field on every edit and writes the result back only when it differs from
 * what is shown. A flag stops that write from starting another pass.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

// Keeps only digits and inserts a "/" after the first two (MM/YY)
class ExpiryDateTextWatcher(private val editText: EditText) : TextWatcher {
    private var isUpdating = false
    private var previousText = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        previousText = s?.toString() ?: ""
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Not needed for this implementation
    }

    override fun afterTextChanged(s: Editable?) {
        if (isUpdating || s == null) return

        val input = s.toString()
        val cleanInput = Regex("[^\\d]").replace(input, "")
        // Digits beyond four are dropped, so "12345" becomes "1234" and then "12/34".
        val limitedInput = cleanInput.take(4)

        // The slash appears only once there is a third digit. Because of this, "12" stays "12",
        // and backspacing "12/3" to "12/" rewrites the field to "12".
        val formatted = if (limitedInput.length >= 3) {
            "${limitedInput.substring(0, 2)}/${limitedInput.substring(2)}"
        } else {
            limitedInput
        }

        // The flag is set before setText because setText calls afterTextChanged again
        // synchronously.
        isUpdating = true
        if (formatted != input) {
            editText.setText(formatted)
            editText.setSelection(formatted.length.coerceAtMost(5))
        }
        isUpdating = false
    }

}
