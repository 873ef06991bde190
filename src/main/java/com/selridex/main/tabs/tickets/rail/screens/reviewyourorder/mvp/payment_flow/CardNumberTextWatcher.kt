/*
 * Formats a card-number field into groups of four digits as the user types, and clears the error
 * on the surrounding TextInputLayout once input arrives. All the work happens in afterTextChanged;
 * the other two callbacks are empty.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.firstgreatwestern.R
import com.google.android.material.textfield.TextInputLayout

class CardNumberTextWatcher(
    private val textInputLayout: TextInputLayout,
    private val editText: EditText
) : TextWatcher {
    private var lastFormatted = ""
    private var isFormatting = false

    override fun afterTextChanged(s: Editable?) {
        val textError = textInputLayout.error.toString()
        // This runs when both the error's string form and the input are non-blank. It sits before
        // the isFormatting check, so it also runs on the nested call that setText triggers.
        if (!(textError.isBlank() || s.toString().isBlank())) {
            textInputLayout.error = null
            editText.setBackgroundResource(R.drawable.bg_round_corner)
        }
        // setText below calls this method again synchronously, and this flag stops that nested
        // call from formatting a second time.
        if (isFormatting) return

        val input = s.toString()
        val cleanInput = input.replace(" ", "")
        // Spaces are stripped and then re-inserted, so "123456789" and "1234 56789" both become
        // "1234 5678 9".
        val parts = cleanInput.chunked(4) // Split into chunks of 4
        val formatted = parts.joinToString(" ")

        if (formatted != input) {
            isFormatting = true
            editText.setText(formatted)
            editText.setSelection(formatted.length)
            isFormatting = false
        }
        lastFormatted = formatted
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
