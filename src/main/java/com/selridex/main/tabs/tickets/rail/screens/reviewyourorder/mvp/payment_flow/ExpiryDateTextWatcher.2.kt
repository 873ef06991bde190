package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

// Keeps only digits and inserts a "/" after the first two (MM/YY)
internal class ExpiryDateTextWatcher(
    private val editText: EditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        previousText = s?.toString() ?: ""
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private var isTyping = false
    private var previousText = ""

    override fun afterTextChanged(s: Editable?) {
        // setText below re-enters this callback; the flag stops that nested call from reformatting
        // again.
        if (isTyping || s == null) return
        isTyping = true

        val currentText = s.toString()
        val numbersOnly = currentText.filter { it.isDigit() }

        // Example: typing "1225" gives "12/25"; a "/" is inserted only before the third digit, so
        // two digits stay "12".
        val formatted = buildString {
            for (i in numbersOnly.indices) {
                if (i == 2) append("/")
                append(numbersOnly[i])
            }
        }

        // Writing only when the text differs avoids moving the cursor on input that is already
        // formatted.
        if (formatted != currentText) {
            editText.setText(formatted)
            // Places the cursor at the end, never past position 5, the length of "MM/YY".
            editText.setSelection(formatted.length.coerceAtMost(5))
        }

        isTyping = false
    }
}
