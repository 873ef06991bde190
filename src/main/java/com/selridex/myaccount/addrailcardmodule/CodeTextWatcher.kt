/*
 * Keeps the submit button and the code field in step with whether the field has text. It reaches
 * the field through the activity's etCode, so that must be assigned before any text change.
 */
package com.selridex.myaccount.addrailcardmodule

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import com.firstgreatwestern.R

/**
 * Code Text watcher. The button will be enabled once a code has been entered
 */
class CodeTextWatcher internal constructor(private val button: Button,private val activity: AddGarvoRiaViewssActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {}
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Only the length is checked, so a field holding just spaces enables the button, even
        // though submit trims it to "". Clearing the field disables the button again.
        if (charSequence.length >= 1) {
            button.setBackgroundResource(R.drawable.buttonEnabledBackground)
            activity.etCode.setBackgroundResource(R.drawable.editTextFilledBackground)
            button.setEnabled(true)
        } else {
            activity.etCode.setBackgroundResource(R.drawable.editTextEmptyBackground)
            button.isEnabled = false
            button.setBackgroundResource(R.drawable.buttonDisabledBackground)
        }
    }
}
