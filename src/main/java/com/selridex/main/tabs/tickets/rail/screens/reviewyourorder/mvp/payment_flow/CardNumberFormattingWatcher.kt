/*
 * Reformats the EditText after every edit: it strips all spaces, puts a space after every fourth
 * character, and writes the result back with the cursor at the end.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Text watcher which groups the characters of a card number in blocks of four, separated by spaces.
 */
class CardNumberFormattingWatcher(private val editText: EditText) : TextWatcher {
    /**
     * Blocks re-entry, because the setText call below makes afterTextChanged run again while this
     * watcher is attached to editText.
     */
    private var isFormatting = false

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        if (isFormatting) return

        isFormatting = true

        val cardNumber =
            editable.toString().replace(" ", "")
        val formatted = StringBuilder()

        for ((index, char) in cardNumber.withIndex()) {
            formatted.append(char)

            // For example, 12345678 becomes "1234 5678", with no space after the last group.
            if ((index + 1) % 4 == 0 && (index + 1) != cardNumber.length) {
                formatted.append(" ")
            }
        }

        val result = formatted.toString()

        // Text that is already formatted is left alone, which avoids a needless setText and cursor
        // jump.
        if (result != editable.toString()) {
            editText.setText(result)
            editText.setSelection(result.length)
        }

        isFormatting = false
    }
}
