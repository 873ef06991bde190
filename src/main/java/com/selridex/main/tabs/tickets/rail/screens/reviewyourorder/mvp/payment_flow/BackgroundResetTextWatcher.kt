/*
 * Watches a field's text and, after each edit, may clear the TextInputLayout's error and restore
 * the field's rounded-corner background; the other two callbacks do nothing.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.firstgreatwestern.R
import com.google.android.material.textfield.TextInputLayout

internal class BackgroundResetTextWatcher(
    private val textInputLayout: TextInputLayout,
    private val editText: EditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Resets only when both the error string and the new text are non-blank, so emptying the
        // field leaves the error in place.
        if (!textInputLayout.error.toString().isNullOrBlank() && !s.toString().isNullOrBlank()) {
            textInputLayout.error = null
            editText.setBackgroundResource(R.drawable.bg_round_corner)
        }
    }
}
