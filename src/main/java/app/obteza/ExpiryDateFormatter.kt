/*
 * Text-changed handler for the fragment's phoneInput field, used as an MM/YY expiry input. It
 * strips slashes, puts one back after the two month digits, moves the cursor to the end and then
 * shows or hides the error label. A shared BooleanRef blocks re-entry while the text is rewritten.
 */
package app.obteza

import android.text.Editable
import android.view.View
import kotlin.jvm.internal.Ref
import com.firstgreatwestern.R

class ExpiryDateFormatter(
    private val formatting: Ref.BooleanRef,
    private val fragment: ReviewAndPayCardSelectionFragment
) : (Editable?) -> Unit {

    override fun invoke(s: Editable?) {
        try {
            // Setting the text below fires this callback again; skip that nested call.
            if (formatting.element) return
            formatting.element = true

            val inputText = s?.toString().orEmpty()
            val digitsOnly = inputText.replace("/", "")

            // For example, typing 1225 gives month 12 and year 25, shown as 12/25, while two or
            // fewer digits are written back without a slash.
            if (digitsOnly.length > 2) {
                val month = digitsOnly.substring(0, 2)
                val year = digitsOnly.substring(2)
                val formatted = "$month/$year"

                fragment.binding.phoneInput.setText(formatted)
                fragment.binding.phoneInput.setSelection(formatted.length)
            } else {
                fragment.binding.phoneInput.setText(digitsOnly)
                fragment.binding.phoneInput.setSelection(digitsOnly.length)
            }
            formatting.element = false

            // Length 5 is exactly MM/YY, and longer text matches neither branch, so the label
            // keeps its previous state.
            when {
                fragment.binding.phoneInput.text.length == 5 -> {
                    fragment.binding.labelEight.visibility = View.GONE
                    fragment.binding.phoneInput.setBackgroundResource(R.drawable.inputBackground)
                }
                fragment.binding.phoneInput.text.length < 5 -> {
                    fragment.binding.labelEight.setText("Invalid expiry date. Please enter in MM/YY format.")
                    fragment.binding.labelEight.visibility = View.VISIBLE
                    fragment.binding.phoneInput.setBackgroundResource(R.drawable.inputBackground)
                }
            }
        } catch (e: Exception) {
            // On any exception the field is emptied and the flag cleared so that later edits are
            // formatted again.
            fragment.binding.phoneInput.setText("")
            formatting.element = false
        }
    }
}
