/*
 * Top-level view helpers: a check that every given field has text, and opening a link with an
 * ACTION_VIEW intent.
 */
package ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.EditText

/**
 * With no fields passed, it returns true.
 */
fun allFilled(vararg editTexts: EditText): Boolean {
    for (editText in editTexts) if (editText.text.isEmpty()) return false
    return true
}

fun Context.openLink(link: String) {
    // If no activity can handle the intent, startActivity throws ActivityNotFoundException.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}
