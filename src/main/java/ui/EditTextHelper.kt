/*
 * Lets callers attach a TextWatcher to an EditText by passing only the callbacks they need; the
 * others default to no-ops. Both entry points build a TextWatcherAdapter, which forwards each
 * TextWatcher event to the matching lambda.
 */
package ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object EditTextHelper {

    /**
     * This extension is declared inside the object, so callers need it in scope, through
     * with(EditTextHelper) or an import of the member, before they can call it on a field.
     */
    fun EditText.addTextWatcher(
        beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
        onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
        afterTextChanged: (Editable?) -> Unit = {}
    ) {
        // Each call adds another watcher; calling twice on the same field runs both sets of
        // callbacks.
        addTextChangedListener(
            TextWatcherAdapter(beforeTextChanged, onTextChanged, afterTextChanged)
        )
    }

    /** The same watcher, for callers that pass the field as the first argument. */
    @JvmName("addTextWatcherTo")
    fun addTextWatcher(
        editText: EditText,
        beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
        onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
        afterTextChanged: (Editable?) -> Unit = {}
    ) = editText.addTextWatcher(beforeTextChanged, onTextChanged, afterTextChanged)

    /**
     * Keeps TextWatcher's own parameter order: onTextChanged passes before and then count, while
     * beforeTextChanged passes count and then after.
     */
    private class TextWatcherAdapter(
        private val beforeChange: (CharSequence?, Int, Int, Int) -> Unit,
        private val textChange: (CharSequence?, Int, Int, Int) -> Unit,
        private val afterChange: (Editable?) -> Unit
    ) : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) = beforeChange(s, start, count, after)

        override fun onTextChanged(
            s: CharSequence?, start: Int, before: Int, count: Int
        ) = textChange(s, start, before, count)

        override fun afterTextChanged(s: Editable?) = afterChange(s)
    }
}
